package com.dradeza.android.wallpaper.mysummertree.fireflies;

import com.dradeza.android.wallpaper.mysummertree.core.SceneLayer;
import com.dradeza.android.wallpaper.mysummertree.core.TiledStrip;

import java.util.Random;

import org.andengine.c.d.e;
import org.andengine.opengl.c.a.a.a_2;
import org.andengine.opengl.c.a.a.b;
import org.andengine.opengl.c.c.d;

/**
 * Class allowing to create a firefly sprite modifier,
 * and to add it to the specified scene layer.
 */
public class Firefly extends e {
	public Firefly(final float pX, final float pY, final org.andengine.opengl.c.c.b pTextureRegion,
			final org.andengine.opengl.d.e pRectangleVertexBufferObject) {
		super(pX, pY, pTextureRegion, pRectangleVertexBufferObject);
	}

	/**
	 * Spawns a firefly onto the specified scene layer.
	 */
	private static void spawnOne(String assetPath, SceneLayer layer,
	    boolean nearCamera,
        float startX, float endX, float startY, float endY,
        float minScale, float maxScale) {
		// Create texture atlas
		a_2 texture;
		d textureRegion;
		// Far fireflies use a 40×40 atlas and near ones a 109×109 atlas. Each call builds and
		// registers its own atlas, so spawnMany loads the image once per firefly.
		if (!nearCamera) {
		    texture = new a_2(layer.getEngine().i(), 40, 40);
		    textureRegion = b.a(texture,
		        layer.getContext(), assetPath+"/firefly_far.png", 0, 0);
		} else {
            texture = new a_2(layer.getEngine().i(), 109, 109);
            textureRegion = b.a(texture,
                layer.getContext(), assetPath+"/firefly_near.png", 0, 0);
		}

		// Create firefly sprite & add it to the scene
		Random random = new Random();
		Firefly firefly = new Firefly(startX, startY, textureRegion, layer.getEngine().h());
		// The speed on each axis is uniform between 1 and 20 units per second.
		float speedX = random.nextFloat() * 19.0f + 1.0f;
		float speedY = random.nextFloat() * 19.0f + 1.0f;
		firefly.a(new FireflyMotionModifier(speedX, speedY, startX, endX, startY, endY, minScale, maxScale));
		// For example, layer.getElementWidth() 800 and g() 40 give 20.
		TiledStrip strip = new TiledStrip(layer.getSwayRange(), firefly, false, (layer.getElementWidth())/(firefly.g()));
		layer.addLayer(strip);
		layer.b(firefly);

		// Add the texture to texture manager
		layer.getEngine().i().a(texture);
	}

	/**
     * Spawns a number of fireflies onto the specified scene layer.
     * The position of fireflies is decided randomly inside the specified
     * rectangle.
     */
	public static void spawnMany(String assetPath, SceneLayer layer, boolean nearCamera,
	        float startX, float endX, float startY, float endY, int number,
	        float minScale, float maxScale) {
	    Random random = new Random();
        // A number of zero or less spawns nothing.
        for (int i = 0; i < number; i++) {
            // Width and height are taken as absolute values. When endX and endY are not below
            // startX and startY, the start point falls inside the rectangle.
            float x = startX + random.nextFloat() * Math.abs(endX - startX);
            float y = startY + random.nextFloat() * Math.abs(endY - startY);
            // Each firefly roams a 50×50 box anchored at its own start point; x 100 gives 100 to
            // 150.
            float w = x + 50.0f;
            float h = y + 50.0f;
            spawnOne(assetPath, layer, nearCamera,
                x, w, y, h, minScale, maxScale);
        }
	}
}

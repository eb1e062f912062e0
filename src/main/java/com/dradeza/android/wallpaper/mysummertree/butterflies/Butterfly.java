package com.dradeza.android.wallpaper.mysummertree.butterflies;

import com.dradeza.android.wallpaper.mysummertree.core.SceneLayer;
import com.dradeza.android.wallpaper.mysummertree.core.TiledStrip;

import org.andengine.c.d.a_2;
import org.andengine.opengl.c.a.a.b;
import org.andengine.opengl.c.c.c;
import org.andengine.opengl.c.c.f;
import org.andengine.opengl.d.e;

public class Butterfly extends a_2 {
    public Butterfly(final float pX, final float pY, final c pTextureRegion,
	    final e pRectangleVertexBufferObject) {
		super(pX, pY, pTextureRegion, pRectangleVertexBufferObject);
	}

    /**
     * Spawns a butterfly onto the specified scene layer.
     */
	public static void spawn(String assetPath, SceneLayer layer,
			float startX, float startY, org.andengine.f.d.a color, float scale, int duration, boolean flyRight, float speed) {
		// Create texture atlas
		org.andengine.opengl.c.a.a.a_2 texture = new org.andengine.opengl.c.a.a.a_2(layer.getEngine().i(), 2000, 200);

		// Create texture region
		f textureRegion = b.a(texture,
				layer.getContext(), assetPath+"/butterfly_white.png", 0, 0, 10, 1);

		// Create entity
		Butterfly butterfly = new Butterfly(startX, startY,
				textureRegion, layer.getEngine().h());
		butterfly.a(color);
		butterfly.k(scale);
		butterfly.a((long)duration);
		// Speed is g() scaled by scale and speed. Because bounce is false, the butterfly wraps
		// between 0 and layer.getElementWidth(), and flyRight sets the starting direction.
		ButterflyFlightModifier modifier = new ButterflyFlightModifier(
		    butterfly.g() * scale * speed, 0.0f, layer.getElementWidth(), startX, startY, false, flyRight);
		butterfly.a(modifier);

		// Add entity to scene layer
		TiledStrip strip = new TiledStrip(layer.getSwayRange(), butterfly, false, (layer.getElementWidth())/(butterfly.g()*scale));
		layer.addLayer(strip);
		layer.b(butterfly);

		// Add the texture to texture manager
		layer.getEngine().i().a(texture);
	}
}

package com.dradeza.android.wallpaper.mysummertree.comets;

import com.dradeza.android.wallpaper.mysummertree.core.SceneLayer;
import com.dradeza.android.wallpaper.mysummertree.core.TiledStrip;

import org.andengine.c.a.g;
import org.andengine.c.a.h;
import org.andengine.c.a.k;
import org.andengine.c.d.a_2;
import org.andengine.opengl.c.a.a.b;
import org.andengine.opengl.c.c.c;
import org.andengine.opengl.c.c.f;
import org.andengine.opengl.d.e;

/**
 * Class allowing to create a comet sprite modifier,
 * and to add it to the specified scene layer.
 */
public class Comet extends a_2 {
    public Comet(final float pX, final float pY, final c pTextureRegion,
		final e pRectangleVertexBufferObject) {
		super(pX, pY, pTextureRegion, pRectangleVertexBufferObject);
	}

    /**
     * Spawns a comet onto the specified scene layer.
     */
	public static void spawn(String assetPath, SceneLayer layer,
			float startX, float startY, int duration) {
		// Create texture atlas
		org.andengine.opengl.c.a.a.a_2 texture = new org.andengine.opengl.c.a.a.a_2(layer.getEngine().i(), 1000, 50);

		// Create texture region
		f textureRegion = b.a(texture,
			layer.getContext(), assetPath+"/comet.png", 0, 0, 2, 1);

		// Create comet sprite
		Comet comet = new Comet(startX, startY, textureRegion, layer.getEngine().h());
		comet.i(25.0f);
		comet.a((long)duration);

		// Create sprite modifiers
		g modifier1a = new g(10.0f, -comet.g(),
		    layer.getElementWidth()-comet.g(), startY, startY + 500.0f);
		// modifier1a moves its first pair from -comet.g() to layer.getElementWidth()-comet.g() and its second
		// from startY to startY+500 over 10.0. modifier1b holds both values fixed for 20.0.
		g modifier1b = new g(20.0f, layer.getElementWidth()-comet.g(),
		    layer.getElementWidth()-comet.g(), startY + 100.0f, startY + 100.0f);
		org.andengine.c.a.a modifier2 = new org.andengine.c.a.a(10.0f,  1.0f,  0.0f);
		// modifier1a and modifier2 (1 to 0) both last 10.0. completeModifier2 takes this pair and
		// modifier1b, and repeatModifier wraps completeModifier2.
		h completeModifier1 = new h(modifier1a, modifier2);
		k completeModifier2 = new k(completeModifier1, modifier1b);
		org.andengine.c.a.f repeatModifier = new org.andengine.c.a.f(completeModifier2);
		comet.a(repeatModifier);

		// Add entity to scene layer
		TiledStrip strip = new TiledStrip(0.0f, comet, false, (layer.getElementWidth())/(comet.g()));
		layer.addLayer(strip);
		layer.b(comet);

		// Add the texture to texture manager
		layer.getEngine().i().a(texture);
	}
}

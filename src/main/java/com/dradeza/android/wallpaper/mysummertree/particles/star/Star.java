/*
 * Scatters twinkling stars over a rectangle. spawnStars draws random positions, rejects those in a
 * fixed central box and calls spawnStar for each. spawnStar loads star.png, draws a twinkle scale
 * range, attaches a StarTwinkleModifier, and adds a TiledStrip and the star to the layer.
 */
package com.dradeza.android.wallpaper.mysummertree.particles.star;

import com.dradeza.android.wallpaper.mysummertree.core.SceneLayer;
import com.dradeza.android.wallpaper.mysummertree.core.TiledStrip;

import java.util.Random;

import org.andengine.c.d.e;
import org.andengine.opengl.c.a.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.c.c.d;

/** Star particle animation effect. */
public class Star extends e {
	public Star(float pX, float pY, b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	private static void spawnStar(String assetFolder, SceneLayer sceneLayer, float x, float y) {

		//Load star texture
		a_2 starTexture = new a_2(sceneLayer.getEngine().i(), 30, 30); 
		d starTiledTexture = org.andengine.opengl.c.a.a.b.a(starTexture, sceneLayer.getContext(), assetFolder + "/star.png", 0, 0);

		Random random = new Random();
		// The minimum always falls below the maximum, since the two ranges do not overlap.
		float minTwinkleScale = 0.1f + (random.nextFloat() * 0.3f); //Between 0.1 and 0.4
		float maxTwinkleScale = 0.5f + (random.nextFloat() * 0.5f); //Between 0.5 and 1
		
		//Create sprite
		Star star = new Star(x, y, starTiledTexture, sceneLayer.getEngine().h());

		//Twinkle
		StarTwinkleModifier twinklemod = new StarTwinkleModifier(minTwinkleScale, maxTwinkleScale);
		star.a(twinklemod);
		
		//Add
		sceneLayer.addLayer(new TiledStrip(0, star, false, sceneLayer.getElementWidth() / star.g()));
		sceneLayer.b(star);

		sceneLayer.getEngine().i().a(starTexture);
	}

	public static void spawnStars(String assetFolder, SceneLayer sceneLayer, float minX, float maxX, float minY, float maxY, int count) {
		Random random = new Random();
		
		for (int i = 0; i < count; i++) {
			
			float randX;
			float randY;
			
			// Redraws until the point lies outside X 400 to 620 and Y 150 to 400 inclusive: (500,
			// 200) is redrawn and (300, 200) is kept. A rectangle wholly inside that box never
			// ends the loop.
			do {
				randX = minX + (random.nextFloat() * Math.abs(maxX-minX));
				randY = minY + (random.nextFloat() * Math.abs(maxY-minY));
			}
			while (!(randX < 400 || randY < 150 || randX > 620 || randY > 400)); //Make outside of inner rectangle
	
			spawnStar(assetFolder, sceneLayer, randX, randY);
		}
	}
}

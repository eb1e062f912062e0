/*
 * Spawns snowflake sprites in three depth layers. spawnSnowflakes picks a random start X for each
 * of count flakes and calls spawnSnowflake. spawnSnowflake loads the texture for the chosen
 * SnowDepth and picks a fall speed that grows with nearness. It attaches a SnowDriftModifier that
 * moves the flake down and wraps it back to minY. Each flake is then wrapped in a TiledStrip and
 * added to the layer.
 */
package com.dradeza.android.wallpaper.mysummertree.particles.snow;

import com.dradeza.android.wallpaper.mysummertree.core.SceneLayer;
import com.dradeza.android.wallpaper.mysummertree.core.TiledStrip;

import java.util.Random;

import org.andengine.c.d.e;
import org.andengine.opengl.c.a.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.c.c.d;

/** Snow particle effect. */
public class Snowflake extends e {
	
	public Snowflake(float pX, float pY, b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	private static void spawnSnowflake(String assetFolder, SceneLayer sceneLayer, SnowDepth snowDepth, float minX, float maxX, float minY, float maxY, float minScale, float maxScale) {
		d snowTiledTexture;
		a_2 snowTexture;
		
		// A null snowDepth throws NullPointerException here; the default branch returns without
		// spawning anything.
		switch(snowDepth) {
			case FAR:
				snowTexture = new a_2(sceneLayer.getEngine().i(), 400, 200); 
				snowTiledTexture = org.andengine.opengl.c.a.a.b.a(snowTexture, sceneLayer.getContext(), assetFolder + "/snowflake_far.png", 0, 0);
				break;
			case MIDDLE:
				snowTexture = new a_2(sceneLayer.getEngine().i(), 35, 35); 
				snowTiledTexture = org.andengine.opengl.c.a.a.b.a(snowTexture, sceneLayer.getContext(), assetFolder + "/snowflake_middle.png", 0, 0);
				break;
			case NEAR:
				snowTexture = new a_2(sceneLayer.getEngine().i(), 50, 50); 
				snowTiledTexture = org.andengine.opengl.c.a.a.b.a(snowTexture, sceneLayer.getContext(), assetFolder + "/snowflake_near.png", 0, 0);
				break;
			default:
				return;
		}
		
		
		Random random = new Random();
		
		Snowflake snowflake = new Snowflake(minX, minY, snowTiledTexture, sceneLayer.getEngine().h());
		
		float fallVelocity;
		
		// Speeds are 35 to under 45 for FAR, 50 to under 60 for MIDDLE and 75 to under 85 for
		// NEAR, so nearer flakes fall faster.
		if (snowDepth == SnowDepth.FAR) {
			fallVelocity = 35 + random.nextFloat()*10; //how fast traveling
			snowflake.l(0.7f);
		}
		else if (snowDepth == SnowDepth.MIDDLE) {
			fallVelocity = 50 + random.nextFloat()*10; //how fast traveling
			snowflake.l(0.8f);
		}
		else {
			fallVelocity = 75 + random.nextFloat()*10; //how fast traveling
			snowflake.l(0.9f);
		}
		
		// Sway speed 0 keeps X fixed, so the start X and start X plus 50 only feed the modifier's
		// direction flag.
		SnowDriftModifier snowMod = new SnowDriftModifier(0, fallVelocity, minX, maxX, minY, maxY, minScale, maxScale);
		snowflake.a(snowMod);
		
		
		sceneLayer.addLayer(new TiledStrip(sceneLayer.getSwayRange(), snowflake, false, sceneLayer.getElementWidth() / snowflake.g()));
		
		//Add
		sceneLayer.b(snowflake);
		
		sceneLayer.getEngine().i().a(snowTexture);
	}

	
	public static void spawnSnowflakes(String assetFolder, SceneLayer sceneLayer, SnowDepth snowDepth, float minX, float maxX, float minY, float maxY, int count, float minScale, float maxScale) {
		Random random = new Random();
		
		for (int i = 0; i < count; i++) {
			// e.g. minX 0, maxX 480 and nextFloat 0.5 put the flake at X 240.
			float startX = minX + random.nextFloat() * Math.abs(maxX - minX);
			spawnSnowflake(assetFolder, sceneLayer, snowDepth, startX, startX + 50, minY, maxY, minScale, maxScale);
		}
	}
}

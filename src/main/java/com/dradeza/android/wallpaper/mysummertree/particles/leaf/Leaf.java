/*
 * Spawns falling leaf sprites into a SceneLayer. spawnLeaves draws a random start X, start height,
 * a value from 150 to 299 and a size multiplier for each of count leaves, then hands them to
 * spawnLeaf. spawnLeaf loads leaf.png from the asset folder, builds the Leaf and derives its sway
 * and fall speeds from two values read off the sprite. It then attaches a LeafModifier that moves
 * the leaf each frame, and adds a TiledStrip and the leaf to the layer.
 */
package com.dradeza.android.wallpaper.mysummertree.particles.leaf;

import com.dradeza.android.wallpaper.mysummertree.core.SceneLayer;
import com.dradeza.android.wallpaper.mysummertree.core.TiledStrip;

import java.util.Random;

import org.andengine.c.d.a_2;
import org.andengine.opengl.c.c.c;
import org.andengine.opengl.c.c.f;
import org.andengine.opengl.d.e;

public class Leaf extends a_2 {
	private static Random random = new Random();
	
	public Leaf (final float pX, final float pY, final c pTiledTextureRegion, final e pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}
	
	
	/** Spawns 1+ leaves falling from the sky. */
	public static void spawnLeaves(String assetFolder, SceneLayer sceneLayer, float minX, float maxX, float minY, float maxY, int count) {

		for (int i = 0; i < count; i++) {
			// The X range must span at least 1, because Random.nextInt throws for a bound of 0;
			// e.g. minX 0 and maxX 480 give 0 to 479.
			int startX = random.nextInt((int)Math.abs(maxX - minX)) + (int)minX ; //Random num between minx and maxx
			// Passed on as the modifier's sway limit, so the leaf drifts between startX and 100
			// past it.
			int endX = startX + 100;
			float startY = random.nextInt(200) + (int)minY;
			float endY = maxY;
			int time = random.nextInt(150) + 150;
			float sizeMult = 0.6f + random.nextFloat() * 0.3f;

			//Spawn the leaf
			spawnLeaf(assetFolder, sceneLayer, startX, endX, startY, endY, org.andengine.f.d.a.c, 1, time, sizeMult);	
		}
	}

	
	/** Spawns a single leaf falling from the sky. */
	public static void spawnLeaf(String assetFolder, SceneLayer sceneLayer, float minX, float maxX, float minY, float maxY, org.andengine.f.d.a blendFunction, float pAlpha, int pOnScreenTime, float sizeMult) {

		//Load leaf texture
		org.andengine.opengl.c.a.a.a_2 leafTexture = new org.andengine.opengl.c.a.a.a_2(sceneLayer.getEngine().i(), 270, 30); 
		f leafTiledTexture = org.andengine.opengl.c.a.a.b.a(leafTexture, sceneLayer.getContext(), assetFolder + "/leaf.png", 0, 0, 9, 1);

		//Create sprite
		Leaf leaf = new Leaf(minX, minY, leafTiledTexture, sceneLayer.getEngine().h());
		leaf.a((long) pOnScreenTime);

		leaf.i(random.nextInt(360));

		// spawnLeaves passes pAlpha 1, so a read value of 30 with sizeMult 0.7 gives 21, which the
		// modifier multiplies by each frame's elapsed seconds.
		float xVelocity = leaf.g() * pAlpha * sizeMult; //how fast traveling
		float yVelocity = leaf.h() * pAlpha * sizeMult;

		//Animate the leaf falling
		LeafModifier leafMod = new LeafModifier(xVelocity, yVelocity, minX, maxX, minY, maxY, 1f, 1f);
		// Both scale limits given to the modifier are 1, so its drawn scale is always exactly 1.
		leaf.a(leafMod);

		sceneLayer.addLayer(new TiledStrip(sceneLayer.getSwayRange(), leaf, false, sceneLayer.getElementWidth() / (leaf.g() * pAlpha)));

		//Add
		sceneLayer.b(leaf);
		
		sceneLayer.getEngine().i().a(leafTexture);
	}
}

/*
 * Creates one sparkle sprite from sparkle.png at the given start point. It nests the modifier
 * objects built below into a single one attached to the sprite, then adds a TiledStrip and the
 * sprite to the scene layer.
 */
package com.dradeza.android.wallpaper.mysummertree.particles.sparkle;

import com.dradeza.android.wallpaper.mysummertree.core.SceneLayer;
import com.dradeza.android.wallpaper.mysummertree.core.TiledStrip;

import org.andengine.c.a.f;
import org.andengine.c.a.h;
import org.andengine.c.a.i;
import org.andengine.c.a.j;
import org.andengine.c.a.k;
import org.andengine.c.d.e;
import org.andengine.opengl.c.a.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.c.c.d;

/** Sparkle particle animation effect. */
public class Sparkle extends e  {
	public Sparkle(float pX, float pY, b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	public static void spawnSparkle(String assetFolder, SceneLayer sceneLayer, float startX, float startY, float leftEnd, float rightEnd, float speedMult ) {

		//Load sparkle texture
		a_2 sparkleTexture = new a_2(sceneLayer.getEngine().i(), 95, 94); 
		d sparkleTiledTexture = org.andengine.opengl.c.a.a.b.a(sparkleTexture, sceneLayer.getContext(), assetFolder + "/sparkle.png", 0, 0);

		//Create sprite
		Sparkle sparkle = new Sparkle(startX, startY, sparkleTiledTexture, sceneLayer.getEngine().h());

		//Animate
		// Move right and then left
		j moveRight = new j(10.0f * speedMult, leftEnd, rightEnd);
		// Takes the same first value as moveRight with the end points swapped, so the second leg
		// starts where the first ends.
		j moveLeft = new j(10.0f * speedMult, rightEnd, leftEnd);
		k moveRightLeft = new k(moveRight, moveLeft);
		f swapMod = new f(moveRightLeft);

		//Rotate constantly
		i spinMod = new i(5*4.0f*speedMult, 0.0f, 360.0f);
		// The spin's first value is 5*4*speedMult, twice the moves' 10*speedMult; speedMult 0.5
		// gives 10 against 5.
		f twirlMod = new f(spinMod);

		//Combine modifiers
		h parallelFlip = new h(swapMod, twirlMod);
		f spinParallelFlipMod = new f(parallelFlip);
		sparkle.a(spinParallelFlipMod);

		//Add
		sceneLayer.addLayer(new TiledStrip(sceneLayer.getSwayRange(), sparkle, false, sceneLayer.getElementWidth() / sparkle.g()));
		// Unlike stars, the strip takes the layer's sway range as its first argument.
		sceneLayer.b(sparkle);

		sceneLayer.getEngine().i().a(sparkleTexture);
	}
}

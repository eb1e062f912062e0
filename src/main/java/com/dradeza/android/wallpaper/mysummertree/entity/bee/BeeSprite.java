package com.dradeza.android.wallpaper.mysummertree.entity.bee;

import com.dradeza.android.wallpaper.mysummertree.core.SceneLayer;
import com.dradeza.android.wallpaper.mysummertree.core.TiledStrip;

import org.andengine.c.d.a_2;
import org.andengine.opengl.c.c.c;
import org.andengine.opengl.c.c.f;
import org.andengine.opengl.d.e;

public class BeeSprite extends a_2
{
	public BeeSprite(float pX, float pY, c pTextureRegion, e pSpriteVertexBufferObject) 
	{
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
	}
	
	/**
	 * Loads bee.png from the pAssetPath folder as 10 tiles in one row. The bee is attached to
	 * the layer and also registered as a strip.
	 */
	public static void createBee(String pAssetPath, SceneLayer pLayer, float pPos_x, float pPos_y, float pScale, int pDuration, boolean pForward, float pVelocity)
	{
		org.andengine.opengl.c.a.a.a_2 atlas = new org.andengine.opengl.c.a.a.a_2(pLayer.getEngine().i(), 350, 38);
        f textureRegion = org.andengine.opengl.c.a.a.b.a(atlas, pLayer.getContext(), pAssetPath + "/bee.png", 0, 0, 10, 1);

        BeeSprite bee = new BeeSprite(pPos_x, pPos_y, textureRegion, pLayer.getEngine().h());
        bee.k(pScale);
        bee.a((long) pDuration);
        // Horizontal speed is bee.g() * pScale * pVelocity. Looping is false, so x wraps between 0
        // and the layer's element width, and y stays between the layer's top and pPos_y.
        bee.a(new BeeFlightModifier(bee.g() * pScale * pVelocity, 0f, pLayer.getElementWidth(), 0f, pPos_y, false, pForward));
        // The last argument is the layer's element width divided by the bee's scaled g() value.
        pLayer.addLayer(new TiledStrip(pLayer.getSwayRange(), bee, false, pLayer.getElementWidth() / (bee.g() * pScale)));
        pLayer.b(bee);
        pLayer.getEngine().i().a(atlas);
	}
	
}

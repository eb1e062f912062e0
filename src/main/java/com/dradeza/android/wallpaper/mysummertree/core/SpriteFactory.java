package com.dradeza.android.wallpaper.mysummertree.core;

import org.andengine.opengl.c.a.a.a_2;

/**
 * Utility to create simple sprites.
 */
public final class SpriteFactory
{
    /**
     * Create a new complex Sprite and add that to the scene.
     */
    public static org.andengine.c.d.e createSprite(String file, 
            SceneLayer layer, org.andengine.opengl.c.b.a pixelFormat, 
            float swayAmplitude, float widthFactor, 
            float posX, float posY, int sizeX, int sizeY)
    {
        // The texture is exactly sizeX by sizeY and the asset is placed at 0,0, so the image must
        // fit within those sizes.
        a_2 tex = new a_2(layer.getEngine()
                .i(), sizeX, sizeY, pixelFormat);
        
        //Load texture from asset.
        org.andengine.opengl.c.c.d texReg = org.andengine.opengl.c.a.a.b.a(
                tex, layer.getContext(), file, 0, 0);
        
        //Create the new Sprite.
        org.andengine.c.d.e sprite = new org.andengine.c.d.e(
                posX, posY, tex.a(), tex.b(),
                texReg, layer.getEngine().h());
        
        // The last argument becomes a factor on the strip's tile width; sway offset scales with
        // the layer's sway range.
        TiledStrip newStrip = new TiledStrip(layer.getSwayRange() * swayAmplitude, 
                sprite, false, layer.getElementWidth() / sprite.g() * widthFactor);
        
        layer.addLayer(newStrip);
        
        layer.b(sprite);
        
        //Add the texture to the engine.
        layer.getEngine().i().a(tex);
        
        // The returned sprite is already attached and its texture loaded.
        return sprite;
    }
}

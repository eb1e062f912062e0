/*
 * Makes a screen-filling layer with the wait-message image. The constructor passes the image's 840
 * width and the sway settings to SceneLayer. Each state change then creates a new sprite at a
 * centered position and adds this layer to the scene through the engine.
 */
package com.dradeza.android.wallpaper.mysummertree.core;

import android.content.Context;

import com.dradeza.android.wallpaper.mysummertree.SceneConfig;

import org.andengine.b.a_2;

public class WaitMessageLayer extends SceneLayer
{
    /**
     * Holds the sprite from the latest state change; each call to onStateChanged replaces it with
     * a new one.
     */
    private org.andengine.c.d.e waitMessage;
    
    public WaitMessageLayer(a_2 engine, Context context, boolean swayEnabled, float swayRange)
    {
        // 840 is the same width that the sprite is created with and centered by below.
        super(engine, context, swayEnabled, 840.0f, swayRange);
    }

    @Override
    public final void onStateChanged(SceneConfig config)
    {
        //Create the wait message sprite, centered on the screen.
        
        float width = this.getEngine().f().f();
        float height = this.getEngine().f().g();
        
        // This centers the 840x1280 image; for example, a width of 1080 gives posX 120. A smaller
        // screen gives negative positions, cropping both sides equally.
        int posX = Math.round((width - 840.0f) / 2.0f);
        int posY = Math.round((height - 1280.0f) / 2.0f);
        
        // The 840x1280 size here must match the numbers in the centering above, or the image would
        // sit off center.
        waitMessage = SpriteFactory.createSprite("gfx/wait_message.png", this,
                org.andengine.opengl.c.b.a.RGBA_8888,
                1.0f, 1.0f, posX, posY, 840, 1280);
        
        //Attach this layer to the scene.
        this.getEngine().d().b(this);
    }
    
    
}

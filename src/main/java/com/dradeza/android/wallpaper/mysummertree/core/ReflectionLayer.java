/*
 * Builds a daytime reflection sprite for the current season and, once a SeasonalLayer is linked
 * through setScroller, drives that sprite's l value from how far the scroller has swayed.
 * onStateChanged creates the sprite and attaches the layer. b(dt) then reads the scroller's offset
 * and sway range before handing control to SceneLayer. setScroller may be called before or after
 * onStateChanged, because b checks the field for null on every call.
 */
package com.dradeza.android.wallpaper.mysummertree.core;

import android.content.Context;

import com.dradeza.android.wallpaper.mysummertree.SceneConfig;

import org.andengine.b.a_2;

public class ReflectionLayer extends SceneLayer
{
    private SeasonalLayer scroller;
    
    public ReflectionLayer(a_2 engine, Context context, boolean swayEnabled, float elementWidth, float swayRange)
    {
        super(engine, context, swayEnabled, elementWidth, swayRange);
    }
    
    /**
     * Passing null switches the fading off again, because b(dt) checks the field on every call.
     */
    public final void setScroller(SeasonalLayer scroller)
    {
        this.scroller = scroller;
    }

    @Override
    public final void onStateChanged(SceneConfig config)
    {
        String season = null;
        // Unlike ShadowLayer, winter has a case here, so every season gets a daytime reflection.
        switch(config.getSeason())
        {
        case AUTUMN:
            season = "autumn";
            break;
        case SPRING:
            season = "spring";
            break;
        case SUMMER:
            season = "summer";
            break;
        case WINTER:
            season = "winter";
            break;
        default:
            return; // Not a seasonal state, ignore.
        }
        
        switch(config.getTimeOfDay())
        {
        case DAY:
        {
            // Only daytime builds a reflection; at night the layer stays empty and unattached.
            SpriteFactory.createSprite(
                    "gfx/" + season + "/" + "day" + "/reflex.png", this, 
                    org.andengine.opengl.c.b.a.RGBA_8888,
                    1.0f, 1.0f, 0.0f, 246.0f, 840, 1034);
            
            //Attach this layer to the scene.
            this.getEngine().d().b(this);
            
            break;
        }
        default:
            break;
        }
    }
    
    @Override
    protected final void b(float dt)
    {
        // Without a scroller, the sprite's alpha is left unchanged.
        if(this.scroller != null){
            // xshift is the scroller's offset scaled by its sway range. For example, offset -2
            // with range 100 gives -200, which falls in the first band and yields (-200 + 275) /
            // 125 = 0.6.
            final float desiredSwayVal = this.scroller.getScrollOffset();
            final float xshift = this.scroller.getSwayRange() * desiredSwayVal;
            // This assumes the layer's sprite is the one created in onStateChanged.
            final org.andengine.c.d.e reflection = (org.andengine.c.d.e)this.getSprite();
            float alphaA;

            //fade the reflection out and back in between the drop points
            final float dropA = -150.0f;
            final float dropB = -275.0f;
            final float dropC = -950.0f;
            final float dropD = -1075.0f;
            
            // Alpha is 1 above -150 and fades linearly to 0 at -275. It stays 0 down to -950, then
            // fades back to 1 by -1075 and stays 1 below that. For example, -212.5 and -1012.5
            // both give 0.5.
            if (xshift < dropA && xshift >= dropB) {
                alphaA = (xshift - dropB) / (dropA - dropB);
                reflection.l(alphaA);
            } else if (xshift < dropB && xshift >= dropC) {
                alphaA = 0.0f;
                reflection.l(alphaA);
            } else if (xshift < dropC && xshift >= dropD) {
                // The sign flip makes the fraction rise from 0 to 1 as xshift falls from -950 to
                // -1075. At -1000 it is 50 / 125 = 0.4.
                alphaA = -(xshift - dropC) / (dropC - dropD);
                reflection.l(alphaA);
            } else {
                alphaA = 1.0f;
                reflection.l(alphaA);
            }
        }
        
        // super.b(dt) runs after any branch above, and also when no scroller is linked.
        super.b(dt);
    }
}

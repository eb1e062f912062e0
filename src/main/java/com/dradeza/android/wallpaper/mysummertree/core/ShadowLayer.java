/*
 * Builds a daytime shadow sprite for spring, summer or autumn and keeps its scroll offset tied to
 * a SeasonalLayer. onStateChanged creates the sprite with the A_8 format and attaches the layer.
 * b(dt) copies the scroller's offset, less 50, into this layer before SceneLayer's own b runs.
 */
package com.dradeza.android.wallpaper.mysummertree.core;

import android.content.Context;

import com.dradeza.android.wallpaper.mysummertree.SceneConfig;

import org.andengine.b.a_2;

public class ShadowLayer extends SceneLayer
{
    private SeasonalLayer scroller;
    
    public ShadowLayer(a_2 engine, Context context, boolean swayEnabled, float elementWidth, float swayRange)
    {
        super(engine, context, swayEnabled, elementWidth, swayRange);
    }
    
    /**
     * May be set at any time; b(dt) picks up the new scroller on its next call.
     */
    public final void setScroller(SeasonalLayer scroller)
    {
        this.scroller = scroller;
    }

    @Override
    public final void onStateChanged(SceneConfig config)
    {          
        // This is only null on the winter and unknown-season paths, which return before it is
        // used.
        String season = null;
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
        // Winter falls here, so it gets no shadow.
        default:
            return; // Not a valid state, ignore.
        }
        
        switch(config.getTimeOfDay())
        {
        // Only daytime creates a shadow; at night the layer is never attached.
        case DAY:
        {
            // The path follows the same pattern as the other layers, for example
            // gfx/spring/day/shadow.png. A second call creates a second sprite and attaches the
            // layer again.
            SpriteFactory.createSprite(
                    "gfx/" + season + "/" + "day" + "/shadow.png", this, 
                    org.andengine.opengl.c.b.a.A_8,
                    1.0f, 1.0f, 0.0f, 854.0f, 1674, 426);
            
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
        if(this.scroller != null){
            // The shadow scroll follows the scroller's scroll offset shifted by 50; an offset of 20
            // gives -30. Without a scroller, the offset keeps its last value.
            this.setScrollOffset(this.scroller.getScrollOffset() - 50.0f);
        }
        
        super.b(dt);
    }
}

/*
 * Builds the landscape backdrop for the current season and time of day. onStateChanged picks a
 * season folder and, in winter, adds far snowflakes. It then loads one landscape image from the
 * day or night subfolder and attaches the layer. The constructor fixes the element width at 1000.
 * Each call creates new sprites and attaches again, and nothing here removes what an earlier call
 * created.
 */
package com.dradeza.android.wallpaper.mysummertree.core;

import android.content.Context;

import com.dradeza.android.wallpaper.mysummertree.SceneConfig;
import com.dradeza.android.wallpaper.mysummertree.particles.snow.SnowDepth;
import com.dradeza.android.wallpaper.mysummertree.particles.snow.Snowflake;

import org.andengine.b.a_2;

public class LandscapeLayer extends SceneLayer
{
    public LandscapeLayer(a_2 engine, Context context, boolean swayEnabled, float swayRange)
    {
        super(engine, context, swayEnabled, 1000.0f, swayRange);
    }

    @Override
    public final void onStateChanged(SceneConfig config)
    {
        // The default path returns, so this is always set by the time the path strings are built.
        String season = null;
        // A null season throws here, before anything is created.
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
            
            // Winter alone also spawns far snowflakes, always from the day folder and before the
            // time of day is checked, so an unknown time of day still leaves the snow in place.
            Snowflake.spawnSnowflakes("gfx/" + season + "/" + "day", this, 
                    SnowDepth.FAR, 0.0f, this.getElementWidth(), 
                    -150.0f, 800.0f, 30, 1.0f, 1.0f);

            break;
        default:
            // Unknown seasons return before any sprite is created or the layer is attached.
            return; // Not a seasonal state, ignore.
        }
        
        String gfxfile = null;
        switch(config.getTimeOfDay())
        {
        case DAY:
            // Day and night use the same file name and differ only by folder, for example
            // gfx/autumn/night/landscape_small.png.
            gfxfile = "gfx/" + season + "/" + "day" + "/landscape_small.png";
            break;
        case NIGHT:
            gfxfile = "gfx/" + season + "/" + "night" + "/landscape_small.png";
            break;
        default:
            return; // Unknown time of day, ignore.
        }
        
        // The 1.001 multiplier stretches each tile slightly so repeats in the strip overlap.
        SpriteFactory.createSprite(
                gfxfile, this, org.andengine.opengl.c.b.a.RGBA_8888,
                1.0f, 1.001f, 0.0f, 606.0f, 1000, 474);
        
        //Attach this layer to the scene.
        this.getEngine().d().b(this);
    }
}

/*
 * Builds the tree layer. In winter it first spawns 50 middle-depth snowflakes. Then the season and
 * time of day select gfx/<season>/<day|night>/grass_tree.png, which becomes an 838-wide sprite,
 * and the layer registers with the engine.
 */
package com.dradeza.android.wallpaper.mysummertree.core;

import android.content.Context;

import com.dradeza.android.wallpaper.mysummertree.SceneConfig;
import com.dradeza.android.wallpaper.mysummertree.particles.snow.SnowDepth;
import com.dradeza.android.wallpaper.mysummertree.particles.snow.Snowflake;

import org.andengine.b.a_2;

public class TreeLayer
        extends SceneLayer {
    public TreeLayer(a_2 engine, Context context, boolean swayEnabled, float swayRange) {
        super(engine, context, swayEnabled, 838.0F, swayRange);
    }

    @Override
    public final void onStateChanged(SceneConfig config) {
        String path;

        String season;

        switch (config.getSeason()) {
            case SUMMER:
                season = "summer";
                break;
            case AUTUMN:
                season = "autumn";
                break;
            case WINTER:
                season = "winter";

                // This is twice the 25 near-depth snowflakes of the front grass layer, and the
                // textures come from the day folder even at night.
                Snowflake.spawnSnowflakes("gfx/" + season + "/day", this, SnowDepth.MIDDLE, 0.0F, getElementWidth(), 0.0F, 1280.0F, 50, 0.8F, 1.2F);

                break;
            case SPRING:
                season = "spring";
                break;
            default:
                return;
        }

        switch (config.getTimeOfDay()) {
            case DAY:
                path = "gfx/" + season + "/day/grass_tree.png";
                break;
            case NIGHT:
                path = "gfx/" + season + "/night/grass_tree.png";
                break;
            // An unknown time of day returns after winter snow has been spawned, so the snow stays
            // with no tree sprite.
            default:
                return;
        }

        SpriteFactory.createSprite(path, this, org.andengine.opengl.c.b.a.RGBA_8888, 1.0F, 1.0F, 0.0F, 851.0F, 838, 429);

        getEngine().d().b(this);
    }
}

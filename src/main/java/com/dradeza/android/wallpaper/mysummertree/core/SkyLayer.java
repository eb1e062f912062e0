/*
 * Fills the sky layer for the current season and time of day. By day it adds a sun sprite,
 * carrying a modifier built from 60, 0 and 360, and a near cloud sprite. By night it spawns 50
 * stars, and in summer and winter only it also adds a clouds sprite. In both cases the layer then
 * registers with the engine.
 */
package com.dradeza.android.wallpaper.mysummertree.core;

import android.content.Context;

import com.dradeza.android.wallpaper.mysummertree.SceneConfig;
import com.dradeza.android.wallpaper.mysummertree.Season;
import com.dradeza.android.wallpaper.mysummertree.particles.star.Star;

import org.andengine.b.a_2;
import org.andengine.c.d.e;

public class SkyLayer
        extends SceneLayer {
    public SkyLayer(a_2 engine, Context context, boolean swayEnabled, float swayRange) {
        super(engine, context, swayEnabled, 840.0F, swayRange);
    }

    @Override
    public final void onStateChanged(SceneConfig config) {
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
                break;
            case SPRING:
                season = "spring";
                break;
            // An unknown season returns before any sprite is created and before the layer
            // registers.
            default:
                return;
        }

        switch (config.getTimeOfDay()) {
            case DAY:

                SpriteFactory.createSprite("gfx/" + season + "/day/sun_small.png", this, org.andengine.opengl.c.b.a.RGBA_8888, 0.0F, 1.0F, 425.0F, 325.0F, 400, 400).a(new org.andengine.c.a.f(new org.andengine.c.a.i(60.0F, 0.0F, 360.0F)));

                SpriteFactory.createSprite("gfx/" + season + "/day/cloud_near.png", this, org.andengine.opengl.c.b.a.RGBA_8888, 1.0F, 1.0F, 0.0F, 0.0F, 840, 755);

                break;
            case NIGHT:

                Star.spawnStars("gfx/" + season + "/night", this, 0.0F, 720.0F, 0.0F, 800.0F, 50);

                // Spring and autumn nights get stars but no clouds sprite; both branches break to
                // the same registration.
                if ((config.getSeason() != Season.SPRING) && (config.getSeason() != Season.AUTUMN)) {
                    e cr = SpriteFactory.createSprite("gfx/" + season + "/night/clouds.png", this, org.andengine.opengl.c.b.a.RGBA_8888, 1.0F, 1.0F, 0.0F, 250.0F, 743, 249);
                    cr.l(0.25F);
                    break;
                }

                break;
            // An unknown time of day returns without registering the layer.
            default:
                return;
        }

        getEngine().d().b(this);
    }
}

/*
 * Fills the front grass layer for the current season and time of day. In winter it first spawns 25
 * near-depth snowflakes, and then every season gets its grass_near.png sprite. Summer nights add
 * five fireflies, and a logo sprite is added when the config asks for it. Last, the layer
 * registers with the engine.
 */
package com.dradeza.android.wallpaper.mysummertree.core;

import android.content.Context;

import com.dradeza.android.wallpaper.mysummertree.SceneConfig;
import com.dradeza.android.wallpaper.mysummertree.Season;
import com.dradeza.android.wallpaper.mysummertree.TimeOfDay;
import com.dradeza.android.wallpaper.mysummertree.fireflies.Firefly;
import com.dradeza.android.wallpaper.mysummertree.particles.snow.SnowDepth;
import com.dradeza.android.wallpaper.mysummertree.particles.snow.Snowflake;

import org.andengine.b.a_2;
import org.andengine.c.d.e;

public class NearGrassLayer
        extends SceneLayer {
    public NearGrassLayer(a_2 engine, Context context, boolean swayEnabled, float swayRange) {
        // 1278 is the same value as the 1278 width passed for the grass sprite below.
        super(engine, context, swayEnabled, 1278.0F, swayRange);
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

                // Snowflake textures always come from the day folder, so winter nights use the
                // same ones as winter days.
                Snowflake.spawnSnowflakes("gfx/" + season + "/day", this, SnowDepth.NEAR, 0.0F, getElementWidth(), 0.0F, 1280.0F, 25, 0.8F, 1.2F);

                break;
            case SPRING:
                season = "spring";
                break;
            // An unknown season returns before any snow, grass, fireflies or logo are added.
            default:
                return;
        }

        switch (config.getTimeOfDay()) {
            case DAY:
                path = "gfx/" + season + "/day/grass_near.png";
                break;
            case NIGHT:
                path = "gfx/" + season + "/night/grass_near.png";
                break;
            // An unknown time of day returns after the winter snowflakes have been spawned, so
            // they stay on the layer with no grass sprite.
            default:
                return;
        }

        SpriteFactory.createSprite(path, this, org.andengine.opengl.c.b.a.RGBA_8888, 1.0F, 1.0F, 0.0F, 716.0F, 1278, 564);

        // Fireflies appear only on summer nights, and because season is "summer" here they load
        // from gfx/summer/night.
        if ((config.getSeason() == Season.SUMMER) && (config.getTimeOfDay() == TimeOfDay.NIGHT)) {
            Firefly.spawnMany("gfx/" + season + "/night", this, true, 0.0F, getElementWidth(), 700.0F, 1000.0F, 5, 0.333F, 1.0F);
        }

        // The logo path does not depend on season or time, so every state gets the same image once
        // logo visibility is on.
        if (config.isLogoVisible()) {
            e cr = SpriteFactory.createSprite("gfx/dradeza_white.png", this, org.andengine.opengl.c.b.a.RGBA_8888, 0.0F, 1.0F, 10.0F, 60.0F, 128, 136);

            cr.l(0.6F);
            cr.k(1.0F);
        }

        getEngine().d().b(this);
    }
}

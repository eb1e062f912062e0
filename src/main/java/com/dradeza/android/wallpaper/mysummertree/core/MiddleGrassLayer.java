/*
 * Shows the middle band of grass. On each state change it turns the season and time of day into
 * gfx/<season>/<day|night>/grass_middle.png. addGrass then creates that sprite on this layer and
 * registers the layer with the engine.
 */
package com.dradeza.android.wallpaper.mysummertree.core;

import android.content.Context;

import com.dradeza.android.wallpaper.mysummertree.SceneConfig;

import org.andengine.b.a_2;

public class MiddleGrassLayer
        extends SceneLayer {
    public MiddleGrassLayer(a_2 engine, Context context, boolean swayEnabled, float swayRange) {
        // 909 is both the element width that SceneLayer uses for wrapping and the width that
        // addGrass passes for the grass sprite.
        super(engine, context, swayEnabled, 909.0F, swayRange);
    }

    private void addGrass(String pathToGrass) {
        SpriteFactory.createSprite(pathToGrass, this, org.andengine.opengl.c.b.a.RGBA_8888, 1.0F, 1.0F, 0.0F, 695.0F, 909, 585);

        getEngine().d().b(this);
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
                break;
            case SPRING:
                season = "spring";
                break;
            // An unknown season or time of day returns without adding a sprite or registering the
            // layer.
            default:
                return;
        }

        switch (config.getTimeOfDay()) {
            case DAY:
                path = "gfx/" + season + "/day/grass_middle.png";
                break;
            case NIGHT:
                path = "gfx/" + season + "/night/grass_middle.png";
                break;
            default:
                return;
        }

        addGrass(path);
    }
}

/*
 * Shows the sky image for the current season and time of day. onStateChanged builds the path
 * gfx/<season>/<day|night>/sky.png and loads it into a new 840 by 1280 atlas. It wraps the image
 * in a sprite, adds that sprite to this layer and registers the layer with the engine. setVisible
 * then toggles that one sprite.
 */
package com.dradeza.android.wallpaper.mysummertree.core;

import android.content.Context;

import com.dradeza.android.wallpaper.mysummertree.SceneConfig;

import org.andengine.b.a_2;

public class BackgroundLayer
        extends org.andengine.c.b.a.c
        implements SceneListener {
    private Context context;
    private a_2 engine;
    private org.andengine.c.d.e backgroundSprite;

    public BackgroundLayer(a_2 pEngine, Context pContext, boolean pSwayEnabled, float pSwayRange) {
        super(0.0F, 0.0F, 0.0F);

        this.engine = pEngine;
        this.context = pContext;
    }

    /**
     * Uses backgroundSprite, which exists only after onStateChanged has reached a known season and
     * a known time of day.
     */
    @Override
    public final void setVisible(boolean visible) {
        this.backgroundSprite.b(visible);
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
            // An unknown season or time of day returns before anything is loaded, so the current
            // sprite stays as it is.
            default:
                return;
        }

        switch (config.getTimeOfDay()) {
            case DAY:
                path = "gfx/" + season + "/day/sky.png";
                break;
            case NIGHT:
                path = "gfx/" + season + "/night/sky.png";
                break;
            default:
                return;
        }

        // The atlas uses RGB_565, which has no alpha channel, while the other layers pass
        // RGBA_8888.
        org.andengine.opengl.c.a.a.a_2 atlas = new org.andengine.opengl.c.a.a.a_2(this.engine.i(), 840, 1280, org.andengine.opengl.c.b.a.RGB_565);
        org.andengine.opengl.c.c.d skyRegion = org.andengine.opengl.c.a.a.b.a(atlas, this.context, path, 0, 0);

        this.backgroundSprite = new org.andengine.c.d.e(0.0F, 0.0F, atlas.a(), atlas.b(), skyRegion, this.engine.h());

        this.engine.i().a(atlas);

        a(new org.andengine.c.b.a.d(0.0F, this.backgroundSprite));

        this.engine.d().a(this);
    }
}

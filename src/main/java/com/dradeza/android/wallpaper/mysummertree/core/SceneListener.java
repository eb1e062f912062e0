package com.dradeza.android.wallpaper.mysummertree.core;

import com.dradeza.android.wallpaper.mysummertree.SceneConfig;

/**
 * Listener for changes in the scene.
 */
public interface SceneListener
{
    /**
     * Implementations build their sprites and attach themselves from this config.
     */
    void onStateChanged(SceneConfig state);

    void setVisible(boolean visible);
}

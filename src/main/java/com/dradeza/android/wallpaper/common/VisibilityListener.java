package com.dradeza.android.wallpaper.common;

/**
 * Receives visibility changes of the wallpaper.
 *
 */
public interface VisibilityListener {

    /**
     * Called when the wallpaper becomes visible or hidden.
     * 
     * @param visible true if the wallpaper is now visible.
     */
    void onVisibilityChanged(boolean visible);
    
    /**
     * Called when preview mode changes; no argument says which way.
     */
    void onPreviewChanged();

}

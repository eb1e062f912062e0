package com.dradeza.android.wallpaper.common;

/**
 * Receives scroll and fling gestures.
 */
public interface ScrollListener {

    /**
     * Distances and velocities arrive as GestureDetector reports them, in pixels.
     */
    void onScroll(float distanceX, float distanceY);
    
    void onFling(float velocityX, float velocityY);

}

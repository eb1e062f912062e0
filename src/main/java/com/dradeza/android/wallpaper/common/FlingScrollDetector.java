/*
 * Adapts Android's gesture callbacks to the two-method ScrollListener. Each fling or scroll
 * reported to this listener is passed on with only its horizontal and vertical values, and the two
 * MotionEvents are dropped. The listener is fixed at construction and receives every gesture, with
 * no filtering.
 */
package com.dradeza.android.wallpaper.common;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * React to fling and scrolling finger gestures.
 * 
 */
public class FlingScrollDetector extends GestureDetector.SimpleOnGestureListener {

    // ===========================================================
    // Fields
    // ===========================================================

    /**
     * Listener to receive motion events.
     */
    private ScrollListener mListener;

    // ===========================================================
    // Constructors
    // ===========================================================

    /**
     * @param listener The listener.
     */
    public FlingScrollDetector(ScrollListener listener) {
        mListener = listener;
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                          float velocityY) {

        this.mListener.onFling(velocityX, velocityY);
        // Returns false so the gesture is reported as not consumed; the listener has already been
        // called either way.
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2,
                           float distanceX,
                           float distanceY) {
        this.mListener.onScroll(distanceX, distanceY);
        return false;
    }
}

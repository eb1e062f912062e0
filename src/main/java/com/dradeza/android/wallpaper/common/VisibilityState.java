package com.dradeza.android.wallpaper.common;

/**
 * Visibility state of the wallpaper.
 * 
 */
public enum VisibilityState {

    /**
     * The NOT_VISIBLE states record whether visibility was lost from preview or from home.
     */
    UNKNOWN, VISIBLE_ON_HOME, VISIBLE_ON_PREVIEW, NOT_VISIBLE_FROM_PREVIEW, NOT_VISIBLE_FROM_HOME

}

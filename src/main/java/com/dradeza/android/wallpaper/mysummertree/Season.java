package com.dradeza.android.wallpaper.mysummertree;

/**
 * Season shown by the scene.
 */
public enum Season {
	
	/**
	 * Declaration order matches the stored index 0 to 3 used by AppSettings.toSeason.
	 */
	SUMMER, AUTUMN, WINTER, SPRING;
	
}

package com.dradeza.android.wallpaper.mysummertree;

/**
 * Time of day shown by the scene.
 * 
 */
public enum TimeOfDay {

	/**
	 * When auto mode is on, TimeOfDayUpdater picks one of these from the configured hours.
	 */
	DAY, NIGHT;

}

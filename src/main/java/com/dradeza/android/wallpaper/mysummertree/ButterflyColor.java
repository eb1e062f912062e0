package com.dradeza.android.wallpaper.mysummertree;

/**
 * Colors a butterfly can be painted with.
 */
public enum ButterflyColor {

	/**
	 * Stored preference indexes use a different order: 2 is GREEN and 3 is BLUE.
	 */
	YELLOW, RED, BLUE, GREEN;
	
	
}

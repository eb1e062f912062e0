/*
 * Reacts to clicks on one preference by calling back into the settings activity it was built with,
 * so that activity can re-evaluate its preferences after each click.
 */
package com.dradeza.android.wallpaper.mysummertree;

import android.preference.Preference;

// Event Handler-Klasse
class AutoScrollingPreferenceListener implements Preference.OnPreferenceClickListener 
{	
	final WallpaperPreferenceActivity activity;
	
	AutoScrollingPreferenceListener(WallpaperPreferenceActivity activity) 
	{
		this.activity = activity;
	}

	/**
	 * Same as the other switch listeners: refresh the preference states and leave the click
	 * unconsumed.
	 */
	@Override
	public final boolean onPreferenceClick(Preference p) 
	{
		activity.updatePreferenceStates();
		return false;
	}
}

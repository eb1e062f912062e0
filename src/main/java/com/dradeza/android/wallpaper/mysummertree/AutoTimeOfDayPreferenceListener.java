/*
 * Ties one preference's clicks to the settings activity given at construction. Each click triggers
 * updatePreferenceStates there, and the handler never consumes the event.
 */
package com.dradeza.android.wallpaper.mysummertree;

import android.preference.Preference;

class AutoTimeOfDayPreferenceListener implements Preference.OnPreferenceClickListener 
{
	final WallpaperPreferenceActivity activity;
	
	AutoTimeOfDayPreferenceListener(WallpaperPreferenceActivity activity) 
	{
		this.activity = activity;
	}

	/**
	 * Refreshes the activity's preference states; returning false does not consume the click.
	 */
	@Override
	public final boolean onPreferenceClick(Preference p) 
	{
		activity.updatePreferenceStates();
		return false;
	}
}

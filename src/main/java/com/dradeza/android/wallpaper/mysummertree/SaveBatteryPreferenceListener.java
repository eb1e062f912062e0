/*
 * Forwards clicks on one preference to the settings activity given at construction, which then
 * recomputes its preference states. The handler holds nothing but that activity reference.
 */
package com.dradeza.android.wallpaper.mysummertree;

import android.preference.Preference;

// Event Handler-Klasse
class SaveBatteryPreferenceListener implements Preference.OnPreferenceClickListener 
{	
	final WallpaperPreferenceActivity activity;
	
	SaveBatteryPreferenceListener(WallpaperPreferenceActivity activity) 
	{
		this.activity = activity;
	}

	/**
	 * Refreshes the activity's preference states; returning false lets the default click handling
	 * run.
	 */
	@Override
	public final boolean onPreferenceClick(Preference p) 
	{
		activity.updatePreferenceStates();
		return false;
	}
}

/*
 * Preference click listener that performs no action and returns false, so the click stays
 * unconsumed and default preference handling continues.
 */
package com.dradeza.android.wallpaper.mysummertree;

import android.preference.Preference;

// Event Handler-Klasse
class NoOpPreferenceListener implements Preference.OnPreferenceClickListener 
{	
	final WallpaperPreferenceActivity activity;
	
	NoOpPreferenceListener(WallpaperPreferenceActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceClick(Preference p) 
	{
		return false;
	}
}

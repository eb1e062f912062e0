/*
 * Opens whatever address AppSettings.appUri holds in a viewing app when a preference is clicked.
 * The intent is started from the settings activity handed to the constructor, and the handler
 * keeps no other state.
 */
package com.dradeza.android.wallpaper.mysummertree;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

class ProductInfoClickListener implements Preference.OnPreferenceClickListener 
{	
	final WallpaperPreferenceActivity activity;
	
	ProductInfoClickListener(WallpaperPreferenceActivity activity) 
	{
		this.activity = activity;
	}

	/**
	 * Opens the product page at AppSettings.appUri; returning false leaves the click unconsumed.
	 */
	@Override
	public final boolean onPreferenceClick(Preference p) 
	{
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppSettings.appUri)));
		return false;
	}
}

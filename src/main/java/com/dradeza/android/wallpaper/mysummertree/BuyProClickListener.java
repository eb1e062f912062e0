/*
 * Sends the user to a store listing when a preference is clicked. The URI is the fixed market
 * details prefix followed by AppSettings.proShopId, and the view intent is started from the stored
 * activity.
 */
package com.dradeza.android.wallpaper.mysummertree;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

class BuyProClickListener implements Preference.OnPreferenceClickListener 
{	
	final WallpaperPreferenceActivity activity;
	
	BuyProClickListener(WallpaperPreferenceActivity activity) 
	{
		this.activity = activity;
	}

	/**
	 * Opens the store page of the pro version; the purchase happens there, not in this app.
	 */
	@Override
	public final boolean onPreferenceClick(Preference p) 
	{
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppSettings.proShopId)));
		return false;
	}
}

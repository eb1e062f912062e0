/*
 * Dialog button listener that turns off the thank-you message for the preference activity.
 */
package com.dradeza.android.wallpaper.mysummertree;

import android.content.DialogInterface;

class DisableFlagDialogListener implements DialogInterface.OnClickListener
{
	final WallpaperPreferenceActivity activity;
	
	DisableFlagDialogListener(WallpaperPreferenceActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		// showThankYou is static, so this affects the whole class, whichever button was pressed.
		WallpaperPreferenceActivity.showThankYou = false;
	}
}

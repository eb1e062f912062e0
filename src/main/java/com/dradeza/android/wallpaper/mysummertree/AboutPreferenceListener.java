/*
 * Shows an About alert when the preference is clicked. The message joins AppSettings name and
 * version with fixed text, and the one positive button gets an AboutDialogListener.
 */
package com.dradeza.android.wallpaper.mysummertree;

import android.app.AlertDialog;
import android.preference.Preference;

class AboutPreferenceListener implements Preference.OnPreferenceClickListener 
{	
	/**
	 * The activity serves as the Context the AlertDialog builder needs.
	 */
	final WallpaperPreferenceActivity owner;
	
	AboutPreferenceListener(WallpaperPreferenceActivity w)
	{
		owner =w;
	}

	@Override
	public final boolean onPreferenceClick(Preference p0) 
	{
		//Show about page
		new AlertDialog.Builder(owner)
	      .setTitle("About")
	      .setMessage(
	    		  "'" + AppSettings.appName + "'" +
	    		  "\n" + "Version: " + AppSettings.appVersion +
	    		  "\n\n" + "All rights reserved!" +
	    		  "\n\n" + "Copyright 2012 Sample Studio" +
	    		  "\n\n" + "For more information see:" +
	    		  "\n" + "www.sample-studio.example" +
	    		  "\n\n" + "Made in Germany")
	      .setIcon(android.R.drawable.ic_dialog_info)
	      .setPositiveButton(android.R.string.yes, new AboutDialogListener(this))
	      .show();
		// False reports the click as not consumed, so the preference's own click handling still
		// runs.
		return false;
	}

}

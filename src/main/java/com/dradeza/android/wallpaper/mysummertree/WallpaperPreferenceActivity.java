/*
 * Settings screen for the wallpaper. It closes at once if AppSettings has not loaded its
 * resources. Otherwise it inflates the preference layout, enables or disables the pro-only entries
 * from AppSettings.isPro, applies the dependencies between preferences and attaches click
 * listeners to several entries. Leaving the screen in onStop reloads AppSettings from the stored
 * preferences, which raises settingsApplied so TimeOfDayUpdater can rebuild the scene. The
 * thank-you dialog is shown while the static showThankYou flag is true, and that value lasts
 * across instances within the process.
 */
package com.dradeza.android.wallpaper.mysummertree;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class WallpaperPreferenceActivity extends PreferenceActivity {



	static boolean showThankYou = true;

	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// resourcesLoaded is only set once the wallpaper service has provided a context, so
		// opening settings before then leaves at once, before any preference is looked up.
		if (!AppSettings.resourcesLoaded) {
			super.onBackPressed();
			return;
		}
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		
		if (showThankYou) {
			this.showThankYouDialog();
		}
		// The layout must be inflated before any findPreference call, which returns null for keys
		// the layout does not contain.
		addPreferencesFromResource(R.layout.dradeza_preferences);		
		// Pro states are set before updatePreferenceStates because that method re-enables the hour
		// and manual time-of-day entries for pro builds; for non-pro builds it leaves them
		// disabled.
		this.setProPreferencesEnabled(AppSettings.isPro);
		updatePreferenceStates();
		final Preference isAutoCTODEnabled = findPreference("isAutoChangeTimeOfDayEnabled");
		isAutoCTODEnabled.setOnPreferenceClickListener(new AutoTimeOfDayPreferenceListener(this));

		final Preference buttonAbout = findPreference("buttonAbout");
		buttonAbout.setOnPreferenceClickListener(new AboutPreferenceListener(this));
		final Preference buttonSupport = findPreference("buttonSupport");
		buttonSupport.setOnPreferenceClickListener(new NoOpPreferenceListener(this));
		final Preference buttonInfoPro = findPreference("buttonProductInfo");
		buttonInfoPro.setOnPreferenceClickListener(new ProductInfoClickListener(this));
		final Preference buttonBuyPro = findPreference("buttonBuyProVersion");
		buttonBuyPro.setOnPreferenceClickListener(new BuyProClickListener(this));
		
		final Preference isSaveBattery = findPreference("isSaveBatteryEnabled");
		isSaveBattery.setOnPreferenceClickListener(new SaveBatteryPreferenceListener(this));

		final Preference isAutoScrolling = findPreference("isAutoScrollingEnabled");
		isAutoScrolling.setOnPreferenceClickListener(new AutoScrollingPreferenceListener(this));		
	}
	
	
	@Override
	public final void onStop() {
		super.onStop();
		SharedPreferences preferencesMap = this.getPreferenceManager().getSharedPreferences();
		AppSettings.getInstance().loadFromPreferences(preferencesMap);
		
	}


    	
    /**
     * When automatic time of day is on, the two start hours are enabled and the manual list
     * disabled, and the reverse when it is off; this part runs only for pro builds.
     */
    final void updatePreferenceStates() {
        if (AppSettings.isPro) {
            final boolean isAutoCTODEnabled = this.getPreferenceManager().getSharedPreferences().getBoolean("isAutoChangeTimeOfDayEnabled", false);
            final Preference startNightHour = this.findPreference("startNightHour");
            final Preference startDayHour = this.findPreference("startDayHour");
            final Preference manualTimeOfDayList = this.findPreference("timeOfDayList");

            if (!isAutoCTODEnabled) {
                startNightHour.setEnabled(false);
                startDayHour.setEnabled(false);
                manualTimeOfDayList.setEnabled(true);
            } else {
                startNightHour.setEnabled(true);
                startDayHour.setEnabled(true);
                manualTimeOfDayList.setEnabled(false);
            }
        }
        
        // Battery saving and auto scrolling exclude each other: whichever is stored on disables
        // the other entry and stores the other as false. Both flags are read before either write,
        // so if both were stored true, both end up stored false and both entries disabled.
        final boolean isSaveBattery = this.getPreferenceManager().getSharedPreferences().getBoolean("isSaveBatteryEnabled", true);
        final boolean isAutoScrollingEnabled = this.getPreferenceManager().getSharedPreferences().getBoolean("isAutoScrollingEnabled", false);
        
        final Preference featSaveBat = this.findPreference("isSaveBatteryEnabled");
        final Preference featAutoScrolling = this.findPreference("isAutoScrollingEnabled");

        if (isSaveBattery) {
        	featAutoScrolling.setEnabled(false);
        	this.getPreferenceManager().getSharedPreferences().edit().putBoolean("isAutoScrollingEnabled", false).apply();
        } else {
        	featAutoScrolling.setEnabled(true);
        }
        if (isAutoScrollingEnabled) {
        	featSaveBat.setEnabled(false);
        	this.getPreferenceManager().getSharedPreferences().edit().putBoolean("isSaveBatteryEnabled", false).apply();
        } else {
        	featSaveBat.setEnabled(true);
        }
       }	
	
    
    
	/**
	 * The message includes AppSettings.appName, which loadResources filled in; the positive
	 * button's listener receives this activity.
	 */
	private void showThankYouDialog() {
		new AlertDialog.Builder(this)
				.setTitle("Thank You!")
				.setMessage(
						"Thank you very much for choosing:\n\n'"
								+ AppSettings.appName
								+ "'\n\nWe hope you enjoy our live wallpaper.\n\nIf you have time, we would be delighted if you rate us on Google (R) Play.\n\nThank you!")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setPositiveButton(android.R.string.yes,
						new DisableFlagDialogListener(this)).show();
	}
	
	
	 /**
	  * For pro builds, enables every customisation entry and the logo toggle and disables the buy
	  * button; for non-pro builds each state is reversed.
	  */
	 private void setProPreferencesEnabled(final boolean enabled) {
	        final Preference featAutoCTOD = this.findPreference("isAutoChangeTimeOfDayEnabled");
	        final Preference featSeasonList = this.findPreference("seasonList");
	        final Preference featTimeOfDayList = this.findPreference("timeOfDayList");
	        final Preference featStartNightHour = this.findPreference("startNightHour");
	        final Preference featStartDayHour = this.findPreference("startDayHour");
	        final Preference featFirstInitial = this.findPreference("firstInitial");
	        final Preference featSecondInitial = this.findPreference("secondInitial");
	        final Preference featSwingPosList = this.findPreference("swingPositionList");
	        final Preference featButterfly1Color = this.findPreference("butterfly1Color");
	        final Preference featButterfly2Color = this.findPreference("butterfly2Color");
	        final Preference featIsHeartVisible = this.findPreference("isHeartVisible");


	        final Preference buttonBuyProVersion = this.findPreference("buttonBuyProVersion");
	        
	        final Preference isLogoVisible = this.findPreference("isLogoVisible");

	        if (enabled) {
	            featAutoCTOD.setEnabled(true);
	            featSeasonList.setEnabled(true);
	            featTimeOfDayList.setEnabled(true);
	            featSwingPosList.setEnabled(true);
	            featIsHeartVisible.setEnabled(true);
	            featFirstInitial.setEnabled(true);
	            featSecondInitial.setEnabled(true);
	            featStartDayHour.setEnabled(true);
	            featButterfly1Color.setEnabled(true);
	            featButterfly2Color.setEnabled(true);
	            featStartNightHour.setEnabled(true);
	            
	            buttonBuyProVersion.setEnabled(false);
	            
	            isLogoVisible.setEnabled(true);
	        } else {
	            
	        	featAutoCTOD.setEnabled(false);
	            featSeasonList.setEnabled(false);
	            featTimeOfDayList.setEnabled(false);
	            featSwingPosList.setEnabled(false);
	            featIsHeartVisible.setEnabled(false);
	            featFirstInitial.setEnabled(false);
	            featSecondInitial.setEnabled(false);
	            featStartDayHour.setEnabled(false);
	            featButterfly1Color.setEnabled(false);
	            featButterfly2Color.setEnabled(false);
	            featStartNightHour.setEnabled(false);
	            buttonBuyProVersion.setEnabled(true);
	            
	            isLogoVisible.setEnabled(false);
	        }
	    }
		
}

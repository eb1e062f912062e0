/*
 * Counts the service's idle and pause time from each elapsed step. At most every 5 seconds, or as
 * soon as applied settings are not held back by a pending preview, it picks day or night and
 * requests a scene rebuild from a copy of the settings when something changed. It then updates the
 * scene.
 */
package com.dradeza.android.wallpaper.mysummertree;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.andengine.b.b.c;

class TimeOfDayUpdater implements c {
	
	
	final DradezaWallpaperService service;
	
	TimeOfDayUpdater(final DradezaWallpaperService service) {
		super();
		this.service = service;
	}
	
	@Override
	public void a(float pSecondsElapsed) {
		// A step over half a second is dropped whole: no counter moves and the scene is not
		// updated.
		if (pSecondsElapsed>0.5f) return;
		
		if (service.paused) {
			service.pausedSeconds+=pSecondsElapsed;
		}
		service.idleSeconds+=pSecondsElapsed;
		if (service.idleSeconds >=10) {
			service.idleSeconds=0.0f;
			service.frameDelayEnabled=true;
		}
		
		service.timeCheckSeconds+=pSecondsElapsed;
		if (service.timeCheckSeconds >=5 || (AppSettings.getInstance().isSettingsApplied() && !service.settingsPending)) {
			service.timeCheckSeconds = 0.0f;
			Date dateTime = new Date(System.currentTimeMillis());
			Calendar calendar = GregorianCalendar.getInstance();
			calendar.setTime(dateTime);
			int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
			int startDayHour = AppSettings.getInstance().getStartDayHour();
			int startNightHour = AppSettings.getInstance().getStartNightHour();
			TimeOfDay loaded = AppSettings.getInstance().getConfig().getTimeOfDay();
			if (AppSettings.getInstance().isAutoTimeOfDayEnabled()) {
				// Same-day window: with hours 6 and 18, hour 17 is DAY and hour 18 is NIGHT, and
				// equal hours make every hour NIGHT. Otherwise the night window lies between the
				// two hours, so day 20 and night 6 make hour 22 DAY and hour 10 NIGHT.
				if (startDayHour <= startNightHour) {
					if (currentHour>=startDayHour && currentHour<startNightHour) {
						loaded = TimeOfDay.DAY;
					} else  {
						loaded = TimeOfDay.NIGHT;
					}
				} else {
					
					if (currentHour>=startNightHour && currentHour<startDayHour) {
						loaded = TimeOfDay.NIGHT;
					} else  {
						loaded = TimeOfDay.DAY;
					}
										
				}
			}
			if (loaded != AppSettings.getInstance().getConfig().getTimeOfDay()) {
				AppSettings.getInstance().getConfig().setTimeOfDay(loaded);
				service.scene.requestRebuild(AppSettings.getInstance().getConfig().copy());
				AppSettings.getInstance().invalidateSettings();
			}
			// After the rebuild above has invalidated the settings this is false, so one check
			// never requests two rebuilds.
			if (AppSettings.getInstance().isSettingsApplied() && !service.settingsPending) {
				service.scene.requestRebuild(AppSettings.getInstance().getConfig().copy());
				AppSettings.getInstance().invalidateSettings();
			}
				
		}
		
		service.scene.onUpdate(pSecondsElapsed);
				
	}


	@Override
	public void a() {
	}	

}

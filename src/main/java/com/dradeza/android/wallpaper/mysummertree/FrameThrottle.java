/*
 * Slows or stops the calling thread on behalf of the service. After more than half a second of
 * pause it waits on pauseLock, for up to 5 seconds at a time. Otherwise it sleeps frameDelayMs
 * while both the idle delay and battery saving are on.
 */
package com.dradeza.android.wallpaper.mysummertree;

import org.andengine.b.b.b;

class FrameThrottle implements b {
	
	
	final DradezaWallpaperService service;
	
	FrameThrottle(final DradezaWallpaperService service) {
		super();
		this.service = service;
	}
	
	@Override
	public void a(org.andengine.opengl.util.e pGLState,
			org.andengine.b.a.a_2 pCamera) {
		if (service.paused && service.pausedSeconds > 0.5f) {
			synchronized (service.pauseLock) {
				try {
					// Checked again under the lock, so that a resume since the check above is not
					// missed.
					if (service.paused) {
						service.pauseLock.wait(5000);
					}
				} catch (final InterruptedException e) {
					e.printStackTrace();
				}							
			}
		}
		
		if (service.frameDelayEnabled && AppSettings.getInstance().isSaveBatteryEnabled()) {
			try {
				Thread.sleep(service.frameDelayMs);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
	}	
	
}

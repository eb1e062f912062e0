/*
 * Drives the wallpaper from gestures and visibility. Its method a(b) stores a static context for
 * AppSettings, builds the WallpaperScene, loads saved preferences, and registers a FrameThrottle
 * and a TimeOfDayUpdater, which read and change this service's package fields. When scrolling is
 * enabled, gestures push motion into every SceneLayer. Visibility changes pause or wake the
 * throttle through pauseLock, then either resume the scene or rebuild it if a preview change left
 * settings pending.
 */
package com.dradeza.android.wallpaper.mysummertree;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.ArrayList;

import org.andengine.d.b.a.a;
import org.andengine.e.b;

import com.dradeza.android.wallpaper.common.ScrollListener;
import com.dradeza.android.wallpaper.common.VisibilityListener;

/**
 * Owns the logic of the service: listens for user's drag gestures to control
 * look of the UI.
 * 
 */
public class DradezaWallpaperService extends a implements VisibilityListener, ScrollListener {
	/**
	 * Null until a(b) runs; while it is null, AppSettings skips loading resources.
	 */
	private static Context appContext;

	public static Context getAppContext() {
		return appContext;
	}

	// ===========================================================
	// Fields
	// ===========================================================
	
	
	WallpaperScene scene=null;
	/**
	 * Seconds since the last gesture or visibility change, advanced by TimeOfDayUpdater; at 10 it
	 * turns frameDelayEnabled back on.
	 */
	float idleSeconds=0.0f;
	float timeCheckSeconds=0.0f;
	
	
	boolean paused = false;
	Object pauseLock = new Object();
	
	boolean frameDelayEnabled = true;
	
	int frameDelayMs = 57;


	private org.andengine.b.a.a_2 computeCameraSize() {
        final int maxWidth = 480+360;
        final int maxHeight = 1280;
        final Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        final DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Example: a 720 by 1280 screen gives a ratio of 0.5625, width 720 and height 1280. A
        // square 1280 by 1280 screen gives width 1280, clamped to 840, and height 840.
        float aspectRatio = (float) metrics.widthPixels / metrics.heightPixels;
        int calculatedWidth = Math.round(maxHeight * aspectRatio);
        if (calculatedWidth > maxWidth) {
            calculatedWidth = maxWidth;
        }
        int calculatedHeight = Math.round(calculatedWidth / aspectRatio);
        if (calculatedHeight > maxHeight) {
            calculatedHeight = maxHeight;
        }

        return new org.andengine.b.a.a_2(0.0f, 0.0f, calculatedWidth, calculatedHeight);
    }

	
	
	@Override
	protected final synchronized void d() {
		super.d();
		this.m().a(this);

	}
	
	@Override
	public final void a(b pEngineOptions) {
		// Set first so that AppSettings.getInstance below finds a context and can read the
		// resource strings.
		appContext = this;
		
		b.a(new org.andengine.c.e.c());
		this.a(this);
		
		scene = new WallpaperScene(this.l(), this);
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
		AppSettings.getInstance().loadFromPreferences(prefs);
		
		this.l().b();
		
		
		this.l().a(new FrameThrottle(this));
		this.l().a(new TimeOfDayUpdater(this));
		
	}
	
	
	
	@Override
    public final org.andengine.b.c.b b() {
        return new org.andengine.b.c.b(true, org.andengine.b.c.e.PORTRAIT_FIXED, new org.andengine.b.c.a.c(1.0f), this.computeCameraSize());
	}
	
	
	@Override
    public final void onPreviewChanged() {
		scene.showWaitMessage();
		this.settingsPending = true;
	}
	
	
	@Override
	public final void onFling(float velocityX, float velocityY) {
		// Each gesture also turns off the frame delay and restarts the idle count. A fling hands
		// velocityX / 300 to every SceneLayer as sway velocity, so a velocityX of 1500 gives 5.
		if (AppSettings.getInstance().isScrollingEnabled()) {
			frameDelayEnabled=false;
			idleSeconds=0.0f;
			ArrayList<com.dradeza.android.wallpaper.mysummertree.core.SceneListener> elems = scene.getEntities();
			for (com.dradeza.android.wallpaper.mysummertree.core.SceneListener e : elems) {
				if (e instanceof com.dradeza.android.wallpaper.mysummertree.core.SceneLayer) {
					((com.dradeza.android.wallpaper.mysummertree.core.SceneLayer)e).setSwayVelocity(velocityX / 300.0f);
				}
			}

		}
	}

	@Override
	public final void onScroll(float distanceX, float distanceY) {
		if (AppSettings.getInstance().isScrollingEnabled()) {
			frameDelayEnabled=false;
			idleSeconds=0.0f;
			ArrayList<com.dradeza.android.wallpaper.mysummertree.core.SceneListener> elems = scene.getEntities();
			for (com.dradeza.android.wallpaper.mysummertree.core.SceneListener e : elems) {
				if (e instanceof com.dradeza.android.wallpaper.mysummertree.core.SceneLayer) {
					// GestureDetector reports distance as previous minus current position, so
					// negating it follows the finger. Halved, a distanceX of 40 gives an impulse
					// of -20.
					float velocity = -distanceX/2.0f;
					((com.dradeza.android.wallpaper.mysummertree.core.SceneLayer)e).addImpulse(velocity);
				}
			}

		}
		
		
	}
	

	/**
	 * Set by onPreviewChanged and cleared when the wallpaper next becomes visible with a scene;
	 * while it is true, TimeOfDayUpdater does not rebuild for applied settings.
	 */
	boolean settingsPending = false;
	
	@Override
    public final void onVisibilityChanged(boolean visible) {
		idleSeconds=0.0f;
		frameDelayEnabled=false;
		if (visible) {

			// Resetting pausedSeconds and notifying under the lock wakes a FrameThrottle wait
			// without waiting for its timeout.
			synchronized (pauseLock) {
				paused = false;
				pausedSeconds = 0;
				pauseLock.notifyAll();
				if (settingsPending) {
					if (scene!=null) {
						scene.requestRebuild(AppSettings.getInstance().getConfig().copy());
						settingsPending = false;
						AppSettings.getInstance().invalidateSettings();
					}
				}
				else {
					if (scene!=null) {
						scene.resume();
					}
				}
			}
		} else {
			if (scene!=null) {
				scene.showWaitMessage();
			}
			// pausedSeconds restarts at zero, so FrameThrottle only starts blocking after
			// TimeOfDayUpdater has counted more than half a second of pause.
			paused=true;
			pausedSeconds=0;
		}
		
	}


	float pausedSeconds=0.0f;
	
}

/*
 * Stands in for the Android system around the wallpaper. It turns the default display on, creates
 * the service, binds to it and calls attach as the system does. It keeps the first engine that
 * Connection receives and drives it with visibility changes and MotionEvents. After every call
 * into the engine it idles the main looper, so posted work has run before a test looks. Tests read
 * the results through the service's scene entities and the last frame's entries; the entities are
 * read while holding the lock of service.l().
 */
package com.dradeza.android.wallpaper.mysummertree;

import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.display.DisplayManagerGlobal;
import android.os.Binder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperEngine;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.DisplayInfo;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.dradeza.android.wallpaper.mysummertree.core.SeasonalLayer;
import com.dradeza.android.wallpaper.mysummertree.particles.tire.Tire;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

/**
 * Does Android's part for the wallpaper under Robolectric: starts the service, attaches a
 * wallpaper engine through the service's binder as the system does, shows and hides it and sends
 * it touches.
 */
final class WallpaperHost {
	/** The surface size that Robolectric gives the wallpaper. */
	static final int SURFACE_WIDTH = 320;
	/**
	 * Both sizes are requested in attach, and tapCamera scales camera units to them.
	 */
	static final int SURFACE_HEIGHT = 470;

	final DradezaWallpaperService service;
	/**
	 * Null until Connection.attachEngine runs during attach. Only the first engine is kept, so
	 * engines from later attach calls are never driven.
	 */
	private IWallpaperEngine engine;
	/**
	 * Uptime in milliseconds for the next synthetic event; drag advances it, so events stay in
	 * order across gestures.
	 */
	private long eventTime;

	private WallpaperHost(boolean preview) throws Exception {
		// The display must be on before the engine is created; otherwise the engine never reports
		// itself visible.
		turnDisplayOn();
		service = Robolectric.buildService(DradezaWallpaperService.class).create().get();
		attach(preview);
		eventTime = SystemClock.uptimeMillis();
	}

	/**
	 * Attaches a wallpaper engine of the service, as the home screen or the wallpaper picker's
	 * preview does. The host drives the first engine that it attached.
	 */
	void attach(boolean preview) throws Exception {
		// onBind with the wallpaper service action returns the binder through which the system
		// attaches engines.
		IWallpaperService binder = IWallpaperService.Stub.asInterface(
				service.onBind(new Intent(WallpaperService.SERVICE_INTERFACE)));
		// Passes the wallpaper window type, the preview flag and the requested 320x470 surface,
		// with a fresh Binder and a new Connection for the callbacks.
		binder.attach(new Connection(), new Binder(), WindowManager.LayoutParams.TYPE_WALLPAPER, preview,
				SURFACE_WIDTH, SURFACE_HEIGHT, new Rect(), Display.DEFAULT_DISPLAY, WallpaperManager.FLAG_SYSTEM, null);
		// Idling runs the engine creation posted to the main looper, so Connection has received
		// the engine by the time attach returns.
		idle();
	}

	/** Starts the wallpaper and makes it visible, as on the home screen or in the preview. */
	static WallpaperHost start(boolean preview) throws Exception {
		WallpaperHost host = new WallpaperHost(preview);
		// Visibility is sent only after the constructor's attach, because engine is set by then.
		host.setVisible(true);
		return host;
	}

	/** Without a committed display state of ON, a visible engine never reports itself visible. */
	private static void turnDisplayOn() throws Exception {
		DisplayInfo info = DisplayManagerGlobal.getInstance().getDisplayInfo(Display.DEFAULT_DISPLAY);
		// The changed info is published through the shadow's changeDisplay, which is reached by
		// reflection because it is not accessible.
		info.committedState = Display.STATE_ON;
		Object shadow = Shadow.extract(DisplayManagerGlobal.getInstance());
		Method change = shadow.getClass().getDeclaredMethod("changeDisplay", int.class, DisplayInfo.class);
		change.setAccessible(true);
		change.invoke(shadow, Display.DEFAULT_DISPLAY, info);
	}

	void setVisible(boolean visible) throws Exception {
		engine.setVisibility(visible);
		idle();
	}

	/** Lets the frame loop run for the given time. */
	void runFor(long millis) throws InterruptedException {
		// Sleeps in real time because frames come from a separate thread; idling afterwards runs
		// what that thread posted to the main looper.
		Thread.sleep(millis);
		idle();
	}

	/** A finger going down, moving by the given steps of dx pixels each, and lifting. */
	void drag(float x, float y, float dx, int steps, long stepMillis) throws Exception {
		// All events of one gesture share the down time. For example, drag(250, 200, -20, 5, 40)
		// moves to 230, 210, 190, 170 and 150, then lifts at 150 240 ms after the down.
		long down = eventTime;
		send(MotionEvent.obtain(down, eventTime, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= steps; i++) {
			eventTime += stepMillis;
			send(MotionEvent.obtain(down, eventTime, MotionEvent.ACTION_MOVE, x + dx * i, y, 0));
		}
		eventTime += stepMillis;
		send(MotionEvent.obtain(down, eventTime, MotionEvent.ACTION_UP, x + dx * steps, y, 0));
		// A one-second gap keeps the next gesture's down well apart from this lift.
		eventTime += 1000;
	}

	/** A tap at a point of the camera, in the camera's units. */
	void tapCamera(float cameraX, float cameraY) throws Exception {
		org.andengine.b.a.a_2 camera = service.l().f();
		// Camera units become surface pixels through the ratios of SURFACE_WIDTH to camera.f() and
		// of SURFACE_HEIGHT to camera.g(). With zero steps the drag is a down and an up at the
		// same point, 50 ms apart.
		drag(cameraX * SURFACE_WIDTH / camera.f(), cameraY * SURFACE_HEIGHT / camera.g(), 0, 0, 50);
	}

	private void send(MotionEvent event) throws Exception {
		// Each event is idled on its own, so the engine has handled it before the next one is
		// sent.
		engine.dispatchPointer(event);
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Ends the frame threads that the wallpaper engines of this and earlier tests left running in
	 * this JVM: they share AppSettings with the next start and would take its settings from it.
	 */
	static void stopFrameLoops() throws InterruptedException {
		// The threads come from a snapshot of the live threads. Each one named frames is
		// interrupted and joined for 20 ms, up to 250 times, so a thread that survives the
		// interrupts is waited on for at most about 5 seconds.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			for (int i = 0; thread.getName().equals("frames") && thread.isAlive() && i < 250; i++) {
				thread.interrupt();
				thread.join(20);
			}
		}
	}

	static SharedPreferences prefs() {
		// The default shared preferences of the Robolectric application; the tests edit these and
		// the service loads them.
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** Waits for a frame that drew the given asset, and returns what that frame drew. */
	Set<String> waitForFrame(String asset) throws Exception {
		// Checks up to 100 times, 100 ms apart, which gives the 10 seconds named in the error.
		for (int i = 0; i < 100; i++) {
			Set<String> drawn = drawn();
			if (drawn.contains(asset)) {
				return drawn;
			}
			runFor(100);
		}
		throw new AssertionError("no frame drew " + asset + " in 10 s, the last drew " + drawn());
	}

	/** The assets that the last frame drew, without their tile numbers. */
	Set<String> drawn() {
		Set<String> assets = new TreeSet<String>();
		for (String entry : service.l().getLastFrame()) {
			// Each entry is an asset path, a space and the rest. A trailing # and digits is
			// removed from the path, so "path#12" and "path#3" both count as "path".
			assets.add(entry.substring(0, entry.indexOf(' ')).replaceFirst("#\\d+$", ""));
		}
		return assets;
	}

	/** The names of the scene's layers, in order. */
	List<String> layers() {
		List<String> names = new ArrayList<String>();
		// Holds the lock of service.l() while reading the entities, so the read does not
		// interleave with code that holds the same lock.
		synchronized (service.l()) {
			for (Object layer : service.scene.getEntities()) {
				names.add(layer.getClass().getSimpleName());
			}
		}
		return names;
	}

	/** The scene's layer of the given class. */
	org.andengine.c.a_2 layer(Class<?> type) {
		synchronized (service.l()) {
			for (Object layer : service.scene.getEntities()) {
				if (type.isInstance(layer)) {
					// Returns the first entity of the type in scene order, or null below if none
					// matches.
					return (org.andengine.c.a_2) layer;
				}
			}
		}
		return null;
	}

	Tire tire() throws Exception {
		// The tire is one of the seasonal layer's children; null is returned if none is a Tire.
		for (Object child : children(layer(SeasonalLayer.class))) {
			if (child instanceof Tire) {
				return (Tire) child;
			}
		}
		return null;
	}

	/** The children of an engine entity. */
	@SuppressWarnings("unchecked")
	static List<org.andengine.c.c_2> children(org.andengine.c.a_2 entity) throws Exception {
		// Reads field p of the entity by reflection and casts it to a list; Field.get returns the
		// field's own list object.
		Field children = org.andengine.c.a_2.class.getDeclaredField("p");
		children.setAccessible(true);
		return (List<org.andengine.c.c_2>) children.get(entity);
	}

	private final class Connection extends IWallpaperConnection.Stub {
		@Override
		public void attachEngine(IWallpaperEngine attached, int displayId) {
			// Keeps the first engine only; a later attach, such as a preview's, leaves the host
			// driving the first.
			if (engine == null) {
				engine = attached;
			}
		}

		/**
		 * The remaining callbacks do nothing, and setWallpaper gives no file.
		 */
		@Override
		public void engineShown(IWallpaperEngine shown) {
		}

		@Override
		public ParcelFileDescriptor setWallpaper(String name) {
			return null;
		}

		@Override
		public void onWallpaperColorsChanged(WallpaperColors colors, int displayId) {
		}

		@Override
		public void onLocalWallpaperColorsChanged(RectF area, WallpaperColors colors, int displayId) {
		}
	}
}

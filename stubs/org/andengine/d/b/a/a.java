/* Stand-in for the missing game engine: the base live wallpaper service. onCreate makes the engine from
 * the engine options and calls the create hook. Its wallpaper engine runs the engine's frames on
 * a thread of its own while its surface lives, hands every touch to a gesture detector and, in
 * camera units, to the scene, and reports visibility changes. */
package org.andengine.d.b.a;

import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.dradeza.android.wallpaper.common.FlingScrollDetector;
import com.dradeza.android.wallpaper.common.ScrollListener;
import com.dradeza.android.wallpaper.common.VisibilityListener;
import com.dradeza.android.wallpaper.common.VisibilityState;

public abstract class a extends WallpaperService {
	/** Milliseconds a frame lasts at least, about 60 frames a second. */
	private static final long FRAME_MILLIS = 16;

	/** The engine. */
	protected org.andengine.b.a_2 b;
	private ScrollListener scrollListener;
	private LiveEngine wallpaperEngine;
	/** The last visibility of any of its wallpaper engines, preview or home. */
	private VisibilityState state = VisibilityState.UNKNOWN;
	/** The wallpaper engines whose surface lives; the frame loop runs while there is one. */
	private int liveSurfaces;

	/** The engine options. */
	public abstract org.andengine.b.c.b b();

	/** The create hook. */
	public abstract void a(org.andengine.e.b pCallback);

	@Override
	public void onCreate() {
		super.onCreate();
		this.b = new org.andengine.b.a_2(this.b());
		// Only one create hook is called, with a callback that carries nothing, unlike AndEngine's
		// service, which calls separate hooks for resources, the scene and populating it, and
		// waits for each callback to report that it has finished.
		this.a(new org.andengine.e.b());
	}

	/** The engine. */
	public org.andengine.b.a_2 l() {
		return this.b;
	}

	/** Sets the listener of the scroll and fling gestures. */
	public void a(ScrollListener pListener) {
		this.scrollListener = pListener;
	}

	/** The current wallpaper engine. */
	public LiveEngine m() {
		return this.wallpaperEngine;
	}

	/** The resume hook, called once a wallpaper engine exists. */
	protected synchronized void d() {
	}

	@Override
	public Engine onCreateEngine() {
		this.wallpaperEngine = new LiveEngine();
		this.d();
		return this.wallpaperEngine;
	}

	/** The wallpaper engine. */
	public class LiveEngine extends Engine {
		private VisibilityListener visibilityListener;
		private GestureDetector gestureDetector;
		private int surfaceWidth;
		private int surfaceHeight;

		/** Sets the listener of the visibility changes. */
		public void a(VisibilityListener pListener) {
			this.visibilityListener = pListener;
		}

		@Override
		public void onCreate(SurfaceHolder pSurfaceHolder) {
			super.onCreate(pSurfaceHolder);
			this.setTouchEventsEnabled(true);
			this.gestureDetector = new GestureDetector(a.this, new FlingScrollDetector(a.this.scrollListener));
		}

		@Override
		public void onVisibilityChanged(boolean pVisible) {
			final boolean preview = this.isPreview();
			final VisibilityState last = a.this.state;
			if (pVisible) {
				a.this.state = preview ? VisibilityState.VISIBLE_ON_PREVIEW : VisibilityState.VISIBLE_ON_HOME;
			} else {
				a.this.state = preview ? VisibilityState.NOT_VISIBLE_FROM_PREVIEW : VisibilityState.NOT_VISIBLE_FROM_HOME;
			}
			if (this.visibilityListener == null) {
				return;
			}
			if (last != VisibilityState.UNKNOWN && preview != (last == VisibilityState.VISIBLE_ON_PREVIEW || last == VisibilityState.NOT_VISIBLE_FROM_PREVIEW)) {
				this.visibilityListener.onPreviewChanged();
			}
			this.visibilityListener.onVisibilityChanged(pVisible);
		}

		@Override
		public void onTouchEvent(MotionEvent pEvent) {
			this.gestureDetector.onTouchEvent(pEvent);
			final org.andengine.b.a.a_2 camera = a.this.b.f();
			if (this.surfaceWidth > 0 && this.surfaceHeight > 0) {
				a.this.b.onTouch(pEvent.getX() * camera.f() / this.surfaceWidth, pEvent.getY() * camera.g() / this.surfaceHeight);
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder pHolder, int pFormat, int pWidth, int pHeight) {
			super.onSurfaceChanged(pHolder, pFormat, pWidth, pHeight);
			this.surfaceWidth = pWidth;
			this.surfaceHeight = pHeight;
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder pHolder) {
			super.onSurfaceCreated(pHolder);
			synchronized (a.this) {
				if (a.this.liveSurfaces++ == 0) {
					final Thread frames = new Thread(a.this::runFrames, "frames");
					frames.setDaemon(true);
					frames.start();
				}
			}
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder pHolder) {
			synchronized (a.this) {
				a.this.liveSurfaces--;
			}
			super.onSurfaceDestroyed(pHolder);
		}
	}

	/** Runs the engine's frames while a surface lives. */
	private void runFrames() {
		long last = System.nanoTime();
		while (this.hasLiveSurface()) {
			final long now = System.nanoTime();
			this.b.onDrawFrame((now - last) / 1.0e9f);
			last = now;
			try {
				Thread.sleep(FRAME_MILLIS);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	private synchronized boolean hasLiveSurface() {
		return this.liveSurfaces > 0;
	}
}

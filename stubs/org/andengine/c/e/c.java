/* Stand-in for the missing game engine: an update handler that logs the frame rate now and then. */
package org.andengine.c.e;

import android.util.Log;

public class c implements org.andengine.b.b.c {
	private float seconds;
	private int frames;

	@Override
	public void a(float pSecondsElapsed) {
		// Logs only a rounded rate, without the shortest and longest frame times that AndEngine's
		// FPSLogger adds.
		this.seconds += pSecondsElapsed;
		this.frames++;
		if (this.seconds >= 5.0f) {
			Log.d("FPSLogger", "FPS: " + Math.round(this.frames / this.seconds));
			this.a();
		}
	}

	@Override
	public void a() {
		this.seconds = 0;
		this.frames = 0;
	}
}

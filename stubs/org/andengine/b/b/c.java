/* Stand-in for the missing game engine: a handler that runs with every frame's update. */
package org.andengine.b.b;

public interface c {
	/** Called each frame with the seconds since the last one. */
	void a(float pSecondsElapsed);

	/** Reset. */
	void a();
}

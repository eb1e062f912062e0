/* Stand-in for the missing game engine: listens for touches on the scene. */
package org.andengine.c.b;

public interface c {
	/** Called with a touch in camera units; returns whether it was handled. */
	boolean a(e pScene, org.andengine.input.a.a_2 pTouchEvent);
}

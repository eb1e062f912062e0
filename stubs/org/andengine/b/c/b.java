/* Stand-in for the missing game engine: the engine options. */
package org.andengine.b.c;

public class b {
	final boolean fullscreen;
	final e orientation;
	final org.andengine.b.c.a.c resolutionPolicy;
	private final org.andengine.b.a.a_2 camera;

	public b(boolean pFullscreen, e pOrientation, org.andengine.b.c.a.c pResolutionPolicy, org.andengine.b.a.a_2 pCamera) {
		this.fullscreen = pFullscreen;
		this.orientation = pOrientation;
		this.resolutionPolicy = pResolutionPolicy;
		this.camera = pCamera;
	}

	public org.andengine.b.a.a_2 getCamera() {
		return this.camera;
	}
}

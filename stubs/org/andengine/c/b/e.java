/* Stand-in for the missing game engine: the scene: the root entity, with a background and a touch listener.
 * It draws its background, then its children. */
package org.andengine.c.b;


public class e extends org.andengine.c.a_2 {
	private org.andengine.c.b.a.c background;
	private boolean backgroundEnabled = true;
	private c touchListener;

	/** Sets whether the background is drawn. */
	public void a(boolean pBackgroundEnabled) {
		this.backgroundEnabled = pBackgroundEnabled;
	}

	/** Sets the touch listener. */
	public void a(c pTouchListener) {
		this.touchListener = pTouchListener;
	}

	/** Sets the background. */
	public void a(org.andengine.c.b.a.c pBackground) {
		this.background = pBackground;
	}

	/** Detaches all children. */
	public void b() {
		this.p = null;
	}

	/** Drops the background. */
	public void t() {
		this.background = null;
	}

	/** Removes the scene's own modifiers. */
	public void u() {
		this.clearModifiers();
	}

	/** Shows the scene again. */
	public void a() {
		this.b(true);
	}

	/** Drops the child scene; the stand-in has none. */
	public void v() {
	}

	/** Drops the touch areas; the stand-in has none, touches go to the listener. */
	public void w() {
	}

	/** One frame's update, run by the engine. */
	public void update(float pSecondsElapsed) {
		this.b(pSecondsElapsed);
	}

	/** A touch in camera units, handed on by the engine to the touch listener. */
	public boolean touch(float pX, float pY) {
		// Only the listener is asked, with a new event each time; AndEngine's scene offers a touch
		// to its child scene and touch areas first.
		return this.touchListener != null && this.touchListener.a(this, new org.andengine.input.a.a_2(pX, pY));
	}

	@Override
	protected void c(org.andengine.opengl.util.e pGLState, org.andengine.b.a.a_2 pCamera) {
		if (this.background != null && this.backgroundEnabled) {
			this.background.draw(pGLState, pCamera);
		}
	}
}

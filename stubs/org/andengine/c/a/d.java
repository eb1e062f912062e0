/* Stand-in for the missing game engine: an entity modifier, run on its entity at every update. */
package org.andengine.c.a;

public interface d {
	/** Runs the modifier for the given seconds on the item; returns the seconds it used. */
	float a(float pSecondsElapsed, Object pItem);

	/** Reset. */
	void a();

	/** Whether it has finished. */
	boolean b();

	/** Whether it is removed once finished. */
	boolean c();

	/** Duration in seconds. */
	float d();

	/** Adds a listener. */
	void a(org.andengine.f.h.g pListener);

	/** Removes a listener. */
	boolean b(org.andengine.f.h.g pListener);
}

/* Stand-in for the missing game engine: what the engine's modifiers share: a duration that runs out,
 * and the listeners. A plain one moves a sprite's value in a line over the duration. */
package org.andengine.c.a;

import java.util.ArrayList;
import java.util.List;

public abstract class TimedModifier implements d {
	private final float duration;
	private final float from;
	private final float to;
	private float elapsed;
	/**
	 * The listeners are only stored; AndEngine's modifiers tell their listeners when they start
	 * and finish, which never happens here.
	 */
	private final List<org.andengine.f.h.g> listeners = new ArrayList<org.andengine.f.h.g>();

	protected TimedModifier(float pDuration, float pFrom, float pTo) {
		this.duration = pDuration;
		this.from = pFrom;
		this.to = pTo;
	}

	/** Sets the sprite's value at the given share of the duration, 0 to 1. */
	protected void apply(org.andengine.c.d.e pSprite, float pProgress) {
	}

	/** The value from pFrom to pTo at the given share. */
	protected static float between(float pFrom, float pTo, float pProgress) {
		return pFrom + (pTo - pFrom) * pProgress;
	}

	/** The modifier's own value at the given share. */
	protected float value(float pProgress) {
		return between(this.from, this.to, pProgress);
	}

	@Override
	public float a(float pSecondsElapsed, Object pItem) {
		final float used = Math.max(0, Math.min(pSecondsElapsed, this.duration - this.elapsed));
		this.elapsed += used;
		// The item must be a sprite here; AndEngine's modifiers accept any entity.
		this.apply((org.andengine.c.d.e) pItem, this.duration <= 0 ? 1.0f : this.elapsed / this.duration);
		return used;
	}

	@Override
	public void a() {
		this.elapsed = 0;
	}

	@Override
	public boolean b() {
		return this.elapsed >= this.duration;
	}

	@Override
	public boolean c() {
		return true;
	}

	@Override
	public float d() {
		return this.duration;
	}

	@Override
	public void a(org.andengine.f.h.g pListener) {
		this.listeners.add(pListener);
	}

	@Override
	public boolean b(org.andengine.f.h.g pListener) {
		return this.listeners.remove(pListener);
	}
}

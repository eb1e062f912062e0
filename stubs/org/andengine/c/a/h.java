/* Stand-in for the missing game engine: runs two modifiers side by side. */
package org.andengine.c.a;

public class h extends TimedModifier {
	protected final d first;
	protected final d second;

	public h(d pFirst, d pSecond) {
		this(Math.max(pFirst.d(), pSecond.d()), pFirst, pSecond);
	}

	protected h(float pDuration, d pFirst, d pSecond) {
		super(pDuration, 0, 0);
		this.first = pFirst;
		this.second = pSecond;
	}

	@Override
	public float a(float pSecondsElapsed, Object pItem) {
		final float usedFirst = this.first.b() ? 0 : this.first.a(pSecondsElapsed, pItem);
		final float usedSecond = this.second.b() ? 0 : this.second.a(pSecondsElapsed, pItem);
		return Math.max(usedFirst, usedSecond);
	}

	@Override
	public void a() {
		this.first.a();
		this.second.a();
	}

	@Override
	public boolean b() {
		return this.first.b() && this.second.b();
	}
}

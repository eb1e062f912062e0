/* Stand-in for the missing game engine: runs two modifiers one after the other. */
package org.andengine.c.a;

public class k extends h {
	public k(d pFirst, d pSecond) {
		super(pFirst.d() + pSecond.d(), pFirst, pSecond);
	}

	@Override
	public float a(float pSecondsElapsed, Object pItem) {
		float used = this.first.b() ? 0 : this.first.a(pSecondsElapsed, pItem);
		if (this.first.b() && !this.second.b()) {
			used += this.second.a(pSecondsElapsed - used, pItem);
		}
		return used;
	}
}

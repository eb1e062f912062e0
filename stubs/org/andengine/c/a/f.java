/* Stand-in for the missing game engine: repeats a modifier for ever. */
package org.andengine.c.a;

public class f extends TimedModifier {
	private final d modifier;

	public f(d pModifier) {
		super(-1, 0, 0);
		this.modifier = pModifier;
	}

	@Override
	public float a(float pSecondsElapsed, Object pItem) {
		float left = pSecondsElapsed;
		float used;
		do {
			used = this.modifier.a(left, pItem);
			left -= used;
			if (this.modifier.b()) {
				this.modifier.a();
			}
		} while (left > 0 && used > 0);
		return pSecondsElapsed;
	}

	@Override
	public void a() {
		this.modifier.a();
	}

	@Override
	public boolean b() {
		return false;
	}
}

/* Stand-in for the missing game engine: a modifier that moves x. */
package org.andengine.c.a;

public class j extends TimedModifier {
	private final float from;
	private final float to;

	public j(float pDuration, float pFrom, float pTo) {
		super(pDuration);
		this.from = pFrom;
		this.to = pTo;
	}

	@Override
	protected void apply(org.andengine.c.d.e pSprite, float pProgress) {
		pSprite.g(between(this.from, this.to, pProgress));
	}
}

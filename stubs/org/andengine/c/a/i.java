/* Stand-in for the missing game engine: a rotation modifier, in degrees. */
package org.andengine.c.a;

public class i extends TimedModifier {
	private final float from;
	private final float to;

	public i(float pDuration, float pFrom, float pTo) {
		super(pDuration);
		this.from = pFrom;
		this.to = pTo;
	}

	@Override
	protected void apply(org.andengine.c.d.e pSprite, float pProgress) {
		pSprite.i(between(this.from, this.to, pProgress));
	}
}

/* Stand-in for the missing game engine: an alpha modifier. */
package org.andengine.c.a;

public class a extends TimedModifier {
	private final float from;
	private final float to;

	public a(float pDuration, float pFrom, float pTo) {
		super(pDuration);
		this.from = pFrom;
		this.to = pTo;
	}

	@Override
	protected void apply(org.andengine.c.d.e pSprite, float pProgress) {
		pSprite.l(between(this.from, this.to, pProgress));
	}
}

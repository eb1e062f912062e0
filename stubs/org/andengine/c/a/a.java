/* Stand-in for the missing game engine: an alpha modifier. */
package org.andengine.c.a;

public class a extends TimedModifier {
	public a(float pDuration, float pFrom, float pTo) {
		super(pDuration, pFrom, pTo);
	}

	@Override
	protected void apply(org.andengine.c.d.e pSprite, float pProgress) {
		pSprite.l(this.value(pProgress));
	}
}

/* Stand-in for the missing game engine: a rotation modifier, in degrees. */
package org.andengine.c.a;

public class i extends TimedModifier {
	public i(float pDuration, float pFrom, float pTo) {
		super(pDuration, pFrom, pTo);
	}

	@Override
	protected void apply(org.andengine.c.d.e pSprite, float pProgress) {
		pSprite.i(this.value(pProgress));
	}
}

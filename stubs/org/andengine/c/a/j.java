/* Stand-in for the missing game engine: a modifier that moves x. */
package org.andengine.c.a;

public class j extends TimedModifier {
	public j(float pDuration, float pFrom, float pTo) {
		super(pDuration, pFrom, pTo);
	}

	@Override
	protected void apply(org.andengine.c.d.e pSprite, float pProgress) {
		pSprite.g(this.value(pProgress));
	}
}

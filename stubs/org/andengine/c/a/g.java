/* Stand-in for the missing game engine: a modifier that moves x and y. */
package org.andengine.c.a;

public class g extends TimedModifier {
	private final float fromY;
	private final float toY;

	public g(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
		super(pDuration, pFromX, pToX);
		this.fromY = pFromY;
		this.toY = pToY;
	}

	@Override
	protected void apply(org.andengine.c.d.e pSprite, float pProgress) {
		pSprite.b(this.value(pProgress), between(this.fromY, this.toY, pProgress));
	}
}

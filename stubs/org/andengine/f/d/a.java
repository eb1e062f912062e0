/* Stand-in for the missing game engine: a colour. */
package org.andengine.f.d;

/**
 * There is no alpha, unlike AndEngine's Color, which holds one too.
 */
public class a {
	/** White. */
	public static final a c = new a(1.0f, 1.0f, 1.0f);

	private final float red;
	private final float green;
	private final float blue;

	public a(float pRed, float pGreen, float pBlue) {
		this.red = pRed;
		this.green = pGreen;
		this.blue = pBlue;
	}

	/** Red. */
	public float a() {
		return this.red;
	}

	/** Green. */
	public float b() {
		return this.green;
	}

	/** Blue. */
	public float c() {
		return this.blue;
	}
}

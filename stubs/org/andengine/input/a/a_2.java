/* Stand-in for the missing game engine: a touch on the scene, in camera units. */
package org.andengine.input.a;

/**
 * Only a position, with no action or pointer id as in AndEngine's TouchEvent.
 */
public class a_2 {
	private final float x;
	private final float y;

	public a_2(float pX, float pY) {
		this.x = pX;
		this.y = pY;
	}

	/** X. */
	public float b() {
		return this.x;
	}

	/** Y. */
	public float c() {
		return this.y;
	}
}

/* Stand-in for the missing game engine: the camera, a rectangle in scene units. */
package org.andengine.b.a;

public class a_2 {
	private final float x;
	private final float y;
	private final float width;
	private final float height;

	public a_2(float pX, float pY, float pWidth, float pHeight) {
		this.x = pX;
		this.y = pY;
		this.width = pWidth;
		this.height = pHeight;
	}

	/** Width. */
	public float f() {
		return this.width;
	}

	/** Height. */
	public float g() {
		return this.height;
	}

	/** Centre x. */
	public float j() {
		return this.x + this.width / 2.0f;
	}
}

/* Stand-in for the missing game engine: a shape of the parallax background, with its parallax factor. */
package org.andengine.c.b.a;

public class d {
	final float factor;
	final org.andengine.c.c.a shape;

	public d(float pFactor, org.andengine.c.c.a pShape) {
		this.factor = pFactor;
		this.shape = pShape;
	}
}

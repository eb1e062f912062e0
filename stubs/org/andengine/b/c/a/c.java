/* Stand-in for the missing game engine: the resolution policy, a fixed aspect ratio. */
package org.andengine.b.c.a;

public class c {
	final float ratio;

	public c(float pRatio) {
		this.ratio = pRatio;
	}
}

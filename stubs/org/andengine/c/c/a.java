/* Stand-in for the missing game engine: a shape: an entity with a size and a scale. */
package org.andengine.c.c;

public abstract class a extends org.andengine.c.a_2 {
	protected float scale = 1.0f;

	/** The unscaled width. */
	public abstract float g();

	/** Width times scale. */
	public float e() {
		return this.g() * this.scale;
	}
}

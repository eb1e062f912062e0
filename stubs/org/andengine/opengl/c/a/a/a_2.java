/* Stand-in for the missing game engine: a bitmap texture atlas of a given size and pixel format. */
package org.andengine.opengl.c.a.a;

public class a_2 {
	private final int width;
	private final int height;
	final org.andengine.opengl.c.b.a pixelFormat;

	public a_2(org.andengine.opengl.c.TextureManager pManager, int pWidth, int pHeight) {
		this(pManager, pWidth, pHeight, org.andengine.opengl.c.b.a.RGBA_8888);
	}

	/**
	 * The manager is ignored, unlike AndEngine's atlas, which keeps it so that it can load itself.
	 */
	public a_2(org.andengine.opengl.c.TextureManager pManager, int pWidth, int pHeight, org.andengine.opengl.c.b.a pPixelFormat) {
		this.width = pWidth;
		this.height = pHeight;
		this.pixelFormat = pPixelFormat;
	}

	/** Width. */
	public int a() {
		return this.width;
	}

	/** Height. */
	public int b() {
		return this.height;
	}
}

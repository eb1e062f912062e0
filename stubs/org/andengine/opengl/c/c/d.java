/* Stand-in for the missing game engine: a texture region of one whole image. */
package org.andengine.opengl.c.c;

public class d implements b {
	private final String assetPath;
	private final float width;
	private final float height;

	public d(String pAssetPath, float pWidth, float pHeight) {
		this.assetPath = pAssetPath;
		this.width = pWidth;
		this.height = pHeight;
	}

	@Override
	public String getAssetPath() {
		return this.assetPath;
	}

	@Override
	public float getWidth() {
		return this.width;
	}

	@Override
	public float getHeight() {
		return this.height;
	}
}

/* Stand-in for the missing game engine: a tiled texture region; its size is the size of one tile. */
package org.andengine.opengl.c.c;

public class f extends d implements c {
	private final int tileCount;

	public f(String pAssetPath, float pImageWidth, float pImageHeight, int pColumns, int pRows) {
		super(pAssetPath, pImageWidth / pColumns, pImageHeight / pRows);
		this.tileCount = pColumns * pRows;
	}

	@Override
	public int getTileCount() {
		return this.tileCount;
	}
}

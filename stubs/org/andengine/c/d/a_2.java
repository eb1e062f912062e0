/* Stand-in for the missing game engine: an animated sprite: one tile of a tiled region, stepping through the
 * tiles in a loop. */
package org.andengine.c.d;

public class a_2 extends e {
	private long[] durations;
	private int[] tiles;
	private int step;
	private long stepMillis;
	private int currentTile;

	public a_2(float pX, float pY, org.andengine.opengl.c.c.c pRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pRegion, pVertexBufferObjectManager);
	}

	/** Animates through all tiles, each shown for the given milliseconds. */
	public void a(long pTileDuration) {
		final int count = ((org.andengine.opengl.c.c.c) this.region).getTileCount();
		final long[] durations = new long[count];
		final int[] tiles = new int[count];
		for (int i = 0; i < count; i++) {
			durations[i] = pTileDuration;
			tiles[i] = i;
		}
		this.a(durations, tiles);
	}

	/** Animates through the given tiles, each shown for its duration in milliseconds. */
	public void a(long[] pDurations, int[] pTiles) {
		// There is no length check here; AndEngine throws an IllegalArgumentException when the
		// durations and the tiles differ in number.
		this.durations = pDurations;
		this.tiles = pTiles;
		this.step = 0;
		this.stepMillis = 0;
		this.currentTile = pTiles[0];
	}

	@Override
	protected void b(float pSecondsElapsed) {
		if (this.tiles != null) {
			this.stepMillis += Math.round(pSecondsElapsed * 1000.0f);
			while (this.stepMillis >= this.durations[this.step] && this.durations[this.step] > 0) {
				this.stepMillis -= this.durations[this.step];
				this.step = (this.step + 1) % this.tiles.length;
			}
			this.currentTile = this.tiles[this.step];
		}
		super.b(pSecondsElapsed);
	}

	@Override
	protected void c(org.andengine.opengl.util.e pGLState, org.andengine.b.a.a_2 pCamera) {
		pGLState.draw(this.region.getAssetPath() + "#" + this.currentTile, this.n(), this.o());
	}
}

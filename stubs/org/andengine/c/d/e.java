/* Stand-in for the missing game engine: a sprite: an image of a texture region, with position, rotation,
 * scale, alpha, colour and flip. Drawn, a visible sprite records its asset and position. */
package org.andengine.c.d;

public class e extends org.andengine.c.c.a {
	protected final org.andengine.opengl.c.c.b region;
	private final float width;
	private final float height;
	private float x;
	private float y;
	private float rotation;
	private float rotationCenterY;
	private float alpha = 1.0f;
	private float red = 1.0f;
	private float green = 1.0f;
	private float blue = 1.0f;
	private boolean flippedHorizontal;
	private boolean flippedVertical;

	public e(float pX, float pY, org.andengine.opengl.c.c.b pRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		// A null region gives a size of 0 here; AndEngine's sprite reads the region's size and
		// throws on null.
		this(pX, pY, pRegion == null ? 0 : pRegion.getWidth(), pRegion == null ? 0 : pRegion.getHeight(), pRegion, pVertexBufferObjectManager);
	}

	public e(float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.c.c.b pRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		this.x = pX;
		this.y = pY;
		this.width = pWidth;
		this.height = pHeight;
		this.region = pRegion;
	}

	@Override
	public float g() {
		return this.width;
	}

	/** Height. */
	public float h() {
		return this.height;
	}

	/** X. */
	public float n() {
		return this.x;
	}

	/** Y. */
	public float o() {
		return this.y;
	}

	/** Sets x. */
	public void g(float pX) {
		this.x = pX;
	}

	/** Sets y. */
	public void h(float pY) {
		this.y = pY;
	}

	/** Sets the position. */
	public void b(float pX, float pY) {
		this.x = pX;
		this.y = pY;
	}

	/** Sets the rotation, in degrees. */
	public void i(float pRotation) {
		this.rotation = pRotation;
	}

	/** Sets the y of the rotation centre. */
	public void j(float pRotationCenterY) {
		this.rotationCenterY = pRotationCenterY;
	}

	/** Sets the scale. */
	public void k(float pScale) {
		this.scale = pScale;
	}

	/** Scale. */
	public float p() {
		return this.scale;
	}

	/** Sets the alpha. */
	public void l(float pAlpha) {
		this.alpha = pAlpha;
	}

	/** Alpha. */
	public float q() {
		return this.alpha;
	}

	/** Sets the colour. */
	public void a(float pRed, float pGreen, float pBlue) {
		this.red = pRed;
		this.green = pGreen;
		this.blue = pBlue;
	}

	/** Sets the colour. */
	public void a(org.andengine.f.d.a pColor) {
		this.a(pColor.a(), pColor.b(), pColor.c());
	}

	/** Sets the flips. */
	public void a(boolean pFlippedHorizontal, boolean pFlippedVertical) {
		this.flippedHorizontal = pFlippedHorizontal;
		this.flippedVertical = pFlippedVertical;
	}

	/**
	 * Only the asset and x, y are recorded; rotation, scale, alpha, colour and flips, which
	 * AndEngine applies, change nothing here.
	 */
	@Override
	protected void c(org.andengine.opengl.util.e pGLState, org.andengine.b.a.a_2 pCamera) {
		pGLState.draw(this.region.getAssetPath(), this.x, this.y);
	}
}

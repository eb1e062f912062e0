/* Stand-in for the missing game engine: a parallax background: a colour and the shapes drawn over it. */
package org.andengine.c.b.a;

import java.util.ArrayList;
import java.util.List;

public class c {
	final float red;
	final float green;
	final float blue;
	private final List<d> entities = new ArrayList<d>();

	public c(float pRed, float pGreen, float pBlue) {
		this.red = pRed;
		this.green = pGreen;
		this.blue = pBlue;
	}

	/** Adds a shape. */
	public void a(d pEntity) {
		this.entities.add(pEntity);
	}

	/** Draws the shapes, each moved by its factor times the camera's offset. */
	public void draw(org.andengine.opengl.util.e pGLState, org.andengine.b.a.a_2 pCamera) {
		// Each shape is drawn once; AndEngine's parallax background repeats it across the camera's
		// width.
		for (final d entity : this.entities) {
			pGLState.j();
			pGLState.a(-entity.factor * (pCamera.j() - pCamera.f() / 2.0f), 0, 0);
			entity.shape.a(pGLState, pCamera);
			pGLState.k();
		}
	}
}

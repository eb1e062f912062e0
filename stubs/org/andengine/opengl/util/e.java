/* Stand-in for the missing game engine: the GL state of one frame. The plain renderer keeps a translation
 * stack and records, for every sprite drawn, its asset and its position on the screen. */
package org.andengine.opengl.util;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class e {
	private final Deque<float[]> stack = new ArrayDeque<float[]>();
	private float translateX;
	private float translateY;
	private final List<String> drawn = new ArrayList<String>();

	/** Pushes the current translation. */
	public void j() {
		this.stack.push(new float[] { this.translateX, this.translateY });
	}

	/** Pops the translation pushed last. */
	public void k() {
		final float[] top = this.stack.pop();
		this.translateX = top[0];
		this.translateY = top[1];
	}

	/** Translates what is drawn next. */
	public void a(float pX, float pY, float pZ) {
		// Z is ignored, unlike AndEngine's GLState, which applies it to the model-view matrix.
		this.translateX += pX;
		this.translateY += pY;
	}

	/** Records an image drawn at the given position, moved by the current translation. */
	public void draw(String pAsset, float pX, float pY) {
		this.drawn.add(pAsset + " " + Math.round(this.translateX + pX) + "," + Math.round(this.translateY + pY));
	}

	/** What this frame drew: one "asset x,y" entry an image. */
	public List<String> getDrawn() {
		return this.drawn;
	}
}

/* Stand-in for the missing game engine: an entity with children and modifiers. */
package org.andengine.c;

import java.util.ArrayList;
import java.util.List;

public class a_2 implements c_2 {
	/** The children, null until the first one is attached. */
	protected List<c_2> p;
	private final List<org.andengine.c.a.d> modifiers = new ArrayList<org.andengine.c.a.d>();
	private boolean visible = true;

	@Override
	public void b(boolean pVisible) {
		this.visible = pVisible;
	}

	/** Attaches a child. */
	public void b(c_2 pChild) {
		if (this.p == null) {
			this.p = new ArrayList<c_2>();
		}
		this.p.add(pChild);
	}

	/** Registers a modifier, run on every update. */
	public void a(org.andengine.c.a.d pModifier) {
		this.modifiers.add(pModifier);
	}

	/** Removes the modifiers. */
	protected void clearModifiers() {
		this.modifiers.clear();
	}

	/** Updates the own modifiers, then the children. */
	protected void b(float pSecondsElapsed) {
		for (int i = 0; i < this.modifiers.size(); i++) {
			final org.andengine.c.a.d modifier = this.modifiers.get(i);
			modifier.a(pSecondsElapsed, this);
			if (modifier.b() && modifier.c()) {
				this.modifiers.remove(i--);
			}
		}
		if (this.p != null) {
			for (int i = 0; i < this.p.size(); i++) {
				final c_2 child = this.p.get(i);
				if (child instanceof a_2) {
					((a_2) child).b(pSecondsElapsed);
				}
			}
		}
	}

	@Override
	public void a(org.andengine.opengl.util.e pGLState, org.andengine.b.a.a_2 pCamera) {
		if (this.visible) {
			this.b(pGLState, pCamera);
		}
	}

	/** Draws this entity, then its children. */
	protected void b(org.andengine.opengl.util.e pGLState, org.andengine.b.a.a_2 pCamera) {
		// No transform is applied, so children are recorded at their own coordinates; AndEngine
		// applies the entity's position, rotation and scale before drawing.
		this.c(pGLState, pCamera);
		if (this.p != null) {
			for (int i = 0; i < this.p.size(); i++) {
				this.p.get(i).a(pGLState, pCamera);
			}
		}
	}

	/** Draws this entity itself; a plain entity shows nothing. */
	protected void c(org.andengine.opengl.util.e pGLState, org.andengine.b.a.a_2 pCamera) {
	}
}

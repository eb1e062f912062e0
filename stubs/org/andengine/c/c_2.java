/* Stand-in for the missing game engine: an entity of the scene. */
package org.andengine.c;

public interface c_2 {
	/** Shows (true) or hides (false) the entity. */
	void b(boolean pVisible);

	/** Draws the entity, if it is visible. */
	void a(org.andengine.opengl.util.e pGLState, org.andengine.b.a.a_2 pCamera);
}

/* Stand-in for the missing game engine: a handler that runs with every frame's draw. */
package org.andengine.b.b;

public interface b {
	void a(org.andengine.opengl.util.e pGLState, org.andengine.b.a.a_2 pCamera);
}

/* Stand-in for the missing game engine: the texture manager. It holds the atlases that are loaded. */
package org.andengine.opengl.c;

import java.util.ArrayList;
import java.util.List;

public class TextureManager {
	private final List<org.andengine.opengl.c.a.a.a_2> loaded = new ArrayList<org.andengine.opengl.c.a.a.a_2>();

	/** Loads an atlas. */
	public synchronized void a(org.andengine.opengl.c.a.a.a_2 pAtlas) {
		// Only records the atlas, unlike AndEngine, which sends it to the GPU on the next frame.
		this.loaded.add(pAtlas);
	}

	/** Unloads all atlases. */
	public synchronized void c() {
		this.loaded.clear();
	}

	/** Reloads the atlases that are loaded; the plain renderer keeps no pixels to upload again. */
	public synchronized void a() {
	}
}

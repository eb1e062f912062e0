/* Stand-in for the missing game engine: a tiled texture region: an image cut into equal tiles. */
package org.andengine.opengl.c.c;

public interface c extends b {
	int getTileCount();
}

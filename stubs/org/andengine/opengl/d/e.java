/* Stand-in for the missing game engine: the vertex-buffer manager; the plain renderer needs no buffers. */
package org.andengine.opengl.d;

public class e {
}

/* Stand-in for the missing game engine: a texture region: an image of the assets, in an atlas. */
package org.andengine.opengl.c.c;

public interface b {
	String getAssetPath();

	float getWidth();

	float getHeight();
}

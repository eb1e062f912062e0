/* Stand-in for the missing game engine: the pixel format of a texture. */
package org.andengine.opengl.c.b;

/**
 * There are fewer formats than AndEngine's PixelFormat, which also has others such as RGBA_5551.
 */
public enum a {
	RGBA_8888, RGB_565, RGBA_4444, A_8
}

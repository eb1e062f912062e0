/* Stand-in for the missing game engine: the screen orientation. */
package org.andengine.b.c;

public enum e {
	PORTRAIT_FIXED
}

/* Stand-in for the missing game engine: a modifier listener; it declares nothing. */
package org.andengine.f.h;

/**
 * Declares nothing, unlike AndEngine's modifier listener, which is told when a modifier starts and
 * finishes.
 */
public interface g {
}

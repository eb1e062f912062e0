/* Stand-in for the missing game engine: what the service hands its create hook; it carries nothing. */
package org.andengine.e;

public class b {
}

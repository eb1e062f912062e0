package com.dradeza.android.wallpaper.mysummertree.particles.snow;

/** Depth layer of a snowflake. */
public enum SnowDepth {
	/**
	 * Ordered from farthest to nearest; Snowflake switches on each value.
	 */
	FAR, MIDDLE, NEAR
}

/*
 * Each frame, unless more than a quarter second has elapsed or the entity is not an e, passes the
 * fixed alpha to l. It then moves the value read from p toward maxScale or minScale by step times
 * the elapsed seconds. At either bound it clamps the value and reverses direction.
 */
package com.dradeza.android.wallpaper.mysummertree.particles.star;

import java.util.Random;

import org.andengine.c.a.d;
import org.andengine.c.c_2;
import org.andengine.c.d.e;
import org.andengine.f.h.g;

/** Twinkles the sprite by growing and shrinking it between two scales. **/
public class StarTwinkleModifier implements d {	
	/**
	 * Starts false, so the first frames shrink toward minScale.
	 */
	private boolean rising = false;
	private float minScale, maxScale;
	private float step;
	private float alpha;
	private Random random = new Random();
	
	public StarTwinkleModifier(float minScale, float maxScale) {
		this.minScale = minScale;
		this.maxScale = maxScale;
		// step is 0.33 to under 0.66 per second; e.g. value 0.5, step 0.4 and 0.1 s while rising
		// give 0.54.
		step = 0.33f + random.nextFloat() * 0.33f;
		// alpha is 0.6 to under 1.0, drawn once and fixed for this instance.
		alpha = 0.6f + random.nextFloat() * 0.4f;
	}

	@Override
	public final void a(final g pEntityModifierListener) {
		throw new RuntimeException("Function not implemented! (addModifierListener(...))");
	}

	@Override
	public final boolean b(final g pEntityModifierListener) {
		return false; //No listeners
	}

	@Override
	public void a() { }	

	@Override
	public float a(float pSecondsElapsed, Object pItem) {
		return this.a(pSecondsElapsed, (c_2) pItem);
	}

	/** Grows or shrinks the sprite each frame. */
	public final float a(final float pSecondsElapsed, final c_2 pEntity) {
		if (pSecondsElapsed > 1.0f/4) return 50; //Can skip a frame
		if (!(pEntity instanceof e)) return 50;
		
		e sprite = (e)pEntity;
		
		sprite.l(alpha); //Translucent
		
		if (rising) { //Growing
			float newScale = sprite.p() + (step * pSecondsElapsed);
			
			if (newScale > maxScale) {
				newScale = maxScale;
				rising = false;
			}
			
			sprite.k(newScale);
		}
		else { //Shrinking
			float newScale = sprite.p() - (step * pSecondsElapsed);
			
			if (newScale < minScale) {
				newScale = minScale;
				rising = true;
			}
			
			sprite.k(newScale);
		}
		// Always returns 50; d returns -1, and adding a listener throws.
		return 50;
	}

	@Override
	public final boolean b() {
		return false;
	}

	@Override
	public final boolean c() {
		return false;
	}

	@Override
	public final float d() {
		return -1;
	}
}

package com.dradeza.android.wallpaper.mysummertree.particles.snow;

import java.util.Random;

import org.andengine.c.a.d;
import org.andengine.c.c_2;
import org.andengine.c.d.e;
import org.andengine.f.h.g;

/** Sways the sprite back and forth on the X axis while it falls, and sets its scale. **/
public class SnowDriftModifier implements d {
	private float swaySpeed, fallSpeed;
	private float minSway, maxSway; //X range the sprite sways between
	private float minY, maxY;
	private float scale;
	private boolean driftingRight = true, firstFrame = true;
	private Random random = new Random();
	
	public SnowDriftModifier(float swaySpeed, float fallSpeed, float minSway, float maxSway, float minY, float maxY, float minScale, float maxScale) {
		this.swaySpeed = swaySpeed;
		this.fallSpeed = fallSpeed;
		this.minSway = minSway;
		this.maxSway = maxSway;
		this.minY = minY;
		this.maxY = maxY;
		// Drawn once per instance and reused every frame; e.g. minScale 0.8 and maxScale 1.2 give
		// 0.8 up to just under 1.2.
		scale = random.nextFloat() * Math.abs(maxScale - minScale)  + minScale; //Random scale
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

	/** Scales the sprite and changes its x and y coords. */
	public final float a(final float pSecondsElapsed, final c_2 pEntity) {
		// Frames over 0.25 s are dropped, so a stall does not move the flake far in one step.
		if (pSecondsElapsed > 1.0f/4) return 50; //Can skip a frame
		if (!(pEntity instanceof e)) return 50;
		
		e sprite = (e)pEntity;
		
		//Scale.
		sprite.k(scale);
		
		//Random starting height
		if (firstFrame) {
			// firstFrame is per instance; a modifier shared by several flakes would only place the
			// first one.
			sprite.h(minY + random.nextFloat() * Math.abs(maxY-minY));
			firstFrame = false;
		}
		
		if (driftingRight) { //Drifting toward +x
			sprite.g(sprite.n() + swaySpeed * pSecondsElapsed);
			
			// Snowflake passes swaySpeed 0, so X never changes there and driftingRight stays true.
			if (sprite.n() >= maxSway) {
				driftingRight = false;
			}
		}
		else { //Drifting toward -x
			sprite.g(sprite.n() - swaySpeed * pSecondsElapsed);
		
			if (sprite.n() <= minSway) {
				driftingRight = true;
			}
		}
		
		//Fall down
		sprite.h(sprite.o() + fallSpeed * pSecondsElapsed);
		
		//If pass the screen, return to top
		if (sprite.o() >= maxY) {
			// Wrapping to minY keeps each flake falling forever instead of being removed.
			sprite.h(minY);
		}
		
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

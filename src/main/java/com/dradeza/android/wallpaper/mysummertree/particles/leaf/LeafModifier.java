package com.dradeza.android.wallpaper.mysummertree.particles.leaf;

import java.util.Random;

import org.andengine.c.a.d;
import org.andengine.c.c_2;
import org.andengine.c.d.e;
import org.andengine.f.h.g;

/** Sways the sprite back and forth on the X axis while it falls, and sets its scale. **/
public class LeafModifier implements d {
	private float swaySpeed, fallSpeed;
	private float minSway, maxSway; //X range the sprite sways between
	private float minY, maxY;
	private float scale;
	private boolean driftingRight = true, firstFrame = true;
	private Random random = new Random();
	
	public LeafModifier(float swaySpeed, float fallSpeed, float minSway, float maxSway, float minY, float maxY, float minScale, float maxScale) {
		this.swaySpeed = swaySpeed;
		this.fallSpeed = fallSpeed;
		this.minSway = minSway;
		this.maxSway = maxSway;
		this.minY = minY;
		this.maxY = maxY;
		// Drawn once, so the same value is applied on every frame; e.g. minScale 0.5 and maxScale
		// 1.5 give a value from 0.5 up to just under 1.5.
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
		// Frames longer than a quarter second are ignored, so a stall never moves the leaf far in
		// one jump.
		if (pSecondsElapsed > 1.0f/4) return 50; //Can skip a frame
		if (!(pEntity instanceof e)) return 50;

		e sprite = (e)pEntity;
		
		//Scale.
		sprite.k(scale);

		//Random starting height
		if (firstFrame) {
			// firstFrame belongs to this instance, so each leaf needs its own modifier or only the
			// first gets a random height.
			sprite.h(minY + (random.nextFloat() * Math.abs(maxY-minY)) );
			firstFrame = false;
		}

		if (driftingRight) { //Drifting toward +x
			sprite.g( sprite.n() + swaySpeed * pSecondsElapsed);
			
			// Direction flips only after X reaches maxSway, so X can overshoot by up to one
			// frame's step.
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
			// Wrapping to minY keeps the leaf cycling forever instead of leaving the screen.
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

package com.dradeza.android.wallpaper.mysummertree.butterflies;

import java.util.Random;

import org.andengine.c.a.d;
import org.andengine.c.c_2;
import org.andengine.c.d.a_2;
import org.andengine.f.h.g;

/**
 * Class to move a {@link Butterfly} in the scene,
 * ensuring that the butterfly flaps its wings.
 */
public class ButterflyFlightModifier implements d {
    /**
     * With bounce false, the sprite wraps between minX and maxX instead of turning around at them.
     */
    private boolean bounce = false;
    private boolean movingForward = true;
    private boolean flapping = false;
    private float flapTimer = 0.0f;
    /**
     * 0.16350001 × 400 gives 65.4 units per second of flap movement in either phase.
     */
    private float flapSpeed = 400.0f;

    private float minX;
    private float maxX;
    private float minFlapY;
    private float maxFlapY;

    private float initialSpeed;
    private float speed;
    private float initialVerticalSpeed;
    private float verticalSpeed;

    private Random random = new Random();

    /**
     * Initializes a new instance of this modifier with the specified parameters.
     */
    public ButterflyFlightModifier(float speed, float minX, float maxX,
            float minFlapY, float maxFlapY, boolean bounce, boolean movingForward) {
		this.initialSpeed = speed;
		this.speed = speed;
		this.initialVerticalSpeed = 0.0f;
		this.verticalSpeed = 0.0f;
		this.minX = minX;
		this.maxX = maxX;
		this.minFlapY = minFlapY;
		this.maxFlapY = maxFlapY;
		this.bounce = bounce;
		this.movingForward = movingForward;
	}

	@Override
	public float a(float pSecondsElapsed, Object pItem) {
		return update(pSecondsElapsed, (c_2)pItem);
	}

	/**
	 * Frames longer than 0.25 s, and items that are not a_2, are skipped without moving anything.
	 * 50 is returned in either case.
	 */
	public final float update(final float dt, final c_2 item) {
		// Check
		if (dt > 0.25f || !(item instanceof a_2))
		    return 50.0f;

		// Extract sprite
		final a_2 sprite = (a_2)item;

		// Update sprite vertical speed
		if (movingForward) {
    		sprite.a(false, false);
    		sprite.g(sprite.n() + speed * dt);
    		// Without bounce the overshoot carries over: with minX 0 and maxX 480, a value of 485
    		// becomes 5.
    		if (sprite.n() > maxX) {
        		if (bounce)
        		    movingForward = false;
        		else
        			sprite.g(minX + (sprite.n() - maxX));
    		}
		} else {
    		sprite.a(true, false);
    		sprite.g(sprite.n() - speed * dt);
    		// With minX 0 and maxX 480, a value of -3 becomes 477.
    		if (sprite.n() < minX) {
        		if (bounce)
        		    movingForward = true;
        		else
        			sprite.g(maxX - (minX - sprite.n()));
    		}
		}

		// Update flapping timer
		flapTimer -= dt;

		// Switch flapping state and update arc height based on the flapSpeed parameter
		if (!flapping) {
    		// The two phases alternate every 0.5 to 1.0 s. The frame that switches phase zeroes
    		// verticalSpeed, so it adds no movement.
    		verticalSpeed = 0.16350001f * flapSpeed;
    		if (flapTimer <= 0.0f) {
        		flapping = true;
        		flapTimer = (random.nextFloat() * 0.5f) + 0.5f;
        		verticalSpeed = 0.0f;
    		}
		} else {
    		verticalSpeed = -0.16350001f * flapSpeed;
    		if (flapTimer <= 0.0f) {
        		flapping = false;
        		flapTimer = (random.nextFloat() * 0.5f) + 0.5f;
        		verticalSpeed = 0.0f;
    		}
		}
		// After this move, the minFlapY and maxFlapY checks force the phase so that o() turns
		// back. They leave flapTimer unchanged.
		sprite.h(sprite.o() + verticalSpeed * dt);

		// Flipping height range
		if (sprite.o() < minFlapY)
		    flapping = false;
        if (sprite.o() > maxFlapY)
		    flapping = true;

		// Return refresh interval
        return 50.0f;
	}

	// Not implemented functions

    @Override public final void a(g modifierListener) {
        // Listeners are not supported; adding one always throws.
        throw new RuntimeException("Function not implemented! (addModifierListener(...))");
    }

    @Override public final boolean b(g arg0) {
		return false;
	}

	@Override public final float d() {
		return -1.0f;
	}

    @Override public final boolean b() {
        return false;
    }

    @Override public final boolean c() {
        return false;
    }

    /**
     * Only the two speeds are restored. The flap phase, the timer and the direction are kept.
     */
    @Override public final void a() {
        speed = initialSpeed;
        verticalSpeed = initialVerticalSpeed;
    }
}

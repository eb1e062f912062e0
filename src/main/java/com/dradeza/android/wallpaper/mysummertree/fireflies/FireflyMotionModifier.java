package com.dradeza.android.wallpaper.mysummertree.fireflies;

import java.util.Random;

import org.andengine.c.a.d;
import org.andengine.c.c_2;
import org.andengine.c.d.e;
import org.andengine.f.h.g;

/**
 * Class to move a {@link Firefly} in the scene.
 */
public class FireflyMotionModifier implements d {
    private float horizontalSpeed;
    private float verticalSpeed;
    private float minX;
    private float maxX;
    private float minY;
    private float maxY;
    private boolean horizontalForward = true;
    private boolean verticalForward = false;
    /**
     * Set once per instance to a random rate of 0.5 to 2.5 alpha per second.
     */
    private float fadeSpeed;
    private boolean fadingIn = false;
    private float scale;

    private Random random = new Random();

    /**
     * Initializes a new instance of this modifier with the specified parameters.
     * Only a rectangle about which the movement occurs needs to be set up;
     * the fading speed and the scale are decided randomly.
     */
    public FireflyMotionModifier(float horizontalSpeed, float verticalSpeed,
        float minX, float maxX, float minY, float maxY,
        float minScale, float maxScale) {
		this.horizontalSpeed = horizontalSpeed;
		this.verticalSpeed = verticalSpeed;
		this.minX = minX;
		this.maxX = maxX;
		this.minY = minY;
		this.maxY = maxY;
		this.fadeSpeed = 0.5f + (random.nextFloat() * 2.0f);
        // When minScale is no greater than maxScale, this is uniform in [minScale,
        // maxScale), so 0.3 and 1 give 0.3 to 1.
        this.scale = random.nextFloat() * Math.abs(minScale - maxScale) + minScale;
	}

    @Override
    public float a(float pSecondsElapsed, Object pItem) {
        return update(pSecondsElapsed, (c_2)pItem);
    }

	/**
	 * Updates the position of the sprite.
	 */
    public final float update(final float dt, final c_2 item) {
		// Check if we can modify the item
        if (dt > 0.25f || !(item instanceof e))
            return 50.0f;

		// Extract sprite
		final e sprite = (e)item;

		// Set scale
		sprite.k(scale);

		// Update fading
		if (fadingIn) {
		    // Alpha climbs to 1, is clamped, then falls to 0 and climbs again. At fadeSpeed 2 one
		    // full cycle takes 1 s. The first phase fades out.
		    float alpha = sprite.q() + (fadeSpeed * dt);
		    if (alpha > 1.0f) {
		        fadingIn = false;
		        alpha = 1.0f;
		    }
	        sprite.l(alpha);
		} else {
		    float alpha = sprite.q() - (fadeSpeed * dt);
		    if (alpha < 0.0f) {
	            fadingIn = true;
	            alpha = 0.0f;
		    }
	        sprite.l(alpha);
		}

		// Update horizontal and vertical speed
		if (horizontalForward) {
    		// Movement ping-pongs inside the box. Direction flips only once a bound is reached or
    		// passed, so a frame may overshoot it slightly.
    		sprite.g(sprite.n() + horizontalSpeed * dt);
    		if (sprite.n() >= maxX)
    		    horizontalForward = false;
		} else {
    		sprite.g(sprite.n() - horizontalSpeed * dt);
    		if (sprite.n() <= minX)
    		    horizontalForward = true;
		}
		// verticalForward false makes o() increase, so vertical movement starts toward maxY.
		if (!verticalForward) {
    		sprite.h(sprite.o() + verticalSpeed * dt);
    		if (sprite.o() >= maxY)
    		    verticalForward = true;
		} else {
    		sprite.h(sprite.o() - verticalSpeed * dt);
    		if (sprite.o() <= minY)
    		    verticalForward = false;
		}

		// Return refresh interval
        return 50.0f;
    }

    // Not implemented functions

    @Override public final void a(g modifierListener) {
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
     * Reset does nothing, so fade and direction state carry over.
     */
    @Override public void a() {
    }
}

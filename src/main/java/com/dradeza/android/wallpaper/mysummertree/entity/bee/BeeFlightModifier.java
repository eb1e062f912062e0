package com.dradeza.android.wallpaper.mysummertree.entity.bee;

import java.util.Random;

import org.andengine.c.a.d;
import org.andengine.c.c_2;
import org.andengine.c.d.a_2;
import org.andengine.f.h.g;

/**
 * Never finishes. It moves the sprite across minX to maxX, turning at the ends when looping or
 * wrapping otherwise. It also moves it up and down in random 0.5 to 1.0 second phases, flipping
 * direction at minY or maxY.
 */
public class BeeFlightModifier implements d
{
	private boolean looping;
	private boolean movingForward;
	private float initialSpeed;
	private float initialVerticalSpeed;
	private float speed;
	private float verticalSpeed;
	private float minX;
	private float maxX;
	private float minY;
	private float maxY;
	private boolean flapping;
	private float flapTimer;
	private float flapSpeed;
	private Random random;
	
	public BeeFlightModifier(float pSpeed, float pMinX, float pMaxX, float pMinY, float pMaxY, boolean pLooping, boolean pMovingForward)
	{
		flapping = false;
		flapTimer = 0;
		flapSpeed = 200f;
		random = new Random();
		
		// pSpeed is the horizontal speed per second. initialVerticalSpeed holds the starting
		// vertical speed, always 0.
		initialSpeed = pSpeed;
		speed = pSpeed;
		initialVerticalSpeed = 0f;
		verticalSpeed = 0f;
		minX = pMinX;
		maxX = pMaxX;
		minY = pMinY;
		maxY = pMaxY;
		looping = pLooping;
		movingForward = pMovingForward;
	}

	@Override
	public final void a() {
		
		// Restores only the speeds; direction, flap phase and timer carry on.
		speed = initialSpeed;
		verticalSpeed = initialVerticalSpeed;
		//no timer to be reset
		
	}

	@Override
	public final boolean b() {
		return false;
	}

	@Override
	public float a(float pSecondsElapsed, Object pItem) {
		return this.a(pSecondsElapsed, (c_2) pItem);
	}

	public final float a(float pSecondsElapsed, c_2 pItem) 
	{
		// Frames over 0.25 s move nothing, so a stall cannot throw the bee far along its path.
		if (pSecondsElapsed > 0.250f) return 50; //prevent critical errors
		if (!(pItem instanceof a_2)) return 50;
		
		
		a_2 pSprite = (a_2) pItem;
		if (movingForward)
		{
			pSprite.a(false, false);
			
			pSprite.g(pSprite.n() + speed * pSecondsElapsed);
			
			//Past the right end: turn around if looping, otherwise wrap
			if (pSprite.n() > maxX)
			{
				//Fly back
				if (looping)
				{
					movingForward = false;					
				}
				else
				{
					// Start with left end again
					pSprite.g(minX + (pSprite.n() - maxX));
				}
			}
		}
		else
		{
			pSprite.a(true, false);
			//Fly backwards
			pSprite.g(pSprite.n() - speed * pSecondsElapsed);
			
			//Past the left end: turn around if looping, otherwise wrap
			if (pSprite.n() < minX)
			{
				//Fly back
				if (looping)
				{
					movingForward = true;					
				}
				else
				{
					// Start with right end again
					pSprite.g(maxX - (minX - pSprite.n()));
				}
			}
		}
		
		//Apply y-velocity
		//Timer 0.5-1.0 second
			
		flapTimer-=pSecondsElapsed;
		
		if (!flapping)
		{
			// 0.327 / 2 * 200 is about 32.7 units per second; the flapping phase uses the same
			// value negated.
			verticalSpeed = 0.327f/2 * flapSpeed; // as long as flapping is false
			if (flapTimer <= 0)
			{
				flapping = true;
				// The next phase lasts between 0.5 and 1.0 seconds.
				flapTimer = 0.5f + 0.5f * random.nextFloat();
				// This zero holds for this frame only; the next frame applies the new phase's
				// speed.
				verticalSpeed = 0f; // stop the motion when the direction switches
			}
		}
		else
		{
			verticalSpeed = -0.327f/2 * flapSpeed; // as long as flapping is true
			if (flapTimer <= 0)
			{
				flapping = false;
				flapTimer = 0.5f + 0.5f * random.nextFloat();
				verticalSpeed = 0f; // stop the motion when the direction switches
			}
		}
		
		pSprite.h(pSprite.o() + verticalSpeed * pSecondsElapsed);
		
		// The bounds flip only the phase and leave the timer running, so the sprite can pass a
		// bound by one frame's step.
		if (pSprite.o() < minY)
		{
			flapping = false; // below the lower bound: move back
		}
		if (pSprite.o() > maxY)
		{
			flapping = true; // above the upper bound: move back
		}
		
		return 50;
	}

	@Override
	public final boolean c() {
		return false;
	}
	
	@Override
	public final void a(g pModifierListener) {
		 throw new RuntimeException("Function not implemented! (addModifierListener(...))");
	}

	@Override
	public final boolean b(g pModifierListener) 
	{
		return false;
	}

	@Override
	public final float d() {
		return -1;
	}
}

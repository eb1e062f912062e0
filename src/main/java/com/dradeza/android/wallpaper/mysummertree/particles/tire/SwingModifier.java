/*
 * Swings a Tire a little each frame. Time builds up modulo the period of a pendulum of length 1.5.
 * The stored amplitude of the tire decays toward a floor of 3°, and queued speed pushes it up to
 * at most 60°. The value angle * sin(ωt), in degrees, is then passed to the tire, while other
 * items are left unchanged.
 */
package com.dradeza.android.wallpaper.mysummertree.particles.tire;

import org.andengine.c.a.d;
import org.andengine.c.c_2;
import org.andengine.f.h.g;

public class SwingModifier
        implements d {
    /**
     * One clock shared by every item that this instance updates.
     */
    private float elapsedTime = 0.0F;

    @Override
    public final boolean b() {
        return false;
    }

    @Override
    public final float d() {
        return -1.0F;
    }

    @Override
    public final void a() {
        throw new RuntimeException("Function not implemented! (setAutoUnregisterWhenFinished(...))");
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
    public final boolean b(g pModifierListener) {
        return false;
    }

    @Override
    public final float a(float pSecondsElapsed, Object pItem) {
        return a(pSecondsElapsed, (c_2) pItem);
    }

    public final float a(float pSecondsElapsed, c_2 pItem) {
        // A frame over a quarter second leaves the clock and the angle unchanged.
        if (pSecondsElapsed > 0.25F) {
            return 50.0F;
        }

        if ((pItem instanceof Tire)) {
            this.elapsedTime += pSecondsElapsed;

            // period of a pendulum with length 1.5 and g = 9.81
            float period = (float) (6.283185307179586D * Math.sqrt(1.5F / 9.81F));
            // The period is about 2.46 s, and ω = √(9.81/1.5) ≈ 2.56, so the sine completes
            // exactly one cycle per period.
            if (this.elapsedTime > period) {
                this.elapsedTime %= period;
            }

            Tire tire = (Tire) pItem;

            tire.setAngle(tire.getAngle() - (float) Math.toRadians(2.0D) * pSecondsElapsed);

            if (tire.getAngle() < Math.toRadians(3.0D)) {
                tire.setAngle((float) Math.toRadians(3.0D));
            }

            // Each frame that still has speed adds 1° and uses one unit, so +10 from accelerate
            // raises the amplitude by about 10° over ten frames, less the 2°/s decay. At 60° the
            // amplitude is clamped and the speed is cleared.
            if (tire.getSpeed() > 0.0F) {
                tire.setAngle(tire.getAngle() + (float) Math.toRadians(1.0D));
                tire.setSpeed(tire.getSpeed() - 1.0F);

                if (tire.getAngle() >= Math.toRadians(60.0D)) {
                    tire.setSpeed(0.0F);
                    tire.setAngle((float) Math.toRadians(60.0D));
                }
            }

            tire.i((float) Math.toDegrees(
                    (float) (tire.getAngle() * Math.sin(Math.sqrt(9.81F / 1.5F) * this.elapsedTime))));
        }
        return 50.0F;
    }
}

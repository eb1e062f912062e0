/*
 * Base class for scene layers that sway and scroll. Each frame b() damps the sway velocity and
 * adds it, plus any impulse queued by addImpulse, to scrollOffset. It then wraps the offset into a
 * slice of elementWidth / swayRange and runs the ParallaxLayer update. setSwayVelocity and
 * addImpulse only have an effect when sway was enabled at construction.
 */
package com.dradeza.android.wallpaper.mysummertree.core;

import android.content.Context;

import org.andengine.b.a_2;
import org.andengine.c.c_2;

public abstract class SceneLayer
        extends ParallaxLayer
        implements SceneListener {
    private Context context;
    private a_2 engine;
    private float swayRange;
    private boolean updatedThisFrame = false;

    private float swayVelocity;

    /**
     * Set by addImpulse and cleared once b() has added it. A second call in the same frame
     * replaces the earlier value instead of adding to it.
     */
    private float pendingImpulse;
    private boolean swayEnabled = false;

    public SceneLayer(a_2 engine, Context context, boolean swayEnabled, float elementWidth, float swayRange) {
        super(engine.f(), true, elementWidth);

        this.swayRange = swayRange;
        this.engine = engine;
        this.context = context;
        this.swayEnabled = swayEnabled;
    }

    @Override
    public final void setVisible(boolean visible) {
        if (p != null) {
            for (c_2 c : p)
                c.b(visible);
        } else {
            System.out.println(getClass());
        }
    }

    public final float getScrollOffset() {
        return this.scrollOffset;
    }

    @Override
    protected void b(float pSecondsElapsed) {
        this.updatedThisFrame = true;

        // A frame longer than a quarter second is skipped entirely, and velocity, impulse and
        // offset stay as they were.
        if (pSecondsElapsed > 0.25F) {
            return;
        }

        // When the layer does not follow the camera, the sway and any pending impulse are kept and
        // only the parent update runs.
        if (!this.followCamera) {
            super.b(pSecondsElapsed);
            return;
        }

        // damp the sway, apply the pending impulse and wrap the offset into one element width
        this.swayVelocity = ((float) (this.swayVelocity * Math.pow(0.949999988079071D, pSecondsElapsed * 60.0F)));

        // The decay factor 0.95^(seconds*60) is 0.95 at 60 fps and about 0.9025 at 30 fps, so
        // damping per second does not depend on frame rate. Below 0.1 the velocity drops to zero.
        if (Math.abs(this.swayVelocity) < 0.1D) {
            this.swayVelocity = 0.0F;
        }

        this.scrollOffset += this.swayVelocity;

        this.scrollOffset += this.pendingImpulse;
        this.pendingImpulse = 0.0F;

        // Example: with elementWidth 840 and swayRange 4 the slice is 210, so an offset of -215
        // becomes -5 and an offset of 3 becomes -207. One correction per frame keeps the offset
        // between -210 and 0 while each step moves it by less than 210.
        float scrollWrapWidth = this.elementWidth / this.swayRange;

        if (this.scrollOffset < -scrollWrapWidth) {
            this.scrollOffset += scrollWrapWidth;
        } else if (this.scrollOffset > 0.0F) {
            this.scrollOffset -= scrollWrapWidth;
        }
        super.b(pSecondsElapsed);
    }

    public final Context getContext() {
        return this.context;
    }

    public final float f() {
        return this.elementWidth;
    }

    public final float getSwayRange() {
        return this.swayRange;
    }

    public final void setSwayVelocity(float swayVelocity) {
        if (this.swayEnabled) {
            this.swayVelocity = swayVelocity;
        } else {
            this.swayVelocity = 0.0F;
        }
    }

    public final c_2 getSprite() {
        return this.p.get(0);
    }

    public final a_2 getEngine() {
        return this.engine;
    }

    public final void addImpulse(float accel) {
        if (this.swayEnabled) {
            this.pendingImpulse = accel;
        } else {
            this.pendingImpulse = 0.0F;
        }
    }
}

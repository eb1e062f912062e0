/*
 * Tire sprite that holds the swing state read by SwingModifier: angle, the amplitude in radians,
 * and speed, the number of pending 1° pushes. create loads the tire image into a 2000 by 225
 * atlas, builds the tire and gives it index and duration arrays and a SwingModifier. It then wraps
 * the tire in a TiledStrip added to the parent layer, attaches the tire to the parent, and finally
 * passes the atlas to the engine.
 */
package com.dradeza.android.wallpaper.mysummertree.particles.tire;

import com.dradeza.android.wallpaper.mysummertree.TimeOfDay;
import com.dradeza.android.wallpaper.mysummertree.core.SceneLayer;
import com.dradeza.android.wallpaper.mysummertree.core.TiledStrip;

import org.andengine.c.d.a_2;
import org.andengine.opengl.c.c.c;
import org.andengine.opengl.c.c.f;
import org.andengine.opengl.d.e;

public class Tire
        extends a_2 {
    /**
     * Starts at the 3° floor that SwingModifier enforces.
     */
    private float angle = (float) Math.toRadians(3.0D);

    private float speed = 0.0F;

    public Tire(float pX, float pY, c pTextureRegion, e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }

    public static Tire create(String path, TimeOfDay timeOfDay, SceneLayer parent, int idx, float x, float y) {
        String regionPath;

        if (timeOfDay == TimeOfDay.DAY)
            regionPath = path + "/tire.png";
        else {
            regionPath = path + "/tire.png";
        }

        org.andengine.opengl.c.a.a.a_2 textureAtlas = new org.andengine.opengl.c.a.a.a_2(parent.getEngine().i(), 2000, 225);
        f tireRegion = org.andengine.opengl.c.a.a.b.a(textureAtlas, parent.getContext(), regionPath, 0, 0, 20, 1);

        Tire tire = new Tire(x, y, tireRegion, parent.getEngine().h());
        // Pairs 39 indices, which run from 0 up to 19 and back down to 0, with a duration of 75
        // each, 2925 in total per pass.
        tire.a(new long[]{75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L, 75L}, new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 18, 17, 16, 15, 14, 13, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0});

        tire.j(0.0F);

        tire.a(new SwingModifier());

        // The last argument is the parent's element width divided by tire.g().
        TiledStrip spr = new TiledStrip(parent.getSwayRange(), tire, false, parent.getElementWidth() / tire.g());

        parent.addLayer(spr);
        parent.b(tire);

        parent.getEngine().i().a(textureAtlas);

        return tire;
    }

    public final void setSpeed(float speed) {
        this.speed = speed;
    }

    /**
     * Each call queues ten more 1° pushes, which SwingModifier applies one per frame.
     */
    public final void accelerate() {
        this.speed += 10.0F;
    }

    public final float getSpeed() {
        return this.speed;
    }

    public final void setAngle(float angle) {
        this.angle = angle;
    }

    public final float getAngle() {
        return this.angle;
    }
}

package com.dradeza.android.wallpaper.mysummertree.core;

import org.andengine.b.a.a_2;

public class TiledStrip
{
    final float scrollFactor;
    final org.andengine.c.c.a shape;
    final boolean useParallax;
    final float tileWidth;
    
    public TiledStrip(float scrollFactor, org.andengine.c.c.a shape, boolean useParallax, float widthFactor)
    {
        this.scrollFactor = scrollFactor;
        this.shape = shape;
        this.useParallax = useParallax;
        this.tileWidth = this.shape.e() * widthFactor;
    }
    
    public void draw(org.andengine.opengl.util.e gl, a_2 camera, float scrollOffset, float elementWidth)
    {
        gl.j();
        if(elementWidth == 0.0f){
            elementWidth = camera.f();
        }
        // This brings x to within one tile left of zero; for example, a factor of 1, scroll of
        // 250 and tile of 100 give 50, then -50. The tileWidth must be positive or these loops
        // never end.
        float x = this.scrollFactor * scrollOffset % this.tileWidth;
        for(; x > 0.0f; x -= this.tileWidth) { }
        gl.a(x, 0.0f, 0.0f);
        // Repeat the tile until the visible width is covered.
        do{
            this.shape.a(gl, camera);
            // Stepping one pixel less than the tile overlaps neighbours to hide seams.
            gl.a(this.tileWidth - 1.0f, 0.0f, 0.0f);
            x += this.tileWidth;
        } while(x < elementWidth);
        // This pairs with gl.j() above so the translations stay local to this strip.
        gl.k();
    }
}

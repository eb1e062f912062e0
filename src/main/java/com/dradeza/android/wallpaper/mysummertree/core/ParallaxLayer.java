/*
 * Draws a stack of tiled strips, shifting each one by either a parallax offset driven by the
 * camera or a scroll offset driven by time. Each update turns the camera's movement since the last
 * frame into parallax offset, scaled by parallaxFactor, and advances scroll offset by scrollSpeed
 * times elapsed time. Drawing then passes each strip the offset that matches its useParallax flag.
 */
package com.dradeza.android.wallpaper.mysummertree.core;

import java.util.ArrayList;

import org.andengine.c.a_2;

public class ParallaxLayer extends a_2
{
    private final ArrayList layers = new ArrayList();
    private float scrollDelta;
    protected float scrollOffset;
    protected float parallaxOffset;
    protected float scrollSpeed;
    protected float parallaxFactor = 0.2f;
    /**
     * When this stays zero, TiledStrip.draw uses camera.f() as the width to cover instead.
     */
    protected float elementWidth = 0.0f;
    protected boolean followCamera = false;
    private int layerCount;
    private org.andengine.b.a.a_2 camera;
    private float lastCameraPosition;

    public ParallaxLayer(org.andengine.b.a.a_2 cam, boolean followCamera, float elementWidth)
    {
        this.camera = cam;
        this.followCamera = followCamera;
        this.elementWidth = elementWidth;
        this.lastCameraPosition = cam.j();
    }
    
    public void addLayer(TiledStrip layer)
    {
        layers.add(layer);
        layerCount++;
    }

    @Override
    protected void b(float dt)
    {
        if(this.followCamera && this.lastCameraPosition != this.camera.j()){
            // The delta is the negated camera move: moving from 100 to 150 gives -50, so
            // parallaxOffset drops by 10 at the default factor 0.2.
            this.scrollDelta += this.lastCameraPosition - this.camera.j();
            this.lastCameraPosition = this.camera.j();
            this.parallaxOffset += this.scrollDelta * this.parallaxFactor;
            this.scrollDelta = 0.0f;
        }
        this.scrollOffset += this.scrollSpeed * dt;
        super.b(dt);
    }

    @Override
    public void b(org.andengine.opengl.util.e gl, org.andengine.b.a.a_2 camera)
    {
        super.c(gl, camera);
        
        for(int i = 0; i < layerCount; i++){
            if(((TiledStrip)layers.get(i)).useParallax){
                ((TiledStrip)layers.get(i)).draw(gl, camera, parallaxOffset, this.elementWidth);
                continue;
            }
            ((TiledStrip)layers.get(i)).draw(gl, camera, scrollOffset, this.elementWidth);
        }
    }
    
    public void setScrollOffset(float scrollOffset)
    {
        this.scrollOffset = scrollOffset;
    }

    public float getElementWidth()
    {
        return elementWidth;
    }

    public void setScrollSpeed(float scrollSpeed)
    {
        this.scrollSpeed = scrollSpeed;
    }
}

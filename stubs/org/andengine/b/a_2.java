/* Stand-in for the missing game engine: the engine. One frame runs the update handlers and the scene's
 * update, then the draw handlers and the scene's draw, only while the engine is started. */
package org.andengine.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 {
	private final org.andengine.b.a.a_2 camera;
	private final org.andengine.opengl.d.e vertexBufferObjectManager = new org.andengine.opengl.d.e();
	private final org.andengine.opengl.c.TextureManager textureManager = new org.andengine.opengl.c.TextureManager();
	private final List<org.andengine.b.b.c> updateHandlers = new ArrayList<org.andengine.b.b.c>();
	private final List<org.andengine.b.b.b> drawHandlers = new ArrayList<org.andengine.b.b.b>();
	private org.andengine.c.b.e scene;
	private volatile boolean running;
	private volatile List<String> lastFrame = Collections.emptyList();

	public a_2(org.andengine.b.c.b pEngineOptions) {
		this.camera = pEngineOptions.getCamera();
	}

	/** Starts. */
	public void b() {
		this.running = true;
	}

	/** Stops. */
	public void c() {
		this.running = false;
	}

	/** The scene. */
	public org.andengine.c.b.e d() {
		return this.scene;
	}

	/** Sets the scene. */
	public void a(org.andengine.c.b.e pScene) {
		this.scene = pScene;
	}

	/** The camera. */
	public org.andengine.b.a.a_2 f() {
		return this.camera;
	}

	/** The vertex-buffer manager. */
	public org.andengine.opengl.d.e h() {
		return this.vertexBufferObjectManager;
	}

	/** The texture manager. */
	public org.andengine.opengl.c.TextureManager i() {
		return this.textureManager;
	}

	/** Registers a draw handler. */
	public void a(org.andengine.b.b.b pDrawHandler) {
		this.drawHandlers.add(pDrawHandler);
	}

	/** Registers an update handler. */
	public void a(org.andengine.b.b.c pUpdateHandler) {
		this.updateHandlers.add(pUpdateHandler);
	}

	/** Runs one frame. */
	public synchronized void onDrawFrame(float pSecondsElapsed) {
		// AndEngine measures elapsed time on its update thread and renders with OpenGL; here one
		// call updates and draws with the given seconds and only records the assets.
		if (!this.running) {
			return;
		}
		for (int i = 0; i < this.updateHandlers.size(); i++) {
			this.updateHandlers.get(i).a(pSecondsElapsed);
		}
		if (this.scene != null) {
			this.scene.update(pSecondsElapsed);
		}
		final org.andengine.opengl.util.e glState = new org.andengine.opengl.util.e();
		for (int i = 0; i < this.drawHandlers.size(); i++) {
			this.drawHandlers.get(i).a(glState, this.camera);
		}
		if (this.scene != null) {
			this.scene.a(glState, this.camera);
		}
		this.lastFrame = glState.getDrawn();
	}

	/** A touch at a point of the camera goes to the scene. */
	public synchronized boolean onTouch(float pX, float pY) {
		// AndEngine converts a MotionEvent's surface pixels through the camera; here the point
		// comes in camera units.
		return this.scene != null && this.scene.touch(pX, pY);
	}

	/** What the last frame drew: one "asset x,y" entry an image. */
	public List<String> getLastFrame() {
		return this.lastFrame;
	}
}

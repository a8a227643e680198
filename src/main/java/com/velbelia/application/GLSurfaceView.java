/*
 * Makes the platform GL view hand each renderer callback to Native, passing only the surface size
 * on change; the GL10 and EGLConfig arguments are not used.
 */
package com.velbelia.application;

import android.content.Context;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game view. Its renderer hands each GL callback to the native engine.
 */
public class GLSurfaceView extends android.opengl.GLSurfaceView {

	public GLSurfaceView(Context context) {
		super(context);

		// setRenderer may be called only once per view, and it starts the render thread that makes
		// these calls.
		setRenderer(new Renderer() {
			@Override
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
				Native.OnSurfaceCreated();
			}

			@Override
			public void onSurfaceChanged(GL10 gl, int width, int height) {
				Native.OnSurfaceChanged(width, height);
			}

			@Override
			public void onDrawFrame(GL10 gl) {
				Native.OnDrawFrame();
			}
		});
	}
}

/*
 * Declares native engine entry points with no Java bodies: the renderer calls the three surface
 * methods, the main activity's pause and resume reach the first two, and ad modules report through
 * the last three.
 */
package com.velbelia.application;

/**
 * Calls into the native engine, libPlayJinProject, which Application loads.
 */
public class Native {

	public static native void OnPause();

	public static native void OnResume();

	public static native void OnSurfaceCreated();

	public static native void OnSurfaceChanged(int width, int height);

	public static native void OnDrawFrame();

	public static native void onAdResponse(String name, int type,
			boolean success, String parameter);

	public static native void onAdDidOpen(String name);

	public static native void onAdDidClose(String name);
}

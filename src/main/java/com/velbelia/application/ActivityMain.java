/*
 * Hosts the game by creating a GLSurfaceView, or in debug mode a Start button that creates it. It
 * relays lifecycle calls, activity results and back presses to the ModuleManager singleton, and
 * pauses and resumes the view and Native alongside. It also feeds ADCode, which shows an
 * interstitial on resume and on counted back presses. The current instance is published in the
 * static mActivity from onCreate until onDestroy, and an optional TricolorGameKit is started and
 * stopped by reflection.
 */
package com.velbelia.application;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ads.ad.ADCode;
import com.velbelia.modules.ModuleManager;
import com.example.miaddemo.R;

import java.lang.reflect.Method;

public class ActivityMain extends Activity {

	/**
	 * Set in onCreate and cleared in onDestroy; volatile so that reads from other threads see the
	 * latest write.
	 */
	public static volatile ActivityMain mActivity = null;

	private static boolean mIsDebugMode = false;

	private GLSurfaceView mGLSurfaceView;

	 /**
	  * Looks the class up by name so that it need not be present at all. Any failure (a missing
	  * class, a missing static initialize, or an exception it throws) is printed and yields false.
	  */
	 public boolean tryTricolorGameKitInitialize() {
	        try {
	            Class<?> clazz = Class.forName("com.velbelia.modules.TricolorGameKit");

	            Method method = clazz.getMethod("initialize");
	            method.invoke(null);

	            return true;
	        } catch (Exception e) {
	            e.printStackTrace();
	        }

	        return false;
	    }

	    public boolean tryTricolorGameKitRelease() {
	        try {
	            Class<?> clazz = Class.forName("com.velbelia.modules.TricolorGameKit");

	            Method method = clazz.getMethod("release");
	            method.invoke(null);

	            return true;
	        } catch (Exception e) {
	            e.printStackTrace();
	        }

	        return false;
	    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// ModuleManager gets the first claim on the result; default handling runs only when it
		// returns false.
		if (!ModuleManager.instance().onActivityResult(requestCode, resultCode,
				data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		if (!ModuleManager.instance().onBackPressed()) {
			// When no module handles back, the task goes to the background instead of the activity
			// finishing.
			moveTaskToBack(true);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key-down is passed to ADCode, which counts only the back key.
		ADCode.onKeyDown(event);

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mActivity = this;
		mGLSurfaceView = null;

		setContentView(R.layout.abc_action_bar_decor);

		// mIsDebugMode is static, so once the Start button clears it, later creations go straight
		// to the surface view.
		if (mIsDebugMode) {
			onInitializeDebugMode();
		} else {
			onInitializeGLSurfaceView();
		}

		ModuleManager.instance().onCreate(this, savedInstanceState);

		tryTricolorGameKitInitialize();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		ModuleManager.instance().onDestroy();

		mActivity = null;
		mGLSurfaceView = null;

		tryTricolorGameKitRelease();
	}

	@Override
	protected void onPause() {
		super.onPause();

		ModuleManager.instance().onPause();

		// The view is null in debug mode until Start is tapped.
		if (mGLSurfaceView != null) {
			mGLSurfaceView.onPause();
		}

		Native.OnPause();

		ADCode.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		ModuleManager.instance().onResume();

		if (mGLSurfaceView != null) {
			mGLSurfaceView.onResume();
		}

		Native.OnResume();

		// initView must come before ADCode.onResume, which uses the stored activity to show the
		// interstitial.
		ADCode.initView(this);

		ADCode.showResumeIntersititial();

		ADCode.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();

		ModuleManager.instance().onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();

		ModuleManager.instance().onStop();
	}

	private void onInitializeDebugMode() {
		float lDensity = getResources().getDisplayMetrics().density;

		// Converts 200 by 80 dp to pixels, rounding to nearest: at density 2.0 this gives 400 by
		// 160.
		int lWidth = (int) (200.0f * lDensity + 0.5f);
		int lHeight = (int) (80.0f * lDensity + 0.5f);

		RelativeLayout.LayoutParams lLayoutParams = new RelativeLayout.LayoutParams(
				lWidth, lHeight);
		lLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		lLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

		Button lButtonStart = new Button(this);
		lButtonStart.setLayoutParams(lLayoutParams);
		lButtonStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mIsDebugMode = false;
				lButtonStart.setVisibility(View.GONE);
				onInitializeGLSurfaceView();
			}
		});
		lButtonStart.setText("Start");

		RelativeLayout lMainRoot = findViewById(com.eightfloor.doodlegodgriddlers.paymium.googleplay.R.id.mainRoot);
		lMainRoot.addView(lButtonStart);
	}

	private void onInitializeGLSurfaceView() {
		mGLSurfaceView = new GLSurfaceView(this);

		FrameLayout lMainGame = findViewById(com.eightfloor.doodlegodgriddlers.paymium.googleplay.R.id.mainGame);
		lMainGame.addView(mGLSurfaceView);
	}
}

/*
 * Fills the screen with a FrameLayout built in code and requests a Xiaomi splash ad into it. It
 * moves on to ActivityMain when the ad is dismissed, clicked or fails, and the failure path waits
 * 500 ms first. Moving on finishes this activity, and the back key is swallowed meanwhile so the
 * user cannot leave during the splash.
 */
package com.ads.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.velbelia.application.ActivityMain;
import com.xiaomi.ad.SplashAd;
import com.xiaomi.ad.SplashAdListener;

public class SplashAdActivity extends Activity {
	private Handler mHandler = new Handler(Looper.getMainLooper());
	private Runnable mRemoveDefaultPicture = new Runnable() {

		@Override
		public void run() {
		}
	};
	private static final String POSITION_ID = "YOUR_SPLASH_POSITION_ID";

	private static Class clazz=ActivityMain.class;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FrameLayout container = new FrameLayout(this);
		
		setContentView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		new SplashAd(this, container, new SplashAdListener() {

			@Override
			public void onAdPresent() {
				Log.d("tag", "onAdPresent");
				mHandler.postDelayed(mRemoveDefaultPicture, 500);
			}

			@Override
			public void onAdFailed(String reason) {
				Log.d("tag", "开屏onAdFailed"+reason);
				mHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						gotoNextActivity();

					}
				}, 500);
			}

			@Override
			public void onAdDismissed() {
				gotoNextActivity();
			}

			@Override
			public void onAdClick() {
				gotoNextActivity();
			}
		}).requestAd("YOUR_SPLASH_AD_ID");

	}

	private void gotoNextActivity() {
		Intent i = new Intent(this, clazz);
		 Log.d("message","开屏");
		startActivity(i);
		// Finishing keeps the splash out of the back stack, so pressing back in ActivityMain does
		// not return here.
		finish();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Consumes both the down and the up back events, so neither the default key handling nor
		// onBackPressed runs.
		return event.getKeyCode() == KeyEvent.KEYCODE_BACK?true:super.dispatchKeyEvent(event);
	}
}

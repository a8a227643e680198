/*
 * requestAd ignores adId, fails only when AdSdk.initialize was never run, and otherwise fills the
 * container and reports dismissal after SHOW_MILLIS unless the ad is clicked.
 */
package com.xiaomi.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Xiaomi splash ad: a solid placeholder that fills the container, dismissed after
 * SHOW_MILLIS unless it is clicked first.
 */
public class SplashAd {

    static final long SHOW_MILLIS = 3000;

    private final Activity mActivity;
    private final ViewGroup mContainer;
    private final SplashAdListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public SplashAd(Activity activity, ViewGroup container, SplashAdListener listener) {
        mActivity = activity;
        mContainer = container;
        mListener = listener;
    }

    public void requestAd(String adId) {
        if (AdSdk.sAppId == null) {
            mListener.onAdFailed("ad SDK not initialized");
            return;
        }

        final Runnable lDismiss = new Runnable() {
            @Override
            public void run() {
                mListener.onAdDismissed();
            }
        };
        View lAd = new View(mActivity);
        lAd.setBackgroundColor(Color.rgb(255, 140, 0));
        lAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHandler.removeCallbacks(lDismiss);
                mListener.onAdClick();
            }
        });
        mContainer.addView(lAd, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mListener.onAdPresent();
        mHandler.postDelayed(lDismiss, SHOW_MILLIS);
    }
}

/*
 * Wraps the Xiaomi interstitial SDK and forwards activity pause and resume to the Umeng analytics
 * agent, keeping all state in static fields. initView must run before showInterstitial, onResume
 * or onPause, since each of them uses the stored activity. On onResume an interstitial is shown
 * when showResumeIntersititial has been called and setOutFromAD has not been called since the
 * previous resume. onKeyDown shows one on a counted back press.
 */
package com.ads.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.xiaomi.ad.AdSdk;
import com.xiaomi.ad.Interstitial.InterstitialAd;

public class ADCode {
    private final static String APP_ID = "YOUR_XIAOMI_APP_ID";

    private static Activity mContext;
    static String interstitialPlacementID = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    static InterstitialAd intersititial;
    private static boolean showResumeIntersititial = false;
    private static boolean outFromshowResumeIntersititial = false;
    private static int num = 0;

    public static void initApp(Context context) {
        AdSdk.initialize(context, APP_ID);
    }

    public static void initView(Activity context) {
        mContext = context;
    }

    public static void showInterstitial() {

        Log.i("xiaomi", "showInterstitial");

        // A new ad object is built on every call, and showing it is posted to the UI thread, so
        // this method can be called from any thread.
        intersititial = new InterstitialAd(mContext, mContext);


        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                intersititial.showAd(mContext, interstitialPlacementID);

            }
        });
    }

    public static void showResumeIntersititial() {
        showResumeIntersititial = true;
    }

    public static void setOutFromAD() {
        outFromshowResumeIntersititial = true;
    }

    public static void createBannerBlockView(View view) {
    }

    public static void createBannerBlockView() {
    }

    public static void createBanner(View view) {
    }

    public static void createBanner(int id) {
    }

    public static void showBanner() {
    }

    public static void hideBanner() {
    }

    public static void onResume() {
        MobclickAgent.onResume(mContext);
        if (showResumeIntersititial && !outFromshowResumeIntersititial) {

            showInterstitial();

        }
        // The flag is cleared after each resume, so setOutFromAD suppresses only the next resume's
        // interstitial.
        outFromshowResumeIntersititial = false;
    }

    public static void onPause() {
        MobclickAgent.onPause(mContext);
    }

    public static void onKeyDown(KeyEvent event) {
        // every third back press shows an interstitial
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Post-increment compares the old count: presses one and two leave num at 1 and 2, and
            // the third sees 2, shows the ad and resets num to 0.
            if (num++ == 2) {
                showInterstitial();
                num = 0;
            }
        }
    }
}

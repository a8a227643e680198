/*
 * showAd ignores placementId and opens a dialog; the constructor keeps nothing.
 */
package com.xiaomi.ad.Interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Xiaomi interstitial: showAd opens a dialog holding a solid placeholder.
 */
public class InterstitialAd {

    public InterstitialAd(Context context, Activity activity) {
    }

    public void showAd(Activity activity, String placementId) {
        View lAd = new View(activity);
        lAd.setBackgroundColor(Color.rgb(30, 144, 255));
        Dialog lDialog = new Dialog(activity);
        lDialog.setContentView(lAd, new ViewGroup.LayoutParams(600, 500));
        lDialog.show();
    }
}

/*
 * Unlike the real SDK, setAdUnitId is ignored here, and every loadAd succeeds on a later
 * main-looper turn without any request being sent.
 */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for Google Mobile Ads' interstitial: loading succeeds on the main looper, and show opens
 * a dialog holding a solid placeholder; closing it uses the ad up.
 */
public class InterstitialAd {

    private final Context mContext;
    private AdListener mListener = new AdListener() {
    };
    private boolean mIsLoaded;

    public InterstitialAd(Context context) {
        mContext = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mIsLoaded = true;
                mListener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return mIsLoaded;
    }

    public void show() {
        View lAd = new View(mContext);
        lAd.setBackgroundColor(Color.rgb(148, 0, 211));
        Dialog lDialog = new Dialog(mContext);
        lDialog.setContentView(lAd, new ViewGroup.LayoutParams(600, 500));
        lDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mIsLoaded = false;
                mListener.onAdClosed();
            }
        });
        lDialog.show();
        mListener.onAdOpened();
    }
}

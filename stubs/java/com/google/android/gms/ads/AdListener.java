package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads: the events of an ad, ignored unless overridden.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

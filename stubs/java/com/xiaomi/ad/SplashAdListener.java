package com.xiaomi.ad;

/**
 * Stand-in for the Xiaomi ad SDK: what a splash ad reports.
 */
public interface SplashAdListener {

    void onAdPresent();

    void onAdFailed(String reason);

    void onAdDismissed();

    void onAdClick();
}

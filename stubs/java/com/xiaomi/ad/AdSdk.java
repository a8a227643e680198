package com.xiaomi.ad;

import android.content.Context;

/**
 * Stand-in for the Xiaomi ad SDK's entry point: it records the app id that ads are requested for.
 */
public class AdSdk {

    static String sAppId;

    public static void initialize(Context context, String appId) {
        sAppId = appId;
    }
}

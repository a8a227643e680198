package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads: banner sizes, by their height in dp.
 */
public class AdSize {

    public static final AdSize BANNER = new AdSize(50);
    public static final AdSize LARGE_BANNER = new AdSize(100);
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int mHeight;

    private AdSize(int height) {
        mHeight = height;
    }
}

/*
 * Adapts Google Mobile Ads to Module and AdInterface as a lazily created singleton holding one
 * banner AdView and two interstitials, a regular one and a cross-promotion one chosen by the
 * parameter "CrossPromotion". initialize stores the unit IDs and banner size, marks the wrapper
 * initialized and calls onCreate, which builds the ad objects and sets mIsAvailable. loadBanner,
 * showBanner and hideBanner do nothing until then, and onDestroy drops the ads while keeping the
 * stored settings. Results go to Native with NAME and a type code (0 for BOTTOM, 1 for TOP, 2 for
 * FULLSCREEN) plus a "CrossPromotion" or empty tag.
 */
package com.velbelia.modules;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.velbelia.application.Log;
import com.velbelia.application.Native;
import com.eightfloor.doodlegodgriddlers.paymium.googleplay.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import junit.framework.Assert;

public class AdMobWrapper extends Module implements
        AdInterface {

    public static final String NAME = "AdMob";

    private static final String TAG = "PlayJinAdMobWrapper";

    /**
     * Shared by TOP and BOTTOM requests and attached with ALIGN_PARENT_TOP inside R.id.mainAd in
     * both places that attach it.
     */
    private AdView mAdView;
    private InterstitialAd mCrossPromotionAd;
    private InterstitialAd mInterestitialAd;

    private static AdMobWrapper mInstance = null;

    /**
     * True between onCreate and onDestroy; it gates loadBanner, showBanner and hideBanner.
     */
    private boolean mIsAvailable;
    /**
     * Set by initialize and never cleared, so onDestroy followed by onCreate rebuilds the ads from
     * the stored IDs.
     */
    private boolean mIsInitialized;
    /**
     * Whether the banner should sit in R.id.mainAd; onDestroy leaves it unchanged, so a later
     * onCreate re-attaches the new banner.
     */
    private boolean mIsBannerShown;
    private String mBannerId;
    private AdSize mBannerSize;
    private String mInterestitialId;
    private String mCrossPromotionId;

    private Activity mActivity;

    @Override
    public void loadVideo(String placementName) {
    	
   
    }
    @Override
    public void showVideo(String placementName) {

    }

    @Override
    public void showOffersWall() {

    }

    @Override
    public void requestCoins() {

    }
    public static AdMobWrapper getInstance() {
        if (mInstance == null) {
            mInstance = new AdMobWrapper();
        }

        return mInstance;
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        // Throws AssertionFailedError when activity is null, even before the initialized check.
        Assert.assertNotNull(activity);

        // Lifecycle calls that arrive before initialize are ignored, because the IDs are not known
        // yet.
        if (!mIsInitialized) {
            return;
        }

        mActivity = activity;

        // banner ad
        if (mBannerId != null && !mBannerId.isEmpty()) {
            // Built only when the banner ID is non-empty; an empty ID leaves mAdView null, so TOP
            // and BOTTOM requests report failure. Loading waits for loadBanner.
            mAdView = new AdView(mActivity);
            mAdView.setAdSize(mBannerSize);
            mAdView.setAdUnitId(mBannerId);

            if (mIsBannerShown) {
                RelativeLayout lMainAd = mActivity.findViewById(R.id.mainAd);
                if (lMainAd != null) {
                    RelativeLayout.LayoutParams lLayoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    lLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    lMainAd.addView(mAdView, lLayoutParams);
                }
            }
        }

        // interstitial ad
        if (mInterestitialId != null && !mInterestitialId.isEmpty()) {
            mInterestitialAd = new InterstitialAd(mActivity);
            mInterestitialAd.setAdUnitId(mInterestitialId);
            // Load outcomes arrive here asynchronously: after loadBanner starts a request, this
            // listener reports success or failure to Native with code 2.
            mInterestitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    Log.i(TAG, "onAdClosed()");

                    Native.onAdDidClose(NAME);
                }

                @Override
                public void onAdLoaded() {
                    Log.i(TAG, "onAdLoaded()");

                    Native.onAdResponse(NAME, 2, true, "");
                }

                @Override
                public void onAdOpened() {
                    Log.i(TAG, "onAdOpened()");

                    Native.onAdDidOpen(NAME);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.i(TAG, "onAdFailedToLoad():" + "\n"
                            + "  errorCode: " + errorCode);

                    Native.onAdResponse(NAME, 2, false, "");
                }

            });
        }

        // cross promotion ad
        if (mCrossPromotionId != null && !mCrossPromotionId.isEmpty()) {
            mCrossPromotionAd = new InterstitialAd(mActivity);
            mCrossPromotionAd.setAdUnitId(mCrossPromotionId);
            mCrossPromotionAd.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    Log.i(TAG, "onAdClosed()");

                    Native.onAdDidClose(NAME);
                }

                @Override
                public void onAdLoaded() {
                    Log.i(TAG, "onAdLoaded()");

                    // Cross-promotion load results carry the "CrossPromotion" tag while the
                    // regular interstitial's carry an empty one; open and close callbacks carry no
                    // tag in either case.
                    Native.onAdResponse(NAME, 2, true, "CrossPromotion");
                }

                @Override
                public void onAdOpened() {
                    Log.i(TAG, "onAdOpened()");

                    Native.onAdDidOpen(NAME);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.i(TAG, "onAdFailedToLoad():" + "\n"
                            + "  errorCode: " + errorCode);

                    Native.onAdResponse(NAME, 2, false,
                            "CrossPromotion");
                }

            });
        }

        // Reached even when every ID was empty, so the wrapper becomes available but each request
        // then reports failure.
        mIsAvailable = true;
    }

    @Override
    public void onDestroy() {
        if (!mIsInitialized) {
            return;
        }

        // Views are dropped along with the activity; the IDs, size and mIsBannerShown stay for the
        // next onCreate.
        mIsAvailable = false;
        mActivity = null;
        mAdView = null;
        mInterestitialAd = null;
        mCrossPromotionAd = null;
    }

    @Override
    public void loadBanner(BannerType bannerType, String parameter) {
        Log.i(TAG, "AdMobWrapper.loadBanner()" + "\n"
                + "  bannerType: " + bannerType.name() + "\n"
                + "  parameter: " + parameter);

        if (!mIsAvailable) {
            return;
        }

        AdRequest.Builder lBuilder = new AdRequest.Builder();

        switch (bannerType) {
            case TOP:
                if (mAdView == null) {
                    Native.onAdResponse(NAME, 1, false, "");
                } else {
                    // Success is reported as soon as the request is issued, not when an ad
                    // arrives; TOP and BOTTOM differ only in the code sent, 1 or 0.
                    mAdView.loadAd(lBuilder.build());

                    Native.onAdResponse(NAME, 1, true, "");
                }
                break;
            case BOTTOM:
                if (mAdView == null) {
                    Native.onAdResponse(NAME, 0, false, "");
                } else {
                    mAdView.loadAd(lBuilder.build());

                    Native.onAdResponse(NAME, 0, true, "");
                }
                break;
            case FULLSCREEN:
                // parameter must be non-null here, because equals is called on it.
                if (parameter.equals("CrossPromotion")) {
                    if (mCrossPromotionAd == null) {
                        Native.onAdResponse(NAME, 2, false,
                                "CrossPromotion");
                    } else {
                        // An interstitial that is already loaded is reported at once; otherwise
                        // loadAd starts and the listener reports later.
                        if (mCrossPromotionAd.isLoaded()) {
                            Native.onAdResponse(NAME, 2, true,
                                    "CrossPromotion");
                        } else {
                            mCrossPromotionAd.loadAd(lBuilder.build());
                        }
                    }
                } else {
                    if (mInterestitialAd == null) {
                        Native.onAdResponse(NAME, 2, false, "");
                    } else {
                        if (mInterestitialAd.isLoaded()) {
                            Native.onAdResponse(NAME, 2, true, "");
                        } else {
                            mInterestitialAd.loadAd(lBuilder.build());
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void showBanner(BannerType bannerType, String parameter) {
        Log.i(TAG, "AdMobWrapper.showBanner()" + "\n"
                + "  bannerType: " + bannerType.name());

        if (!mIsAvailable) {
            return;
        }

        if (bannerType == BannerType.FULLSCREEN) {
            // A fullscreen ad that is not yet loaded is silently not shown, and no callback is
            // sent.
            if (parameter.equals("CrossPromotion")) {
                if (mCrossPromotionAd != null) {
                    if (mCrossPromotionAd.isLoaded()) {
                        mCrossPromotionAd.show();
                    }
                }
            } else {
                if (mInterestitialAd != null) {
                    if (mInterestitialAd.isLoaded()) {
                        mInterestitialAd.show();
                    }
                }
            }
        } else {
            // All non-fullscreen types attach the same AdView at the top of mainAd. The flag is
            // set even when mainAd is not found, so further calls stay no-ops until hideBanner.
            if (mAdView != null && !mIsBannerShown) {
                RelativeLayout lMainAd = mActivity.findViewById(R.id.mainAd);
                if (lMainAd != null) {
                    RelativeLayout.LayoutParams lLayoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    lLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    lMainAd.addView(mAdView, lLayoutParams);
                }

                mIsBannerShown = true;
            }
        }
    }

    @Override
    public void hideBanner(BannerType bannerType, String parameter) {
        Log.i(TAG, "AdMobWrapper.hideBanner()" + "\n"
                + "  bannerType: " + bannerType.name());

        if (!mIsAvailable) {
            return;
        }

        // bannerType and parameter are not consulted: any type, FULLSCREEN included, detaches the
        // banner if it is attached.
        if (mAdView != null && mIsBannerShown) {
            RelativeLayout lMainAd = mActivity.findViewById(R.id.mainAd);
            if (lMainAd != null) {
                lMainAd.removeView(mAdView);
            }

            mIsBannerShown = false;
        }
    }

    public boolean initialize(Activity activity, String bannerId,
            String bannerSize, String interestitialId, String crossPromotionId) {
        // All five arguments must be non-null; an empty ID is allowed and turns that ad off.
        Assert.assertNotNull(activity);
        Assert.assertNotNull(bannerId);
        Assert.assertNotNull(bannerSize);
        Assert.assertNotNull(interestitialId);
        Assert.assertNotNull(crossPromotionId);

        // A second call returns false and leaves the first settings in place.
        if (mIsInitialized) {
            return false;
        }

        Log.i(TAG, "AdMobWrapper.initialize()" + "\n"
                + "  bannerId: " + bannerId + "\n"
                + "  bannerSize: " + bannerSize + "\n"
                + "  interestitialId: " + interestitialId + "\n"
                + "  crossPromotionId: " + crossPromotionId);

        mBannerId = bannerId;
        // Size names match case-insensitively; an unknown name such as "MEDIUM" falls back to
        // AdSize.BANNER.
        if (bannerSize.equalsIgnoreCase("BANNER")) {
            mBannerSize = AdSize.BANNER;
        } else if (bannerSize.equalsIgnoreCase("LARGE_BANNER")) {
            mBannerSize = AdSize.LARGE_BANNER;
        } else if (bannerSize.equalsIgnoreCase("SMART_BANNER")) {
            mBannerSize = AdSize.SMART_BANNER;
        } else {
            mBannerSize = AdSize.BANNER;
        }
        mInterestitialId = interestitialId;
        mCrossPromotionId = crossPromotionId;

        // Set before onCreate, whose guard would otherwise return without building anything.
        mIsInitialized = true;

        Log.d(TAG, "AdMobWrapper.initialize(): Initialized.");

        onCreate(activity, null);

        return true;
    }

}

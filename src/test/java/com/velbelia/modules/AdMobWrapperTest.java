/*
 * Checks the AdMob module against the Google Mobile Ads stubs, reading its engine reports from
 * EngineRule as onAdResponse AdMob followed by the banner type code, success and parameter. It
 * covers banner setup, loading, showing and hiding in mainAd, size names, failure on empty ids,
 * and the interstitial and cross-promotion full-screen ads with their open and close events.
 */
package com.velbelia.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.eightfloor.doodlegodgriddlers.paymium.googleplay.R;
import com.google.android.gms.ads.AdView;
import com.velbelia.application.ActivityMain;
import com.velbelia.application.EngineRule;
import com.velbelia.modules.AdInterface.BannerType;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdMobWrapperTest {

    @Rule
    public final EngineRule mEngine = new EngineRule();

    private AdMobWrapper mAdMob;

    @Before
    public void setUp() {
        // After the rule, which drops the instance of the previous test.
        mAdMob = AdMobWrapper.getInstance();
    }

    private static ViewGroup mainAd(ActivityController<ActivityMain> controller) {
        return controller.get().findViewById(R.id.mainAd);
    }

    private static int dp(int value, ActivityController<ActivityMain> controller) {
        // Converts dp to pixels rounded to the nearest, with the same sum as the AdView stub: 100
        // dp at density 1.5 gives 150.5, so 150.
        return (int) (value * controller.get().getResources().getDisplayMetrics().density + 0.5f);
    }

    @Test
    public void bannerInitializesOnceLoadsShowsOnceAndHides() {
        ActivityController<ActivityMain> lMain = Robolectric.buildActivity(ActivityMain.class).setup();
        // Only the first initialize returns true; the second one's arguments take no effect, since
        // later loads succeed and the banner stays 100 dp tall from large_banner.
        assertTrue(mAdMob.initialize(lMain.get(), "banner", "large_banner", "", ""));
        assertFalse(mAdMob.initialize(lMain.get(), "", "BANNER", "", ""));
        mEngine.calls();

        mAdMob.loadBanner(BannerType.TOP, "");
        mAdMob.loadBanner(BannerType.BOTTOM, "");
        // Type codes follow BannerType order, so TOP gives 1 and BOTTOM gives 0; the trailing
        // space is the empty parameter.
        assertEquals("engine: onAdResponse AdMob 1 true \nengine: onAdResponse AdMob 0 true \n",
                mEngine.calls());

        mAdMob.showBanner(BannerType.TOP, "");
        // A second show of the same banner adds no second view.
        mAdMob.showBanner(BannerType.TOP, "");
        assertEquals(1, mainAd(lMain).getChildCount());
        assertEquals(dp(100, lMain), mainAd(lMain).getChildAt(0).getMinimumHeight());

        mAdMob.hideBanner(BannerType.TOP, "");
        assertEquals(0, mainAd(lMain).getChildCount());
    }

    @Test
    public void shownBannerOfUnknownSizeIsBannerAndAttachedAgainAfterRecreate() {
        ActivityController<ActivityMain> lMain = Robolectric.buildActivity(ActivityMain.class).setup();
        // An unknown size name gives the 50 dp banner.
        mAdMob.initialize(lMain.get(), "banner", "HUGE", "", "");
        mAdMob.showBanner(BannerType.BOTTOM, "");
        lMain.pause().stop().destroy();

        // The new activity's mainAd gets the banner that was shown before destroy.
        lMain = Robolectric.buildActivity(ActivityMain.class).setup();
        assertTrue(mainAd(lMain).getChildAt(0) instanceof AdView);
        assertEquals(dp(50, lMain), mainAd(lMain).getChildAt(0).getMinimumHeight());
    }

    @Test
    public void emptyIdsReportFailure() {
        mAdMob.initialize(Robolectric.buildActivity(ActivityMain.class).setup().get(), "", "BANNER",
                "", "");
        mEngine.calls();

        // With every id empty, each load reports false at once and echoes its parameter as given.
        mAdMob.loadBanner(BannerType.BOTTOM, "");
        mAdMob.loadBanner(BannerType.FULLSCREEN, "");
        mAdMob.loadBanner(BannerType.FULLSCREEN, "CrossPromotion");
        assertEquals("engine: onAdResponse AdMob 0 false \nengine: onAdResponse AdMob 2 false \n"
                + "engine: onAdResponse AdMob 2 false CrossPromotion\n", mEngine.calls());
    }

    @Test
    public void fullScreenAdsReportLoadOpenAndClose() {
        mAdMob.initialize(Robolectric.buildActivity(ActivityMain.class).setup().get(), "",
                "BANNER", "interstitial", "cross");
        mEngine.calls();

        mAdMob.loadBanner(BannerType.FULLSCREEN, "CrossPromotion");
        // The load completes only when the stub's posted runnable runs, so nothing is reported
        // until the looper idles.
        assertEquals("", mEngine.calls());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("engine: onAdResponse AdMob 2 true CrossPromotion\n", mEngine.calls());
        // Loading an ad that is already loaded reports success at once.
        mAdMob.loadBanner(BannerType.FULLSCREEN, "CrossPromotion");
        assertEquals("engine: onAdResponse AdMob 2 true CrossPromotion\n", mEngine.calls());

        // Only the cross-promotion ad is loaded, so just one dialog opens and one onAdDidOpen is
        // reported.
        mAdMob.showBanner(BannerType.FULLSCREEN, "");
        mAdMob.showBanner(BannerType.FULLSCREEN, "CrossPromotion");
        Dialog lAd = ShadowDialog.getLatestDialog();
        assertTrue(lAd.isShowing());
        assertEquals("engine: onAdDidOpen AdMob\n", mEngine.calls());

        lAd.dismiss();
        // The close report is read after idling the looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("engine: onAdDidClose AdMob\n", mEngine.calls());

        // The interstitial was never loaded before, so this load also waits for the looper.
        mAdMob.loadBanner(BannerType.FULLSCREEN, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("engine: onAdResponse AdMob 2 true \n", mEngine.calls());
    }
}

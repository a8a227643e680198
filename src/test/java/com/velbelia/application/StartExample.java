/*
 * Runs the launch path from end to end and prints what happens instead of asserting: the splash
 * runs main-looper tasks until it finishes, its next intent starts ActivityMain, and then the
 * AdMob wrapper gets the calls the engine would make. ShadowLog.stream sends Android log output to
 * standard out.
 */
package com.velbelia.application;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ads.ad.SplashAdActivity;
import com.velbelia.modules.AdInterface.BannerType;
import com.velbelia.modules.AdMobWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app from its launcher in Robolectric, then does the engine's part: the AdMob calls
 * and a pause and resume. Run it with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        ShadowLog.stream = System.out;

        SplashAdActivity lSplash = Robolectric.setupActivity(SplashAdActivity.class);
        // Runs one queued task at a time until the splash finishes, whether from its dismiss timer
        // or from a failure delay.
        while (!lSplash.isFinishing()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        Intent lNext = shadowOf(lSplash).getNextStartedActivity();
        System.out.println("splash finished, starting " + lNext.getComponent().getClassName());

        ActivityController<ActivityMain> lMain = Robolectric
                .buildActivity(ActivityMain.class, lNext).setup();
        System.out.println("main screen resumed, interstitial shown: "
                + (ShadowDialog.getLatestDialog() != null));

        AdMobWrapper lAdMob = AdMobWrapper.getInstance();
        lAdMob.initialize(lMain.get(), "banner-id", "BANNER", "interstitial-id", "cross-id");
        lAdMob.loadBanner(BannerType.TOP, "");
        lAdMob.showBanner(BannerType.TOP, "");
        System.out.println("views in mainAd: "
                + lMain.get().<android.view.ViewGroup>findViewById(
                        com.example.miaddemo.R.id.mainAd).getChildCount());
        // Loads and shows a full-screen ad twice, first with an empty parameter and then with
        // CrossPromotion; idle() runs the posted interstitial load so that show finds the ad
        // loaded.
        for (String lParameter : new String[] {"", "CrossPromotion"}) {
            lAdMob.loadBanner(BannerType.FULLSCREEN, lParameter);
            shadowOf(Looper.getMainLooper()).idle();
            lAdMob.showBanner(BannerType.FULLSCREEN, lParameter);
        }

        // A pause and resume, which ADCodeTest shows opens another interstitial dialog.
        lMain.pause().resume();
    }
}

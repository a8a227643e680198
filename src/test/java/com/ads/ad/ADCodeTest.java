/*
 * Drives ActivityMain under Robolectric to check ADCode's interstitials: a dialog on each resume
 * unless ADCode.setOutFromAD() was called just before, a dialog on every third back press, and
 * Umeng session tracking that follows pause and resume. EngineRule resets ADCode's back-press
 * count and the singletons before each test, so counts start at zero.
 */
package com.ads.ad;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.velbelia.application.ActivityMain;
import com.velbelia.application.EngineRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ADCodeTest {

    @Rule
    public final EngineRule mEngine = new EngineRule();

    /**
     * Waits for Umeng's worker thread to record the session: its start time while resumed, 0
     * once paused.
     */
    private static void awaitUmengSession(ActivityMain activity, boolean resumed)
            throws InterruptedException {
        SharedPreferences lPreferences = activity.getSharedPreferences("umeng_general_config", 0);
        // Polls up to 100 times at 50 ms, about five seconds, because Umeng writes the preference
        // from its own thread; the loop ends once a non-zero start time matches resumed.
        for (int i = 0; i < 100 && (lPreferences.getLong("a_start_time", 0) != 0) != resumed; i++) {
            Thread.sleep(50);
        }
        assertTrue((lPreferences.getLong("a_start_time", 0) != 0) == resumed);
    }

    @Test
    public void eachResumeShowsInterstitialUnlessOutFromAdAndReachesUmeng() throws Exception {
        ActivityController<ActivityMain> lController = Robolectric.buildActivity(ActivityMain.class)
                .setup();
        Dialog lFirst = ShadowDialog.getLatestDialog();
        assertTrue(lFirst.isShowing());
        awaitUmengSession(lController.get(), true);

        lController.pause();
        awaitUmengSession(lController.get(), false);
        // Marks the next resume as a return from an ad, so it opens no dialog and lFirst stays the
        // latest.
        ADCode.setOutFromAD();
        lController.resume();
        assertSame(lFirst, ShadowDialog.getLatestDialog());

        // The mark covers one resume only: the next pause and resume opens a new dialog.
        lController.pause().resume();
        assertNotSame(lFirst, ShadowDialog.getLatestDialog());
    }

    @Test
    public void everyThirdBackPressShowsInterstitial() {
        ActivityMain lActivity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Dialog lResumeAd = ShadowDialog.getLatestDialog();

        // Presses one and two open nothing, so the dialog from setup's resume is still the latest.
        for (int i = 0; i < 2; i++) {
            lActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        }
        assertSame(lResumeAd, ShadowDialog.getLatestDialog());

        lActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNotSame(lResumeAd, ShadowDialog.getLatestDialog());
    }
}

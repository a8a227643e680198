/*
 * Checks SplashAdActivity against the Xiaomi stubs: the ad container fills the screen, back is
 * swallowed, and a click, the dismiss timer or a failed request each start ActivityMain and finish
 * the splash. The main looper's clock is moved by hand because the stubs post their timers to it.
 */
package com.ads.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.velbelia.application.ActivityMain;
import com.xiaomi.ad.AdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {

    private static void assertGoneOnToMainScreen(SplashAdActivity splash) {
        assertEquals(ActivityMain.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void adFillsScreenSwallowsBackAndClickOrDismissGoesOn() {
        SplashAdActivity lSplash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        // The content view's first child is the container the SplashAd stub adds its ad view into.
        ViewGroup lContainer = (ViewGroup) ((ViewGroup) lSplash
                .findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, lContainer.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, lContainer.getLayoutParams().height);

        // Both the down and the up event are consumed, and the activity keeps running.
        assertTrue(lSplash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(lSplash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(lSplash.isFinishing());

        // Clicking the ad view cancels the stub's dismiss timer and reports a click, which alone
        // must lead to the main screen.
        lContainer.getChildAt(0).performClick();
        assertGoneOnToMainScreen(lSplash);

        lSplash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        // Five seconds passes the stub's 3000 ms SHOW_MILLIS, so its dismiss runnable fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertGoneOnToMainScreen(lSplash);
    }

    @Test
    public void failedAdGoesOnAfter500ms() {
        // With no app id, the stub's requestAd reports failure at once.
        ReflectionHelpers.setStaticField(AdSdk.class, "sAppId", null);
        SplashAdActivity lSplash = Robolectric.buildActivity(SplashAdActivity.class).create().get();
        // At 499 ms nothing has started; one more millisecond reaches the 500 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertNull(shadowOf(lSplash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertGoneOnToMainScreen(lSplash);
    }
}

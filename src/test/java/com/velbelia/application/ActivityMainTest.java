/*
 * Checks ActivityMain's layout and its links to the engine, read through EngineRule, which
 * captures the lines the engine prints. It covers the renderer's forwarding, the debug-mode Start
 * button that builds the game view on click, and lifecycle calls reaching the engine and modules,
 * with an untaken back press moving the task back.
 */
package com.velbelia.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView.Renderer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.eightfloor.doodlegodgriddlers.paymium.googleplay.R;
import com.velbelia.modules.AdInterface.BannerType;
import com.velbelia.modules.AdMobWrapper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    @Rule
    public final EngineRule mEngine = new EngineRule();

    @Test
    public void mainScreenHostsGameViewWhoseRendererDrivesEngine() {
        ActivityMain lActivity = Robolectric.buildActivity(ActivityMain.class).setup().get();

        assertTrue(lActivity.findViewById(R.id.mainRoot) instanceof RelativeLayout);
        assertTrue(lActivity.findViewById(R.id.mainAd) instanceof RelativeLayout);
        ViewGroup lMainGame = lActivity.findViewById(R.id.mainGame);
        // Reads the platform view's private renderer field through reflection so its callbacks can
        // be called directly on the test thread.
        Renderer lRenderer = ReflectionHelpers.getField(lMainGame.getChildAt(0), "mRenderer");
        // Drops the engine lines logged during setup, so only the three calls below are compared.
        mEngine.calls();
        lRenderer.onSurfaceCreated(null, null);
        lRenderer.onSurfaceChanged(null, 640, 480);
        lRenderer.onDrawFrame(null);
        assertEquals("engine: OnSurfaceCreated\nengine: OnSurfaceChanged 640 480\n"
                + "engine: OnDrawFrame\n", mEngine.calls());

        assertFalse(lActivity.tryTricolorGameKitInitialize());
    }

    @Test
    public void debugModeStartButtonBuildsGameView() {
        // Set before the activity is built, so its setup sees debug mode.
        ReflectionHelpers.setStaticField(ActivityMain.class, "mIsDebugMode", true);
        ActivityMain lActivity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ViewGroup lMainRoot = lActivity.findViewById(R.id.mainRoot);
        ViewGroup lMainGame = lActivity.findViewById(R.id.mainGame);
        // The Start button is taken as the last child added to mainRoot.
        Button lStart = (Button) lMainRoot.getChildAt(lMainRoot.getChildCount() - 1);
        int[] lRules = ((RelativeLayout.LayoutParams) lStart.getLayoutParams()).getRules();

        assertEquals("Start", lStart.getText().toString());
        assertEquals(RelativeLayout.TRUE, lRules[RelativeLayout.CENTER_HORIZONTAL]);
        assertEquals(RelativeLayout.TRUE, lRules[RelativeLayout.CENTER_VERTICAL]);
        // In debug mode no game view exists until Start is clicked.
        assertEquals(0, lMainGame.getChildCount());

        lStart.performClick();
        assertEquals(View.GONE, lStart.getVisibility());
        assertTrue(lMainGame.getChildAt(0) instanceof GLSurfaceView);
    }

    @Test
    public void lifecycleReachesEngineAndModulesAndUntakenBackMovesTaskBack() {
        ActivityController<ActivityMain> lController = Robolectric.buildActivity(ActivityMain.class)
                .setup();
        assertTrue(mEngine.calls().contains("engine: OnResume"));
        AdMobWrapper.getInstance().initialize(lController.get(), "banner", "BANNER", "", "");

        // Pause sends only OnPause; the calls() in the assert above already cleared the setup
        // lines.
        lController.pause();
        assertEquals("engine: OnPause\n", mEngine.calls());

        lController.get().onBackPressed();
        assertTrue(shadowOf(lController.get()).isTaskMovedToBack());

        lController.stop().destroy();
        // After destroy a banner load reports nothing to the engine, whereas on a live activity it
        // sends onAdResponse.
        AdMobWrapper.getInstance().loadBanner(BannerType.TOP, "");
        assertEquals("", mEngine.calls());
    }
}

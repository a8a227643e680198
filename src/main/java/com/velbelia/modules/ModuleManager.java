/*
 * Keeps one lazily built list of modules, holding only the AdMob wrapper, and passes each activity
 * lifecycle call to them in list order. onActivityResult and onBackPressed stop at the first
 * module that returns true and report whether any did, so the activity can handle the call itself
 * when none did.
 */
package com.velbelia.modules;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the modules and hands the main activity's lifecycle to each of them.
 */
public class ModuleManager {

    /**
     * Created by the first instance() call, with no locking; EngineRule sets it back to null
     * through reflection so each test builds a new one.
     */
    private static ModuleManager mInstance = null;

    private final List<Module> mModules = new ArrayList<Module>();

    private ModuleManager() {
        // The order of this list is the order in which every hook below visits the modules.
        mModules.add(AdMobWrapper.getInstance());
    }

    public static ModuleManager instance() {
        if (mInstance == null) {
            mInstance = new ModuleManager();
        }

        return mInstance;
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        for (Module lModule : mModules) {
            lModule.onCreate(activity, savedInstanceState);
        }
    }

    public void onStart() {
        for (Module lModule : mModules) {
            lModule.onStart();
        }
    }

    public void onResume() {
        for (Module lModule : mModules) {
            lModule.onResume();
        }
    }

    public void onPause() {
        for (Module lModule : mModules) {
            lModule.onPause();
        }
    }

    public void onStop() {
        for (Module lModule : mModules) {
            lModule.onStop();
        }
    }

    public void onDestroy() {
        for (Module lModule : mModules) {
            lModule.onDestroy();
        }
    }

    /**
     * Returns true when a module took the result; the rest are not asked.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        for (Module lModule : mModules) {
            if (lModule.onActivityResult(requestCode, resultCode, data)) {
                return true;
            }
        }

        return false;
    }

    /**
     * An empty list, or no module that takes the press, gives false.
     */
    public boolean onBackPressed() {
        for (Module lModule : mModules) {
            if (lModule.onBackPressed()) {
                return true;
            }
        }

        return false;
    }
}

package com.velbelia.modules;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Base of the modules that ModuleManager holds. Each hook does nothing unless a module overrides
 * it; onActivityResult and onBackPressed return true when the module took the call.
 */
public abstract class Module {

    public void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }
}

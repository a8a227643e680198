package android.support.multidex;

import android.content.Context;

/**
 * Stand-in for the support library's MultiDex. The Android versions Robolectric runs load every
 * dex file themselves, so there is nothing to install.
 */
public class MultiDex {

    public static void install(Context context) {
    }
}

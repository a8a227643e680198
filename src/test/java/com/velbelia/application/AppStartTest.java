/*
 * Checks the static fields that Application fills when it starts: the asset manager, the language,
 * the internal and external storage paths, and the list of OBB files in the package's obb folder.
 * Each test calls onCreate again after changing Robolectric's environment, to see how those fields
 * change.
 */
package com.velbelia.application;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startRecordsAssetsLanguageStoragePathsAndNoObbFolder() {
        android.app.Application lApp = RuntimeEnvironment.getApplication();

        // Robolectric has already run onCreate on the application before the test, so these values
        // come from that first start.
        assertSame(lApp.getAssets(), Application.mAssetManager);
        assertEquals(lApp.getFilesDir().getAbsolutePath(), Application.mInternalStoragePath);
        // Robolectric's external storage starts unmounted.
        assertEquals("", Application.mExternalStoragePath);

        // Cleared first, so the null checked below comes from this onCreate, with no obb folder
        // present.
        Application.mOBBList = null;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Locale.setDefault(Locale.GERMANY);
        lApp.onCreate();

        assertEquals("de", Application.mLanguage);

        assertNull(Application.mOBBList);

        assertEquals(lApp.getExternalFilesDir(null).getAbsolutePath(),
                Application.mExternalStoragePath);
    }

    @Test
    public void obbListKeepsLowerAndUpperCaseObbFilesOnly() throws Exception {
        android.app.Application lApp = RuntimeEnvironment.getApplication();
        File lFolder = new File(Environment.getExternalStorageDirectory(),
                "Android/obb/" + lApp.getPackageName());
        lFolder.mkdirs();
        // Of these four files only the exact .obb and .OBB endings are listed, so mixed.Obb and
        // notes.txt are left out.
        for (String lName : new String[] {"main.obb", "patch.OBB", "mixed.Obb", "notes.txt"}) {
            new File(lFolder, lName).createNewFile();
        }

        lApp.onCreate();

        // Cloned and sorted because the order of a directory listing is not fixed.
        String[] lList = Application.mOBBList.clone();
        Arrays.sort(lList);
        assertArrayEquals(new String[] {new File(lFolder, "main.obb").getAbsolutePath(),
                new File(lFolder, "patch.OBB").getAbsolutePath()}, lList);
    }
}

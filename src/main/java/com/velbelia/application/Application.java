/*
 * Application subclass that loads the PlayJinProject native library when the class loads and
 * installs MultiDex before onCreate. On create it initializes the Xiaomi SDK through APP. It then
 * caches the asset manager, language, storage paths and OBB file list in public static volatile
 * fields for other code to read.
 */
package com.velbelia.application;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.support.multidex.MultiDex;

import com.ads.ad.APP;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Locale;

public class Application extends android.app.Application {

	public static volatile AssetManager mAssetManager = null;
	public static volatile String mLanguage = "en";
	public static volatile String mInternalStoragePath = "";
	public static volatile String mExternalStoragePath = "";
	public static volatile String[] mOBBList = null;

	private void getAssetManager() {
		mAssetManager = getAssets();
	}

	static {
		// Runs once when the class is loaded, before attachBaseContext or onCreate; if the library
		// is missing, loadLibrary throws UnsatisfiedLinkError.
		System.loadLibrary("PlayJinProject");
	}

	@Override
	public void onCreate() {
		super.onCreate();
	    // 初始化SDK
		 APP.initAPP(this);
			 
		getAssetManager();
		getLanguage();
		getInternalStoragePath();
		getExternalStoragePath();
		getOBBList();
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

	private void getLanguage() {
		// Stores the default locale's language code, such as "en", which is also the field's
		// starting value.
		mLanguage = Locale.getDefault().getLanguage();
	}

	private void getInternalStoragePath() {
		File lFile = getFilesDir();
		if (lFile == null) {
			mInternalStoragePath = "";
		} else {
			mInternalStoragePath = lFile.getAbsolutePath();
		}
	}

	private void getExternalStoragePath() {
		String lExternalStorageState = Environment.getExternalStorageState();

		// The external path is set only when storage is mounted read-write (MEDIA_MOUNTED); any
		// other state, or a null directory, leaves an empty string.
		if (lExternalStorageState == null
				|| lExternalStorageState.equals(Environment.MEDIA_MOUNTED)
						== false) {
			mExternalStoragePath = "";
		} else {
			File lFile = getExternalFilesDir(null);
			if (lFile == null) {
				mExternalStoragePath = "";
			} else {
				mExternalStoragePath = lFile.getAbsolutePath();
			}
		}

	}

	private void getOBBList() {

		String lObbPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath();
		lObbPath += "/Android/obb/" + getPackageName() + "/";

		File lObbFolder = new File(lObbPath);
		// Only names ending in lowercase .obb or uppercase .OBB match; a mixed case such as .Obb
		// is skipped.
		File lObbFileList[] = lObbFolder.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String filename) {
				return filename.endsWith(".obb") || filename.endsWith(".OBB");
			}
		});

		// listFiles returns null when the folder is missing or unreadable, and mOBBList then keeps
		// its earlier value, which is null on first run. An empty folder gives a zero-length
		// array.
		if (lObbFileList != null) {
			mOBBList = new String[lObbFileList.length];

			for (int i = 0; i < lObbFileList.length; ++i) {
				mOBBList[i] = lObbFileList[i].getAbsolutePath();
			}
		}
	}
}

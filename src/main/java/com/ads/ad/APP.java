/*
 * Initializes the Xiaomi ad SDK with this class's fixed app ID; Application.onCreate calls it.
 */
package com.ads.ad;

import android.content.Context;

import com.xiaomi.ad.AdSdk;

public class APP {
	private final static String APP_ID = "YOUR_XIAOMI_APP_ID";

	public static void initAPP(Context context) {
		AdSdk.initialize(context, APP_ID);
	}

}

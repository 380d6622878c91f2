/*
 * Stand-in for the update SDK, which can't be had here. There is no update server, so every check
 * finds no update; each check is logged.
 */
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {
	private static final String TAG = "UmengUpdateAgent";
	private static boolean updateOnlyWifi = true;

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		updateOnlyWifi = onlyWifi;
	}

	public static void update(Context context) {
		Log.i(TAG, "update check (only on Wi-Fi: " + updateOnlyWifi + "): no update found");
	}
}

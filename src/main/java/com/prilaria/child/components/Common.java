/*
 * Static helpers used by the screens: a null-or-empty string test, the screen's pixel width and
 * height from the current display metrics, and a connectivity check.
 */
package com.prilaria.child.components;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Common {

	public static boolean isNullOrEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * 检查网络连接
	 * @return true when a network is connected
	 */
	public static boolean checkConnection(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// With no active network the manager returns null, so both a missing network and one that
		// is not yet connected count as offline.
		return info != null && info.isConnected();
	}
}

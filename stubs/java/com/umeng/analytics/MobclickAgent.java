/*
 * Stand-in for the analytics SDK, which can't be had here: the app reports each screen's resume
 * and pause to it. There is no analytics service, so nothing is reported.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}

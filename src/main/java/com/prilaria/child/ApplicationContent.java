/*
 * At startup, caches the application context, a preferences helper, the item background drawable's
 * pixel size and the screen size in static fields for other code to read; until onCreate runs they
 * hold null or 0.
 */
package com.prilaria.child;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.prilaria.child.components.Common;
import com.prilaria.child.components.SharedPreferencesHelper;

/**
 * 项目相关信息
 */
public class ApplicationContent extends Application {

	public static Context mContext;
	public static int itemBgWidth = 0;
	public static int itemBgHeight = 0;
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	private static final String TAG = "ApplicationContent";
	public static SharedPreferencesHelper sp;

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = getApplicationContext();
		// TAG doubles as the name passed to the preferences helper.
		sp = new SharedPreferencesHelper(mContext, TAG);
		Bitmap itemBgBitMap = BitmapFactory.decodeResource(
				mContext.getResources(), R.drawable.itembg);
		itemBgWidth = itemBgBitMap.getWidth();
		itemBgHeight = itemBgBitMap.getHeight();
		// The bitmap is decoded only to measure it, so its pixels are released straight away.
		itemBgBitMap.recycle();
		screenWidth = Common.getScreenWidth(mContext);
		screenHeight = Common.getScreenHeight(mContext);
	}
}

/*
 * Holds shared string constants: API URL templates, log tags, the directory name and file suffix
 * ImageManager uses for cached images, and setting keys.
 */
package com.prilaria.child.components;

public class Constant {
	public static final String DOMAIN_NAME = "http://app.movies.example/api/";

	public static final String ERROR_TAG = "error";
	
	/**
	 * A String.format template whose positional placeholders take, in order, page, page size,
	 * type, keyword and order.
	 */
	public static final String MAIN_MOVIELIST_URL=	DOMAIN_NAME+"get_movies_android.php?page=%1$s&pagesize=%2$s&type=%3$s&version=3&kwd=%4$s&order=%5$s";
	/**
	 * 影片详情
	 */
	public static final String MAIN_MOVIEDETAILLIST_URL=DOMAIN_NAME+"get_detail.php?mid=%1$s&uid=%2$s&src=%3$s&redirect=%4$s";
	public static final String TAG="BabyMovie";
	public static final String DIRE="BabyMovie";
	public static final String SUFFIX=".bmv";
	/**
	 * 屏幕亮度值 共享对象KEY
	 */
	public static final String LIGHT_SHAREPRE="setting_light_shareppe_sys";
	public static final String LIGHT_FOLLOW_SYS="setting_light_sys";
	
}

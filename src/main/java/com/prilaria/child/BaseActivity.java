package com.prilaria.child;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Base of the app's screens: each looks up its views, sets its listeners and initialises itself,
 * and is the click listener that setOnClickListener(this) gets.
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {

	/** 组件初始化 */
	protected abstract void findViewById();

	/** 加入监听器 */
	protected abstract void setListener();

	/** 方法初始化 */
	protected abstract void init();

	/**
	 * Opens the given screen of this app.
	 */
	protected void startActivity(Class<?> cls) {
		startActivity(new Intent(this, cls));
	}
}

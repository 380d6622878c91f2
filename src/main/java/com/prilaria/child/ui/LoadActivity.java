/*
 * Shows a full-screen splash with a looping frame animation, then hands over to MainActivity.
 * Every resume checks connectivity through Common. With a connection, or once the user answers NO
 * to the prompt, it schedules a delayed launch of MainActivity followed by finishing itself.
 */
package com.prilaria.child.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.prilaria.child.BaseActivity;
import com.prilaria.child.R;
import com.prilaria.child.components.Common;
import com.umeng.analytics.MobclickAgent;

public class LoadActivity extends BaseActivity {

	private static final String TAG = "LoadActivity";
	private Context context;
	private ImageView imageview_animation_view;
	private AnimationDrawable animationDrawable;
	/** The pending hand-over to MainActivity; stopped on pause, started again on resume. */
	private Thread finishThread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView; the fullscreen flag hides the
		// status bar for the splash.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		context = this;
		setContentView(R.layout.activity_load);
		// 组件初始化
		findViewById();
		// 方法初始化
		init();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume rather than once in onCreate, so coming back from the wireless
		// settings screen checks the connection again.
		checkConnection();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// An interrupt during the sleep lands in the catch block, so both startActivity and finish
		// are skipped.
		if (finishThread != null) finishThread.interrupt();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void findViewById() {
		imageview_animation_view = (ImageView) findViewById(R.id.imageview_animation_mainview);
		imageview_animation_view
				.setBackgroundResource(R.anim.anim_main);
		// getBackground returns the drawable built from R.anim.anim_main set just above, which is
		// why it can be cast to AnimationDrawable.
		animationDrawable = (AnimationDrawable) imageview_animation_view
				.getBackground();
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void init() {

		// Starting the animation from a pre-draw listener waits until the view is about to draw.
		// Returning true lets each draw go ahead, and the listener stays registered, so start is
		// reached before every draw.
		ViewTreeObserver.OnPreDrawListener opdl = new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {

				animationDrawable.start();
				return true;
			}
		};
		imageview_animation_view.getViewTreeObserver()
				.addOnPreDrawListener(opdl);

	}

	/**
	 * 检查网络连接
	 */
	private void checkConnection() {
		if (!Common.checkConnection(context)) {
			AlertDialog.Builder abuilder = new AlertDialog.Builder(context);
			abuilder.setTitle(R.string.nonet);
			abuilder.setMessage(R.string.nonetmessage);
			abuilder.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// OK only opens the system wireless settings; the hand-over waits for
							// the check on the next resume.
							context.startActivity(new Intent(
									Settings.ACTION_WIRELESS_SETTINGS));
						}
					});
			abuilder.setNegativeButton("NO",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// NO proceeds to MainActivity without a connection.
							thisFinish();
						}
					});
			abuilder.show();
		} else {
			thisFinish();
		}

	}

	/**
	 * 线程处理
	 */
	private void thisFinish() {
		// Each call makes a new thread, and the field keeps only the latest one for onPause to
		// interrupt.
		finishThread = new Thread() {
			@Override
			public void run() {
				try {
					// The 800 ms pause keeps the splash visible before the switch.
					sleep(800);
					startActivity(MainActivity.class);
					finish();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		};
		finishThread.start();
	}
}

/*
 * Main screen with category radio tabs, a hot/new sort pair, a search box and a movie grid. Tab
 * changes, sort clicks and searches all become calls on ListGrideView. setEnableOrder keeps one of
 * the hot and new buttons pressed and disabled. init also limits the Umeng update check to one per
 * two hours through shared preferences, starts the loading animation and syncs the feedback agent.
 * A second back press within two seconds ends the process.
 */
package com.prilaria.child.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.prilaria.child.BaseActivity;
import com.prilaria.child.R;
import com.prilaria.child.components.SharedPreferencesHelper;
import com.prilaria.child.view.ListGrideView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

public class MainActivity extends BaseActivity implements
		RadioButton.OnCheckedChangeListener {
	private static final String TAG = "MainActivity";
	/**
	 * Preference key for the System.currentTimeMillis value of the last update check, read and
	 * written by checkUpdate.
	 */
	private static final String SPKEYLASTUPDATETIMETAG = "LastUpdateTime";
	private AnimationDrawable animationDrawable;
	private ImageView imageview_loadanim_view;
	private RadioButton[] mRadioButtons = null;
	private RadioGroup radioGroup = null;
	private ListGrideView myGrideView;
	private LinearLayout load_layout;
	private EditText edittext_searchkey = null;
	private ImageButton button_mainsearch = null;
	private ImageButton imagebutton_new = null;
	private ImageButton imagebutton_hot = null;
	private SharedPreferencesHelper sp;
	private FeedbackAgent agent;
	/**
	 * Set by the first back press and cleared 2000 ms later through handler; a second press while
	 * it is true exits.
	 */
	private Boolean isExit = false;
	Handler handler = new Handler();
	/**
	 * 1:新视频 0:热门视频
	 */
	private int order = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设定显示界面
		setContentView(R.layout.activity_main);
		// 组件初始化
		findViewById();
		// 加入监听器
		setListener();
		// 方法初始化
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void findViewById() {
		imagebutton_new = (ImageButton) findViewById(R.id.imagebutton_new);
		imagebutton_hot = (ImageButton) findViewById(R.id.imagebutton_hot);
		radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
		myGrideView = (ListGrideView) findViewById(R.id.mygridview_movielist);
		load_layout = (LinearLayout) findViewById(R.id.load_layout);
		edittext_searchkey = (EditText) findViewById(R.id.edittext_searchkey);
		button_mainsearch = (ImageButton) findViewById(R.id.button_mainsearch);
		// The loading strip starts hidden and is handed to the grid in init.
		load_layout.setVisibility(View.GONE);
		imageview_loadanim_view = (ImageView) findViewById(R.id.imageview_loadanim_view);
	}

	@Override
	protected void setListener() {

		// All four views share this activity's onClick, which dispatches by view id; load_layout
		// has no case there and falls through to default.
		load_layout.setOnClickListener(this);

		button_mainsearch.setOnClickListener(this);

		imagebutton_new.setOnClickListener(this);

		imagebutton_hot.setOnClickListener(this);

	}

	@Override
	protected void init() {

		// 设置首页热门按钮为选中
		imagebutton_hot.setBackgroundResource(R.drawable.hot_press);
		// Hot is the starting order, so its button starts pressed and disabled, the same state
		// setEnableOrder(0) produces.
		imagebutton_hot.setEnabled(false);
		// checkUpdate on the next line reads this helper, so it must be created first.
		sp = new SharedPreferencesHelper(this, "MainActivity");
		checkUpdate();
		// 设定加载布局
		myGrideView.setLoadLayout(load_layout);
		// The array gets one slot per group child. The loop wires tags radio_0 through
		// radio_(count-2) as category tabs, leaving the last slot to radio_4; with five children,
		// the loop covers indexes 0 to 3.
		int chkCount = radioGroup.getChildCount();
		mRadioButtons = new RadioButton[chkCount];
		for (int i = 0; i < chkCount - 1; i++) {
			String str = "radio_" + i;
			mRadioButtons[i] = (RadioButton) radioGroup.findViewWithTag(str);
			mRadioButtons[i].setOnCheckedChangeListener(this);
		}
		// radio_4 gets a click listener instead of the checked listener, so it opens the feedback
		// screen without going through the tab logic in onCheckedChanged.
		mRadioButtons[4] = (RadioButton) radioGroup.findViewWithTag("radio_4");
		mRadioButtons[4].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// agent is assigned at the end of init, before any click can reach this listener.
				agent.startFeedbackActivity();
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			}
		});
		// The checked listener is already attached, so this fires onCheckedChanged and loads
		// category 0 into the grid at startup.
		mRadioButtons[0].setChecked(true);

		/* 设置加载动画效果 */
		imageview_loadanim_view.setBackgroundResource(R.anim.loaddataanim);
		animationDrawable = (AnimationDrawable) imageview_loadanim_view
				.getBackground();
		ViewTreeObserver.OnPreDrawListener opdl = new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {

				animationDrawable.start();
				return true;
			}
		};
		imageview_loadanim_view.getViewTreeObserver().addOnPreDrawListener(opdl);
		agent = new FeedbackAgent(this);
		agent.sync();
	}

	private void changeTabBackground(CompoundButton buttonView) {
		// Resets every slot, radio_4 included, to the normal selector before marking the chosen
		// tab.
		for (int i = 0; i < mRadioButtons.length; i++) {
			mRadioButtons[i].setBackgroundResource(R.drawable.tabmenubg_selector);
		}
		buttonView.setBackgroundResource(R.drawable.bt_press);
	}

	/**
	 * Fires for the tab being unchecked as well as the one being checked; only the checked one
	 * acts. Tabs map to grid categories radio_0 to 0, radio_1 to 2, radio_2 to 3 and radio_3 to 4,
	 * so 1 is never requested. Each switch resets the hot/new buttons to hot.
	 */
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			changeTabBackground(buttonView);
			setEnableOrder(0);
			if (buttonView.getTag().toString().equals("radio_0")) {

				myGrideView.getMovies(0);
			}
			if (buttonView.getTag().toString().equals("radio_1")) {

				myGrideView.getMovies(2);
			}
			if (buttonView.getTag().toString().equals("radio_2")) {

				myGrideView.getMovies(3);
			}
			if (buttonView.getTag().toString().equals("radio_3")) {

				myGrideView.getMovies(4);
			}
		}
	}

	/**
	 * The parameter shadows the order field and does not update it. Only 0 and 1 change anything;
	 * any other value leaves both buttons as they were.
	 */
	private void setEnableOrder(int order) {
		if (order == 0) {
			imagebutton_hot.setBackgroundResource(R.drawable.hot_press);
			imagebutton_hot.setEnabled(false);
			imagebutton_new
					.setBackgroundResource(R.drawable.titlebar_newselector);
			imagebutton_new.setEnabled(true);
		}
		if (order == 1) {
			imagebutton_new.setBackgroundResource(R.drawable.new_press);
			imagebutton_new.setEnabled(false);
			imagebutton_hot
					.setBackgroundResource(R.drawable.titlebar_hotselector);
			imagebutton_hot.setEnabled(true);

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.imagebutton_new:
			// Acts only when the button is enabled, so the button already showing the current
			// order does nothing.
			if (imagebutton_new.isEnabled()) {
				setEnableOrder(1);
				myGrideView.listOrder(1);
			}
			break;
		case R.id.imagebutton_hot:
			if (imagebutton_hot.isEnabled()) {
				setEnableOrder(0);
				myGrideView.listOrder(0);
			}

			break;
		case R.id.button_mainsearch:
			searchKeyWord();
			break;
		default:
			break;
		}
	}

	private void checkUpdate() {
		long lastTime = sp.getLongValue(SPKEYLASTUPDATETIMETAG, 0);

		// Runs when no time is stored or when at least 7,200,000 ms have passed. For example, a
		// check at 1,000,000 ms allows the next one from 8,200,000 ms. The time is stored as soon
		// as the check is requested.
		if (lastTime == 0 || 2 * 3600 * 1000 + lastTime <= System.currentTimeMillis()) {
			// Allows the update check on any network, not only Wi-Fi.
			UmengUpdateAgent.setUpdateOnlyWifi(false);
			UmengUpdateAgent.update(this);
			sp.putLongValue(SPKEYLASTUPDATETIMETAG, System.currentTimeMillis());
		}
	}

	private void searchKeyWord() {
		// A search resets the hot/new buttons to hot before querying.
		setEnableOrder(0);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the soft keyboard using the window token of the focused view.
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		// Surrounding whitespace is trimmed, and the grid is called even when the result is empty.
		String keyWord = edittext_searchkey.getText().toString().trim();
		myGrideView.searchKeyWord(keyWord);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				handler = new Handler();
				if (!isExit) {
					isExit = true;
					Toast.makeText(this, getString(R.string.exit_info),
							Toast.LENGTH_SHORT).show();
					// This 2000 ms timer, not the toast's length, sets the window for the second
					// press.
					handler.postDelayed(new Runnable() {
						public void run() {
							isExit = false;
						}
					}, 2000);
					// Consuming the event stops the default back handling, which would otherwise
					// finish the activity.
					return true;
				} else {
					finish();
					System.exit(0);
				}
			}
		}
		return super.dispatchKeyEvent(event);
	}
}

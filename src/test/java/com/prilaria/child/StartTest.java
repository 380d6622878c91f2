/*
 * Robolectric tests of start-up: the animated splash screen that opens the main screen after a
 * delay, the no-network dialog and its two buttons, the throttled update check, the feedback tab
 * and the back-key warning. These tests do not start the API server; they check start-up
 * behaviour, not listings.
 */
package com.prilaria.child;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.prilaria.child.ui.LoadActivity;
import com.prilaria.child.ui.MainActivity;
import com.umeng.fb.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsSplashThenOpensMainAndFinishes() throws Exception {
		// ApplicationContent already holds the grid item background size, 180 by 220, when the
		// test starts.
		assertEquals(180, ApplicationContent.itemBgWidth);
		assertEquals(220, ApplicationContent.itemBgHeight);
		LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
		assertTrue(load.findViewById(R.id.imageview_animation_mainview).getBackground() instanceof AnimationDrawable);
		long start = System.currentTimeMillis();
		Intent next = AppRun.nextStarted(load);
		// The splash waits at least 700 ms of wall-clock time before it starts the main screen. It
		// then finishes itself, so back does not return to it.
		assertTrue(System.currentTimeMillis() - start >= 700);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(load.isFinishing());
	}

	@Test
	public void withoutNetworkTheDialogOffersSettingsOrGoesOn() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network set, setup shows the no-network dialog, which is identified by
		// its title.
		shadowOf(cm).setActiveNetworkInfo(null);
		ActivityController<LoadActivity> controller = Robolectric.buildActivity(LoadActivity.class).setup();
		LoadActivity load = controller.get();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(load.getString(R.string.nonet), shadowOf(dialog).getTitle().toString());
		// The positive button opens the system wireless settings.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, AppRun.nextStarted(load).getAction());

		// Pausing and resuming, as when coming back from settings, shows the dialog again. Its
		// negative button goes on to the main screen anyway.
		controller.pause().resume();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(MainActivity.class.getName(), AppRun.nextStarted(load).getComponent().getClassName());
	}

	@Test
	public void updateIsCheckedAtMostEveryTwoHours() throws Exception {
		AppRun.startMain();
		long stored = RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0)
				.getLong("LastUpdateTime", 0);
		// The first start stores the check time under LastUpdateTime in the MainActivity
		// preferences and logs once under the update agent's tag. A second start right after is
		// inside the two-hour window and logs nothing new.
		assertTrue(stored > 0);
		assertEquals(1, ShadowLog.getLogsForTag("UmengUpdateAgent").size());
		AppRun.startMain();
		assertEquals(1, ShadowLog.getLogsForTag("UmengUpdateAgent").size());
	}

	@Test
	public void fifthTabOpensFeedback() throws Exception {
		MainActivity main = AppRun.startMain();
		RadioGroup tabs = (RadioGroup) main.findViewById(R.id.radiogroup);
		((RadioButton) tabs.findViewWithTag("radio_4")).performClick();
		assertEquals(FeedbackActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void firstBackOnlyWarns() throws Exception {
		MainActivity main = AppRun.startMain();
		// A true return means the back key was consumed: the first press shows the exit toast and
		// the activity keeps running.
		assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(main.getString(R.string.exit_info), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
	}
}

/*
 * Robolectric tests of the main screen's movie grid, run against the local API server that AppRun
 * starts once for the class. Each test opens the app from its launcher screen, waits through
 * titles() for the loading layout to go, and reads the titles by building each adapter view. The
 * tests cover tabs, the two order buttons, search, paging on scroll, errors and retries while the
 * server is stopped, and the thumbnail cache. Tests that stop the server start it again at their
 * end, so later tests find it running.
 */
package com.prilaria.child;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prilaria.child.components.ImageManager;
import com.prilaria.child.ui.MainActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridTest {
	/**
	 * Expected order of the default listing. It is also what the hot order button and an empty
	 * search must bring back.
	 */
	private static final List<String> POPULAR = Arrays.asList("ABC Train", "Little Bear's Picnic",
			"Dino Friends", "Counting Song", "Rabbit Runs Home", "小熊学数字 Little Bear Numbers",
			"Moon Cat", "Bear Dance Song", "Farm Animal Song", "Shapes and Colours");

	private MainActivity main;

	@BeforeClass
	public static void startServer() throws Exception {
		AppRun.startServer();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		AppRun.stopServer();
	}

	private View view(int id) {
		return main.findViewById(id);
	}

	private GridView grid() {
		return (GridView) view(R.id.gridview_movies);
	}

	/** Waits until the loading layout is gone, then gives the titles in the grid. */
	private List<String> titles() throws Exception {
		// load_layout going GONE is the sign that a request has finished.
		AppRun.waitFor(() -> view(R.id.load_layout).getVisibility() == View.GONE);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < grid().getAdapter().getCount(); i++) {
			// A null convertView makes the adapter build a fresh view for every index, so items
			// outside the laid-out area are counted too.
			View item = grid().getAdapter().getView(i, null, grid());
			titles.add(((TextView) item.findViewById(R.id.textView_movie_title)).getText().toString());
		}
		return titles;
	}

	private void search(String keyWord) {
		EditText box = (EditText) view(R.id.edittext_searchkey);
		// the search box has the focus (Robolectric's window does not report it by itself)
		shadowOf(main).setCurrentFocus(box);
		box.setText(keyWord);
		view(R.id.button_mainsearch).performClick();
	}

	private void scrollToBottom() {
		// Idling first lets pending layout finish, so the grid has its full height. ScrollView
		// clamps the large y to the bottom, which triggers BorderScrollView's onBottom.
		shadowOf(Looper.getMainLooper()).idle();
		((ScrollView) view(R.id.maingridviewscroll)).scrollTo(0, 100000);
	}

	@Test
	public void tabsShowTheirCategories() throws Exception {
		main = AppRun.startMain();
		// The first load shows the popular order before any tab is chosen.
		assertEquals(POPULAR, titles());
		RadioGroup tabs = (RadioGroup) view(R.id.radiogroup);
		String[][] categories = {
				{ "Little Bear's Picnic", "Dino Friends", "Rabbit Runs Home", "Moon Cat" },
				{ "Counting Song", "Bear Dance Song", "Farm Animal Song", "Rainbow Lullaby" },
				{ "ABC Train", "小熊学数字 Little Bear Numbers", "Shapes and Colours", "Days of the Week" } };
		// Tabs are found by the tags radio_1 to radio_3, and categories[tab - 1] holds each tab's
		// expected titles, so tab 1 compares with the first row.
		for (int tab = 1; tab <= 3; tab++) {
			tabs.findViewWithTag("radio_" + tab).performClick();
			assertEquals(Arrays.asList(categories[tab - 1]), titles());
		}
	}

	@Test
	public void orderButtonsSortAndDisableThemselves() throws Exception {
		main = AppRun.startMain();
		titles();
		// The new order sorts the same ten titles differently. The pressed button is disabled and
		// the other one enabled, so only the order that is not current can be chosen.
		view(R.id.imagebutton_new).performClick();
		assertEquals(Arrays.asList("Shapes and Colours", "Dino Friends", "Bear Dance Song",
				"Rabbit Runs Home", "Farm Animal Song", "小熊学数字 Little Bear Numbers",
				"Little Bear's Picnic", "Counting Song", "ABC Train", "Moon Cat"), titles());
		assertFalse(view(R.id.imagebutton_new).isEnabled());
		assertTrue(view(R.id.imagebutton_hot).isEnabled());
		view(R.id.imagebutton_hot).performClick();
		assertEquals(POPULAR, titles());
		assertFalse(view(R.id.imagebutton_hot).isEnabled());
	}

	@Test
	public void searchFindsTitlesAndIsReordered() throws Exception {
		main = AppRun.startMain();
		titles();
		search("Bear");
		assertEquals(Arrays.asList("Little Bear's Picnic", "小熊学数字 Little Bear Numbers",
				"Bear Dance Song"), titles());
		// Reordering keeps the search filter: the same three matches come back in the new order.
		view(R.id.imagebutton_new).performClick();
		assertEquals(Arrays.asList("Bear Dance Song", "小熊学数字 Little Bear Numbers",
				"Little Bear's Picnic"), titles());
		// A non-ASCII keyword matches too, giving just the one title.
		search("小熊");
		assertEquals(Arrays.asList("小熊学数字 Little Bear Numbers"), titles());
		// An empty search goes back to the full popular list.
		search("");
		assertEquals(POPULAR, titles());
		// a search without a match empties the grid
		search("Whale");
		// A search with no match is reported through the message view, so the test waits for that
		// view before it checks that the grid is empty.
		AppRun.waitFor(() -> view(R.id.textview_loaderror_info).getVisibility() == View.VISIBLE);
		assertEquals(0, grid().getCount());
	}

	@Test
	public void scrollingToTheBottomLoadsTheNextPageUntilThereIsNoMore() throws Exception {
		main = AppRun.startMain();
		titles();
		// The first page holds ten titles. Reaching the bottom appends the next page, giving
		// twelve, with the new ones at index 10 and 11.
		scrollToBottom();
		List<String> all = titles();
		assertEquals(12, all.size());
		assertEquals(Arrays.asList("Rainbow Lullaby", "Days of the Week"), all.subList(10, 12));

		// A second scroll to the bottom finds no more pages. The no-data message shows,
		// load_layout is still visible after 1200 ms and hidden by 1300 ms, and the grid keeps its
		// twelve items.
		scrollToBottom();
		TextView message = (TextView) view(R.id.textview_loaderror_info);
		AppRun.waitFor(() -> message.getVisibility() == View.VISIBLE);
		assertEquals(main.getString(R.string.loadnodatamessage_txt), message.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
		assertEquals(View.VISIBLE, view(R.id.load_layout).getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(View.GONE, view(R.id.load_layout).getVisibility());
		assertEquals(12, grid().getAdapter().getCount());
	}

	@Test
	public void failedFirstLoadShowsErrorAndRetriesOnTap() throws Exception {
		// Stopping the server first makes the very first load fail. The retry message then shows,
		// and load_layout stays visible so it can be tapped.
		AppRun.stopServer();
		main = AppRun.startMain();
		TextView message = (TextView) view(R.id.textview_loaderror_info);
		AppRun.waitFor(() -> message.getVisibility() == View.VISIBLE);
		assertEquals(main.getString(R.string.loaderrorremessage_txt), message.getText().toString());
		assertEquals(View.VISIBLE, view(R.id.load_layout).getVisibility());
		AppRun.startServer();
		// Tapping load_layout retries, and with the server back the popular list loads.
		view(R.id.load_layout).performClick();
		assertEquals(POPULAR, titles());

		// a failed reload empties the grid, and its retry loads the tab
		AppRun.stopServer();
		((RadioGroup) view(R.id.radiogroup)).findViewWithTag("radio_1").performClick();
		AppRun.waitFor(() -> message.getVisibility() == View.VISIBLE);
		assertEquals(0, grid().getCount());
		AppRun.startServer();
		view(R.id.load_layout).performClick();
		// The retry reloads tab 1's four titles rather than the popular list, so the retry follows
		// the listing that failed.
		assertEquals(Arrays.asList("Little Bear's Picnic", "Dino Friends", "Rabbit Runs Home", "Moon Cat"), titles());

		// a failed re-sort or search shows the error and empties the grid
		AppRun.stopServer();
		view(R.id.imagebutton_new).performClick();
		AppRun.waitFor(() -> message.getVisibility() == View.VISIBLE);
		// Failures after a successful load use loaderrormessage_txt, not the first-load retry text
		// loaderrorremessage_txt.
		assertEquals(main.getString(R.string.loaderrormessage_txt), message.getText().toString());
		assertEquals(0, grid().getCount());
		// 1300 ms of idling passes before the search: the same span after which the paging test
		// sees load_layout hidden.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
		search("Bear");
		AppRun.waitFor(() -> message.getVisibility() == View.VISIBLE);
		assertEquals(main.getString(R.string.loaderrormessage_txt), message.getText().toString());
		// Started again so that later tests in the class find the server running.
		AppRun.startServer();
	}

	@Test
	public void thumbnailsAreDownloadedOnceIntoTheCache() throws Exception {
		// Clearing the memory cache first makes the first item download its thumbnail. The test
		// then waits for both the cached file and the shown bitmap.
		ImageManager.getInstance().imageCache.clear();
		main = AppRun.startMain();
		titles();
		File cached = new File(ImageManager.getDire(), "A+9.bmv");
		AppRun.waitFor(() -> cached.exists() && shown(grid().getChildAt(0)));
		// Ten files in the cache directory, matching the ten items of the first page.
		assertEquals(10, new File(ImageManager.getDire()).list().length);

		// with the server down, a new download would fail and delete the cached file
		AppRun.stopServer();
		// With the memory cache still filled, a fresh adapter view gets its bitmap at once,
		// without any request.
		View fromMemory = grid().getAdapter().getView(0, null, grid());
		assertTrue(shown(fromMemory));
		// After the memory cache is cleared, the view must load from the file on disk. The file
		// still existing afterwards shows that no download was tried.
		ImageManager.getInstance().imageCache.clear();
		View fromDisk = grid().getAdapter().getView(0, null, grid());
		AppRun.waitFor(() -> shown(fromDisk));
		assertTrue(cached.exists());
		AppRun.startServer();
	}

	/** Whether the item shows its downloaded thumbnail (96 x 72) rather than the placeholder. */
	private static boolean shown(View item) {
		// Any other drawable, or a bitmap of another width, counts as not shown.
		Drawable d = ((ImageView) item.findViewById(R.id.imageView_movie_img)).getDrawable();
		return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 96;
	}
}

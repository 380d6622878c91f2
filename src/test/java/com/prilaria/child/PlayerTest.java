/*
 * Robolectric tests of the player screen, reached from the main grid. Tapping a cartoon builds
 * PlayerActivity from the Intent the main screen fired. The tests check the episode list, the
 * VideoView's URI, state and position, the highlighted row and the saved resume record. Completion
 * is simulated by calling the listener the shadow VideoView holds, and leaving by pausing the
 * activity controller.
 */
package com.prilaria.child;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.prilaria.child.components.DBServer;
import com.prilaria.child.components.ImageManager;
import com.prilaria.child.ui.MainActivity;
import com.prilaria.child.ui.PlayerActivity;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
	/**
	 * Prefix of the URIs the episodes are played from. The tests append a path to it.
	 */
	private static final String VIDEO = "http://app.videos.example/api/video/";
	// grid positions (most popular first) of some cartoons
	private static final int ABC_TRAIN = 0, DINO_FRIENDS = 2, RABBIT_RUNS_HOME = 4, MOON_CAT = 6;

	private MainActivity main;
	private ActivityController<PlayerActivity> player;

	@BeforeClass
	public static void startServer() throws Exception {
		AppRun.startServer();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		AppRun.stopServer();
	}

	/** Taps the cartoon at position in the main grid and waits for its episodes. */
	private void open(int position) throws Exception {
		tap(position);
		// The test also waits for row 0's tagged image, not just a non-empty adapter, so the
		// ListView has laid out its first row before any lookup by tag.
		AppRun.waitFor(() -> list().getAdapter().getCount() > 0 && list().findViewWithTag(0) != null);
	}

	/** Taps the cartoon at position in the main grid and opens the player. */
	private void tap(int position) throws Exception {
		// The main screen is started only on a test's first tap and is reused, so later taps open
		// a new player from the same main screen.
		if (main == null) {
			main = AppRun.startMain();
		}
		GridView grid = (GridView) main.findViewById(R.id.gridview_movies);
		AppRun.waitFor(() -> grid.getAdapter().getCount() > 0);
		// performItemClick with a null view calls the item click listener directly with the given
		// position and id.
		grid.performItemClick(null, position, position);
		Intent intent = AppRun.nextStarted(main);
		// setup runs create, start and resume, so init has already read the extras and started
		// loading.
		player = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
	}

	private ListView list() {
		return (ListView) player.get().findViewById(R.id.listview_details);
	}

	private VideoView videoView() {
		return (VideoView) player.get().findViewById(R.id.surface_view);
	}

	private ShadowVideoView video() {
		return shadowOf(videoView());
	}

	private int position() {
		return videoView().getCurrentPosition();
	}

	private String title() {
		return ((TextView) player.get().findViewById(R.id.mediacontroller_file_name)).getText().toString();
	}

	private ImageView rowImage(int row) {
		return (ImageView) list().findViewWithTag(row);
	}

	private boolean highlighted(int row) {
		// A row counts as highlighted when its image background was inflated from
		// detailitemimg_bgpress.
		return shadowOf(rowImage(row).getBackground()).getCreatedFromResId() == R.drawable.detailitemimg_bgpress;
	}

	private void tapRow(int row) {
		list().performItemClick(null, row, row);
	}

	private void complete() {
		// Calls the completion listener that PlayerActivity registered, as the end of a video
		// would. onCompletion there ignores its MediaPlayer argument, so null is enough.
		video().getOnCompletionListener().onCompletion(null);
	}

	@Test
	public void tappedCartoonListsItsEpisodesAndPlaysTheFirst() throws Exception {
		open(RABBIT_RUNS_HOME);
		// Rabbit Runs Home has four episodes. The first plays with its row highlighted, and its
		// thumbnail is downloaded into the image cache.
		assertEquals(4, list().getAdapter().getCount());
		assertEquals("Rabbit Runs Home - The Garden", ((TextView) ((View) rowImage(1).getParent())
				.findViewById(R.id.textView_moviedetail_title)).getText().toString());
		assertEquals(VIDEO + "2/1.mp4", video().getVideoURIString());
		assertEquals(ShadowVideoView.START, video().getCurrentVideoState());
		assertEquals("Rabbit Runs Home - The Fence", title());
		assertTrue(highlighted(0));
		AppRun.waitFor(() -> rowImage(0).getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) rowImage(0).getDrawable()).getBitmap().getWidth() == 96);
		assertTrue(new File(ImageManager.getDire(), "B_21.bmv").exists());
	}

	@Test
	public void tappedRowPlaysThatEpisodeFromItsStart() throws Exception {
		open(RABBIT_RUNS_HOME);
		// Choosing a row plays that episode from position 0 and moves the highlight off row 0.
		tapRow(2);
		assertEquals(VIDEO + "2/3.mp4", video().getVideoURIString());
		assertEquals(0, position());
		assertEquals("Rabbit Runs Home - Home Again", title());
		assertTrue(highlighted(2));
		assertTrue(!highlighted(0));
	}

	@Test
	public void completedEpisodeIsFollowedByTheNextUntilTheLast() throws Exception {
		open(ABC_TRAIN);
		// Each completion advances one episode. Once the last of the three has ended, another
		// completion keeps the third playing.
		complete();
		assertEquals(VIDEO + "9/2.mp4", video().getVideoURIString());
		assertTrue(highlighted(1));
		complete();
		complete();
		assertEquals(VIDEO + "9/3.mp4", video().getVideoURIString());
		assertTrue(highlighted(2));

		// leaving after the last episode ended, then opening the cartoon again
		player.pause();
		open(ABC_TRAIN);
		assertEquals(VIDEO + "9/3.mp4", video().getVideoURIString());
	}

	@Test
	public void reopenedCartoonResumesWhereItWasLeft() throws Exception {
		open(DINO_FRIENDS);
		tapRow(1);
		// Seeking on the view sets the position that onPause saves. Destroying the player makes
		// the next open a fresh activity.
		videoView().seekTo(5000);
		player.pause().stop().destroy();

		// a failed episode list leaves the player open and empty, and keeps the record
		AppRun.stopServer();
		// the episode list's request runs at once, and fails
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The executor override is reset right after this tap, so later opens run their requests
		// normally.
		tap(DINO_FRIENDS);
		ShadowPausedAsyncTask.overrideExecutor(null);
		// Idling the main looper delivers the failed result, which leaves the list empty.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, list().getAdapter().getCount());
		player.pause().stop().destroy();
		AppRun.startServer();

		open(DINO_FRIENDS);
		// The player resumes at the second row's episode and at the saved 5000 ms, with row 1
		// highlighted.
		assertEquals(VIDEO + "4/2.mp4", video().getVideoURIString());
		assertEquals(5000, position());
		assertTrue(highlighted(1));
		// a new video starts at 0 unless the app seeks (the shadow keeps the last position)
		videoView().seekTo(0);
		tapRow(2);
		// A chosen row ignores the restored position.
		assertEquals(0, position());

		open(MOON_CAT);
		assertEquals(VIDEO + "3/1.mp4", video().getVideoURIString());
		// A cartoon without a record starts at its first episode at position 0.
		assertEquals(0, position());

		// of several records for one cartoon, the latest counts
		player.pause();
		// A record written straight through DBServer after the one the pause saved is the one that
		// reopening follows.
		DBServer.addVideoLastRecord(3, 2, 3000);
		open(MOON_CAT);
		assertEquals(VIDEO + "3/3.mp4", video().getVideoURIString());
		assertEquals(3000, position());
	}
}

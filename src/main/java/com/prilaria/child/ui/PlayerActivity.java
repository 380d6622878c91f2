/*
 * Player screen. onCreate wires the views, then init rebuilds the movie from intent extras, hands
 * it and this activity to ListDetailsView, restores any saved episode and position, and starts
 * loading the episodes. When a video completes, the list is asked for the next episode, and each
 * pause hands the current position to the list for saving. lastSpeed is the shared resume state:
 * it is set from the saved record, used once by the first PlayVideo and cleared by
 * setResetLastVideo.
 */
package com.prilaria.child.ui;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.VideoView;

import com.prilaria.child.BaseActivity;
import com.prilaria.child.R;
import com.prilaria.child.components.DBServer;
import com.prilaria.child.entity.MovieObj;
import com.prilaria.child.view.ListDetailsView;
import com.umeng.analytics.MobclickAgent;

/**
 * Plays the episodes of one movie, listed beside the video by ListDetailsView, and resumes at the
 * episode and position where the movie was last left.
 */
public class PlayerActivity extends BaseActivity implements MediaPlayer.OnCompletionListener {
	private VideoView videoView;
	private ListDetailsView listDetailsView;
	private TextView textview_title;
	private ImageButton imagebutton_goback;
	/** 上次播放的时间：下一个开始播放的剧集从这里开始 */
	private long lastSpeed = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player);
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
		// The position is saved on every pause, so leaving or backgrounding the screen keeps where
		// playback stopped. getCurrentPosition is in milliseconds.
		listDetailsView.saveVideoLastInfo(videoView.getCurrentPosition());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void findViewById() {
		videoView = (VideoView) findViewById(R.id.surface_view);
		listDetailsView = (ListDetailsView) findViewById(R.id.mylistview_moviedetaillist);
		textview_title = (TextView) findViewById(R.id.mediacontroller_file_name);
		imagebutton_goback = (ImageButton) findViewById(R.id.imagebutton_goback);
	}

	@Override
	protected void setListener() {
		imagebutton_goback.setOnClickListener(this);
		videoView.setOnCompletionListener(this);
	}

	@Override
	protected void init() {
		// Precondition: the starting Intent carries movieId, movieSrc and movieRedirect extras. A
		// missing int extra reads as 0.
		Bundle bundle = getIntent().getExtras();
		MovieObj mvObj = new MovieObj();
		mvObj.setId(bundle.getInt("movieId"));
		mvObj.setSrc(bundle.getString("movieSrc"));
		mvObj.setRedirect(bundle.getInt("movieRedirect"));
		listDetailsView.setMvObj(mvObj);
		listDetailsView.setPlayActivity(this);
		// The record is read only when one exists for this movie id. setVideoLastInfo runs before
		// getMovies, so the resume values are in place when loading starts.
		if (DBServer.CheckVideoLastRecord(mvObj.getId())) {
			// "eId|lastSpeed", or "" when the record can't be read
			String record = DBServer.getVideoLastRecord(mvObj.getId());
			if (!TextUtils.isEmpty(record)) {
				String[] info = record.split("\\|");
				// The position is parsed as a double and truncated, so a record "2|5000.0" gives
				// episode id 2 and lastSpeed 5000.
				lastSpeed = (long) Double.parseDouble(info[1]);
				listDetailsView.setVideoLastInfo(Integer.parseInt(info[0]), lastSpeed);
			}
		}
		// Loading starts whether or not a record was found. Without one, lastSpeed stays 0 and
		// PlayVideo does not seek.
		listDetailsView.getMovies();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.imagebutton_goback) {
			finish();
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Each finished video asks the list to advance. What happens after the last episode is
		// decided in ListDetailsView.
		listDetailsView.playNextVideo();
	}

	/**
	 * 播放剧集：只有恢复后的第一个剧集从上次的时间开始
	 */
	public void PlayVideo(String url, String title) {
		textview_title.setText(title);
		videoView.setVideoURI(Uri.parse(url));
		// Only a positive lastSpeed seeks, and it is zeroed right after, so later calls play from
		// the start. Example: lastSpeed 5000 seeks to 5 s and then becomes 0.
		if (lastSpeed > 0) {
			videoView.seekTo((int) lastSpeed);
			lastSpeed = 0;
		}
		videoView.start();
	}

	/**
	 * 选择剧集时从头播放
	 */
	public void setResetLastVideo() {
		lastSpeed = 0;
	}
}

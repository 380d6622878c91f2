/*
 * Shows one movie's episodes in a vertical list and starts playback through the PlayerActivity.
 * The caller sets the activity and the movie, and optionally the last-played episode via
 * setVideoLastInfo, before calling getMovies. When the data arrives, the list is filled, episode
 * videoIndex is played and, if a saved index exists, its row is highlighted. Row clicks and
 * playNextVideo move videoIndex, swap the highlight from the old row to the new one and ask the
 * activity to play. saveVideoLastInfo stores the current index and a given time for the movie.
 */
package com.prilaria.child.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.prilaria.child.R;
import com.prilaria.child.adapter.MovieDetailAdapter;
import com.prilaria.child.components.AsyncDataLoad;
import com.prilaria.child.components.DBServer;
import com.prilaria.child.entity.MovieDetailList;
import com.prilaria.child.entity.MovieDetailObj;
import com.prilaria.child.entity.MovieObj;
import com.prilaria.child.ui.PlayerActivity;

import java.util.ArrayList;

/**
 * 动漫显示的竖向片断列表的ListView
 *
 */
public class ListDetailsView extends LinearLayout {

	/**播放界面Activity*/
	private PlayerActivity playActivity;
	
	private AsyncDataLoad dataLoader;
	
	private MovieObj mvObj;

	private ListView listView;

	private MovieDetailAdapter adapter;

	/**
	 * The same list instance is handed to the adapter and is only changed in place, so
	 * notifyDataSetChanged is enough to show new rows.
	 */
	private ArrayList<MovieDetailObj> movies;

	private Context context;

	private LayoutInflater inflater;
	
	/**记录当前是第几集*/
	public int videoIndex = 0;
	
	/**记录上次播放进来是第几集*/
	private int vindex = 0;
	
	/**记录上次播放的时间*/
	private long vspeed = 0;

	public ListDetailsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating into this view must come before initView, because findViewById only searches
		// the children that this call adds.
		inflater.inflate(R.layout.view_details_listview, this);
		this.context = context;
		initView();
		initAdapter();
	}
	
	/**
	 * Must be set before the data callback or any click, since both call playActivity directly.
	 */
	public void setPlayActivity(PlayerActivity playActivity){
		this.playActivity = playActivity;
	}

	/**
	 * Must be set before getMovies and saveVideoLastInfo, which read its id, src and redirect.
	 */
	public void setMvObj(MovieObj mvObj){
		this.mvObj = mvObj;
	}
	
	private void initView() {
		listView = (ListView) findViewById(R.id.listview_details);
		listView.setOnItemClickListener(new ItemClickListener());
	}

	private void initAdapter() {
		movies = new ArrayList<MovieDetailObj>();
		adapter = new MovieDetailAdapter(context, movies);
		listView.setAdapter(adapter);
	}
	
	/**
	 * 记录上次播放的时间和集数
	 * @param vIndex
	 * @param vSpeed
	 */
	public void setVideoLastInfo(int vIndex , long vSpeed){
		// A value of 0 is read by the callback as no saved position, so a saved first episode
		// looks the same as no record.
		vindex = vIndex;
		vspeed = vSpeed;
	}
	
	/**
	 * 加载剧集列表数据
	 */
	public void getMovies() {
		dataLoader = new AsyncDataLoad(context);
		dataLoader.moviesDetailLoadData(getUrl(),
				new ListCallbackObject());
	}
	
	private String getUrl(){
		String url = "http://app.videos.example/api/get_detail.php?mid=%1$s&uid=%2$s&src=%3$s&redirect=%4$s";
		// Fills four positional placeholders: id 12, src "a" and redirect 0 give mid=12, src=a and
		// redirect=0, with a fixed literal as uid.
		url = String.format(url, mvObj.getId(),"fdsafdsa",mvObj.getSrc(),mvObj.getRedirect());
		System.out.println("url="+url);
		return url;
	}

	/**
	 * 取消item背景
	 * @param position
	 */
	private void cancelItemImgBg(int position){
		try {
			// Rows are found by a tag equal to their position; a row that is not currently built
			// is not found, and the resulting exception is swallowed.
			ImageView imgView = (ImageView) listView.findViewWithTag(position);
			imgView.setBackgroundResource(R.drawable.detaillistitembg_selector);
		} catch (Exception e) {}
	}
	
	/**
	 * item选择时选择背景
	 * @param position
	 */
	public void selectedItemImgBg(int position){
		// Set before the lookup, so the adapter receives the index even when the try block fails.
		adapter.videoIndex = position;
		try {
			ImageView imgView = (ImageView) listView.findViewWithTag(position);
			imgView.setBackgroundResource(R.drawable.detailitemimg_bgpress);
		} catch (Exception e) {}
		listView.setSelection(position);
	}

	/** 数据回调处理*/
	class ListCallbackObject implements AsyncDataLoad.LoadDataCallBackObject {
		@Override
		public void dataCallBack(String url, Object obj) {
			// With vindex 3 and five episodes, the fourth episode is played and row 3 is
			// highlighted below.
			if(vindex!=0)videoIndex = vindex;
			System.out.println("vindex="+vindex);
			MovieDetailList list = (MovieDetailList) obj;
			// null when the request failed: the list stays empty and nothing plays.
			if (list == null) return;
			movies.addAll(list.getMovieDetailList());
			playActivity.PlayVideo(movies.get(videoIndex).getFileUrl(),movies.get(videoIndex).geteTitle());
			adapter.notifyDataSetChanged();
			if(vindex!=0)selectedItemImgBg(videoIndex);
		}
	}
	
	/**
	 * 保存最近播放的记录
	 * @param speed 播放时间
	 */
	public void saveVideoLastInfo(long speed){
		// Before the episode list has arrived nothing plays, so the earlier record is kept.
		if (movies.isEmpty()) return;
		// The movie's old record is removed before the new one is added.
		DBServer.deleteVideoLastRecord(mvObj.getId());
		System.out.println("aaaaa="+videoIndex+" speed="+speed);
		DBServer.addVideoLastRecord(mvObj.getId(), videoIndex, speed);
	}

	/**
	 * 播放下一集
	 */
	public void playNextVideo() {
		// The index stays on the last episode, so a saved record never points past the list.
		if (movies.size()>videoIndex+1) {
			// The old highlight must be cleared using the index before it is incremented.
			cancelItemImgBg(videoIndex);
			videoIndex = videoIndex+1;
			selectedItemImgBg(videoIndex);
			playActivity.PlayVideo(movies.get(videoIndex).getFileUrl(),movies.get(videoIndex).geteTitle());
		}
	}

	/** ListView Item点击事件*/
	class ItemClickListener implements AdapterView.OnItemClickListener {
	
		@Override
		public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
			cancelItemImgBg(videoIndex);
			videoIndex = position;
			 selectedItemImgBg(videoIndex);
			playActivity.setResetLastVideo();
			playActivity.PlayVideo(movies.get(position).getFileUrl(),movies.get(position).geteTitle());
		}
	}
}

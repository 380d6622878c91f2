/*
 * Shows a paged grid of movie thumbnails, loaded either by category (getMovies, listOrder) or by
 * keyword (searchKeyWord). When BorderScrollView reports the bottom, the next page is appended.
 * The fields page, type, order, sKeyWord and isSearch together define the next request URL, while
 * isScroll and isMoreScroll decide whether a bottom-triggered load may start. The first category
 * page arrives through an AsyncDataLoad callback that replaces the list; later pages and searches
 * use AsyncTasks that append to it. setLoadLayout must be called before any load, and getMovies
 * must run before the tasks, because the tasks use the dataLoader that loadData creates. Tapping a
 * thumbnail opens PlayerActivity.
 */
package com.prilaria.child.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilaria.child.ApplicationContent;
import com.prilaria.child.R;
import com.prilaria.child.adapter.MovieListAdapter;
import com.prilaria.child.components.AsyncDataLoad;
import com.prilaria.child.entity.MovieList;
import com.prilaria.child.entity.MovieObj;
import com.prilaria.child.ui.PlayerActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 动漫显示的缩略图列表的GridView
 *
 */
public class ListGrideView extends LinearLayout {
	/**
	 * Created in loadData and reused by both tasks and by the retry click.
	 */
	private AsyncDataLoad dataLoader;
	
	/**显示内容的分页控件*/
    private BorderScrollView  borderScrollView;

	private MyGridView  gridview;

	private MovieListAdapter adapter;

	/**
	 * The same instance is held by the adapter, so it is only cleared or appended in place.
	 */
	private ArrayList<MovieObj> movies;
	
	private LinearLayout loadLayout;
	private ImageView loadLayoutImg;
	private TextView loadLayoutTxt;
	
	private Context context;

	private LayoutInflater inflater;
	
	/**当前分页的页数*/
	private int page = 1;

	private int pageSize = 10;

	private String type = "0";

	/**
	 * Created on the constructing thread, so the delayed hide runs on that thread.
	 */
	private Handler handler = new Handler();
	
	private DisappearRunnable disappearRunnable = new DisappearRunnable();

	/** 页面数据加载时，为true可以执行数据加载事件，否则不可以滚动到底部执行数据加载事件*/
	private boolean isScroll = true;
	
	/**控制数据是否分页加载，防止重复请求数据，数据加载完成才请求*/
	private boolean isMoreScroll = true;
	
	private String lastUrl = "";
	
	private int order = 0;
	
	/**记录关键词*/
	private String sKeyWord ="";
	
	/**标记要执行的查询动作是查询动作还是分类显示动作，true为查询动作==false为分类显示动作*/
	private boolean isSearch = false;
	
	/**
	 * @param context
	 * @param attrs
	 */
	public ListGrideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context =context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_main_grideview, this);
		initView();
		initAdapter();
	}

    /**
     * 初始化加载控件
     * @param loadLayout
     */
	public void setLoadLayout(LinearLayout loadLayout){
		this.loadLayout = loadLayout;
		// Expects the overlay's first child to be a ViewGroup whose first two children are an
		// ImageView and then a TextView; any other layout throws ClassCastException.
		loadLayoutImg = (ImageView) ((ViewGroup) loadLayout.getChildAt(0)).getChildAt(0);
		loadLayoutTxt = (TextView) ((ViewGroup) loadLayout.getChildAt(0)).getChildAt(1);
	}

	private void initView() {
		borderScrollView = (BorderScrollView) findViewById(R.id.maingridviewscroll);
		borderScrollView.setOnBorderListener(new BorderScrollView.OnBorderListener() {
			@Override
			public void onTop() {}

			@Override
			public void onBottom() {
				// Both flags must be true. isScroll is false while a load is running. isMoreScroll
				// is false from loadMoreData until a task finishes.
				if (isScroll && isMoreScroll){ loadMoreData(); }
			}
		});
		
		gridview = (MyGridView) findViewById(R.id.gridview_movies);
		// The column width is the shared item background width minus 30 pixels.
		gridview.setColumnWidth(ApplicationContent.itemBgWidth-30);
		gridview.setOnItemClickListener(new ItemClickListener());

		
	}
	
	private void showErrorMsg(){
		// Removing the pending hide before reposting restarts the 1300 ms timer, so a second error
		// hides the overlay 1300 ms after the latest one.
		handler.removeCallbacks(disappearRunnable);
		handler.postDelayed(disappearRunnable,1300);
	}
	
	/**执行数据分页加载事件*/
	private void loadMoreData(){
		// Every onPostExecute branch sets this back to true.
		isMoreScroll = false;
		showLoadLayout(true);
		// An empty keyword falls back to the category URL even in search mode.
		if(isSearch && !TextUtils.isEmpty(sKeyWord)){//判断是否为查询操作,否则为分类显示数据的操作
			String url = getSearchKeyWordUrl(sKeyWord);
			new SearchDataTask().execute(url);
		}else{
			String url = getUrl();
			new MoreDataTask(url).execute("");
		}
	}

	private void initAdapter() {
		movies = new ArrayList<MovieObj>();
		adapter = new MovieListAdapter(context, movies);
		gridview.setAdapter(adapter);
	}
	
	private void showLoadLayout(boolean isShow){
		if(isShow){
			loadLayout.setVisibility(View.VISIBLE);
		}else{
			loadLayout.setVisibility(View.GONE);
		}
	}

	public void getMovies(int typeTag) {
		isSearch = false;
		showLoadLayout(true);
		order =0;
		page = 1;
		// Only tags 0, 2, 3 and 4 change type; any other tag, such as 1, keeps the previous type
		// while page and order are still reset.
		switch (typeTag) {
		case 0:
			type = "0";
			break;
		case 2:
			type = "2";
			break;
		case 3:
			type = "3";
			break;
		case 4:
			type = "4";
			break;
		default:
			break;
		}
		String url = getUrl();
		loadData(url);
	}

	private void loadData(String url) {
		lastUrl = url;
		// Bottom loads stay blocked until the callback succeeds.
		isScroll = false;
		dataLoader = new AsyncDataLoad(context);
		dataLoader.moviesloadData(url, new ListCallbackObject());
	}
	
	/**
	 * 获取分类显示的请求URL 返回分类显现的链接地址
	 */
	private String getUrl() {
		return getUrlByTag(1,"");
	}
	
	/**
	 * 根据标识获取URL类型，返回链接地址
	 * @param typeTag 标识
	 * @param key 关键词
	 * @return 链接地址
	 */
	private String getUrlByTag(int typeTag,String key){
		String url = "";
		if(typeTag == 1){
			url = "http://app.videos.example/api/get_movies_android.php?page=%1$s&pagesize=%2$s&type=%3$s&version=3&kwd=%4$s&order=%5$s";
			// With page 2, pageSize 10, type "3" and order 0, the query becomes
			// page=2&pagesize=10&type=3&version=3&kwd=&order=0.
			url = String.format(url, page,pageSize,type,"",order);
		}
		if(typeTag == 2){
			url = "http://app.videos.example/api/get_movies_android.php?page=%1$s&pagesize=%2$s&type=%3$s&version=3&kwd=%4$s&order=%5$s";
			// A search sends an empty type and the key as kwd.
			url = String.format(url, page,pageSize,"",key,order);
		}
		// A typeTag other than 1 or 2 returns an empty string.
		return url;
	}
	
	/**
	 * 获取搜索的URL
	 * @param keyWord
	 * @return
	 */
	private String getSearchKeyWordUrl(String keyWord) {
		String url ;
		try {
			// Java requires UTF-8 support, so the raw-keyword fallback is not reached on a
			// standard runtime.
			url = getUrlByTag(2,URLEncoder.encode(keyWord, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			url = getUrlByTag(2,keyWord);
		}
		return url;
	}
	
	/**
	 * 排序
	 */
	public void listOrder(int orderVal){
		this.order = orderVal;
		page = 1;
		showLoadLayout(true);
		// Emptied before the request, so the grid stays blank while loading and the results that
		// arrive for page 1 start a new list.
		movies.clear();
		adapter.notifyDataSetChanged();
		if(!isSearch){
			String url = getUrl();
			new MoreDataTask(url).execute("");
		}else{
			// Rebuilds the search URL from the stored keyword, using the new order and page 1.
			loadMoreData();
		}
	}
	
	/**
	 * 搜索动作
	 * @param keyWord 关键词
	 */
	public void searchKeyWord(String keyWord){
		this.isSearch = true;
		this.sKeyWord = keyWord;
		order = 0;
		page = 1;
		String url = getSearchKeyWordUrl(keyWord);
		showLoadLayout(true);
		movies.clear();
		adapter.notifyDataSetChanged();
		new SearchDataTask().execute(url);
	}

	/** 数据加载出错后延时关闭错误信息*/
	private class DisappearRunnable implements Runnable {
		@Override
		public void run(){
			// Undoes the error state by showing the image and hiding the text before the overlay
			// is hidden.
			loadLayoutImg.setVisibility(View.VISIBLE);
			loadLayoutTxt.setVisibility(View.GONE);
			ListGrideView.this.showLoadLayout(false);
		}
	}

	/**
	 * GridView Item点击事件
	 */
	class ItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
			Intent intent = new Intent(context, PlayerActivity.class);
			Bundle bundle = new Bundle();
			// The player receives id, src and redirect under these three keys.
			bundle.putInt("movieId", movies.get(position).getId());
			bundle.putString("movieSrc", movies.get(position).getSrc());
			bundle.putInt("movieRedirect", movies.get(position).getRedirect());
			intent.putExtras(bundle);
			context.startActivity(intent);
			((Activity) context).overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
		}
	}
	
	/**
	 * 回调方法
	 */
	class ListCallbackObject implements AsyncDataLoad.LoadDataCallBackObject {
		@Override
		public void dataCallBack(String url, Object obj) {
			// Clears on every callback, including a null result, and the grid shows it.
			movies.clear();
			adapter.notifyDataSetChanged();
			//数据加载完成返回顶部
			borderScrollView.scrollTo(0, 0);
			MovieList list = (MovieList) obj;
			if(list!=null){
				movies.addAll(list.getMovieList());
				showLoadLayout(false);
				// Only a successful load advances the page, so the next bottom load asks for page
				// 2.
				page++;
				adapter.notifyDataSetChanged();
				isScroll = true;
			    // Replaces any retry listener with one that does nothing, so tapping the overlay
			    // after a success has no effect.
			    loadLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {}
				});
			}else{
				loadLayoutImg.setVisibility(View.GONE);								
			    loadLayoutTxt.setVisibility(View.VISIBLE);					    
			    loadLayoutTxt.setText(R.string.loaderrorremessage_txt);
			    ListGrideView.this.showLoadLayout(true);
			    loadLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {	    	
						// The retry uses the current category URL with the page unchanged after
						// the failure, the same dataLoader and a new callback.
						String url = ListGrideView.this.getUrl();
						lastUrl = url;
						isScroll = false;
						loadLayoutImg.setVisibility(View.VISIBLE);
						loadLayoutTxt.setVisibility(View.GONE);
						dataLoader.moviesloadData(url, new ListCallbackObject());
					}
				});
			}
		}
	}
	
	/**
	 * 分页加载
	 */
	class MoreDataTask extends AsyncTask<String, String, Object> {
		private String url = "";
		public MoreDataTask(String urlTxt){
			this.url = urlTxt;
		}
		
		@Override
		protected MovieList doInBackground(String... params) {
			// Runs on a worker thread; the flag blocks further bottom loads while the request is
			// running.
			isScroll = false;
			return getMoreData();
		}

		private MovieList getMoreData() {
			return (MovieList) dataLoader.getMoviesData(this.url);
		}

		@Override
		protected void onPostExecute(Object result) {
			MovieList list = (MovieList) result;
			// A failed request gives null, which is shown as an error.
			if (list == null) {
				list = new MovieList();
				list.setError(true);
			}
			List<MovieObj> myItem = list.getMovieList();
			// The error and empty branches both show a message and schedule the hide. Page stays
			// unchanged, and isScroll stays false from doInBackground, so bottom loads remain
			// blocked until a later load succeeds.
			if (list.isError()) {
				loadLayoutImg.setVisibility(View.GONE);								
			    loadLayoutTxt.setVisibility(View.VISIBLE);					    
			    loadLayoutTxt.setText(R.string.loaderrormessage_txt);
			    ListGrideView.this.showLoadLayout(true);
			    showErrorMsg();
			    isMoreScroll = true;
			}else  if(myItem.size()==0){
				loadLayoutImg.setVisibility(View.GONE);								
				loadLayoutTxt.setVisibility(View.VISIBLE);					    
				loadLayoutTxt.setText(R.string.loadnodatamessage_txt);
				ListGrideView.this.showLoadLayout(true);
				showErrorMsg();
				isMoreScroll = true;
			} else {
				// Page 1 means listOrder restarted the list, so the grid scrolls back to the top.
				if(page==1){
					borderScrollView.scrollTo(0, 0);					
				}
				movies.addAll(myItem);
				showLoadLayout(false);
				adapter.notifyDataSetChanged();
				page++;
				isScroll = true;
				isMoreScroll = true;
			}
		}
	}
	
	/**
	 * 搜索加载
	 */
	class SearchDataTask extends AsyncTask<String, String, Object> {
		
		public SearchDataTask(){}
		
		@Override
		protected MovieList doInBackground(String... params) {
			isScroll = false;
			// The URL arrives as the execute argument, whereas MoreDataTask takes it in its
			// constructor.
			return getSearchData(params[0]);
		}

		private MovieList getSearchData(String urlTxt) {
			return (MovieList) dataLoader.getMoviesData(urlTxt);
		}

		@Override
		protected void onPostExecute(Object result) {
			MovieList list = (MovieList) result;
			// A failed request gives null, which is shown as an error.
			if (list == null) {
				list = new MovieList();
				list.setError(true);
			}
			List<MovieObj> myItem = list.getMovieList();
			// The handling matches MoreDataTask, except that the overlay is hidden before the
			// scroll on success.
			if (list.isError()) {
				loadLayoutImg.setVisibility(View.GONE);								
			    loadLayoutTxt.setVisibility(View.VISIBLE);					    
			    loadLayoutTxt.setText(R.string.loaderrormessage_txt);
			    ListGrideView.this.showLoadLayout(true);
			    showErrorMsg();
			    isMoreScroll = true;
			}else  if(myItem.size()==0){
				loadLayoutImg.setVisibility(View.GONE);								
				loadLayoutTxt.setVisibility(View.VISIBLE);					    
				loadLayoutTxt.setText(R.string.loadnodatamessage_txt);
				ListGrideView.this.showLoadLayout(true);
				showErrorMsg();
				isMoreScroll = true;
			} else {
				showLoadLayout(false);
				if(page==1){
					borderScrollView.scrollTo(0, 0);					
				}
				movies.addAll(myItem);
				adapter.notifyDataSetChanged();
				page++;
				isMoreScroll = true;
				isScroll = true;
			}
		}
	}

}

/*
 * Fetches movie-list and movie-detail JSON over HTTP on background threads and hands the parsed
 * result to a callback. Each public loader starts a new AsyncTask. Its doInBackground downloads
 * with HttpHelper.doGet and parses with JsonParse. Its onPostExecute then calls dataCallBack with
 * the URL as the task name.
 */
package com.prilaria.child.components;

import android.content.Context;
import android.os.AsyncTask;

public class AsyncDataLoad {
	public static final String TAG="AsyncDataLoad";
	
	private Context context;
	
	public AsyncDataLoad(Context context){
		this.context=context;
	}
	
	public interface LoadDataCallBackObject{
		void dataCallBack(String taskName, Object obj);
	}
	
	/**
	 * AsyncTask.execute must be called on the main thread, and each call builds a new one-shot
	 * task.
	 */
	public void moviesDetailLoadData(String url, LoadDataCallBackObject callBack) {
		new MovieDetailListTask(callBack, url).execute(url);
	}
	
	public void moviesloadData(String url, LoadDataCallBackObject callBack) {
		new MovieListTask(callBack, url).execute(url);
	}
	
	
	private Object getMoviesDetailData(String url){
		String json;

		try {
			json = HttpHelper.doGet(context, url, null);
		} catch (Exception e) {
			return null;
		}
		return JsonParse.parseMovieDetailListJson(json);
	}
	
	public Object getMoviesData(String url) {
		String json;

		try {
			json = HttpHelper.doGet(context, url, null);
		} catch (Exception e) {
			return null;
		}
		return JsonParse.parseMovieListJson(json);
	}

	class MovieDetailListTask extends AsyncTask<String, Void, Object> {
		LoadDataCallBackObject callBack;
		String url;
		
		Context context;
		
		public MovieDetailListTask(LoadDataCallBackObject callBack,String url) {
			this.callBack = callBack;
			this.url = url;
		}
		
		@Override
		protected Object doInBackground(String... params) {
			return getMoviesDetailData(params[0]);	
		}

		@Override
		protected void onPostExecute(Object result) {
			// Passing the URL as taskName lets one callback tell several requests apart.
			callBack.dataCallBack(url, result);
		}
	}
	
	class MovieListTask extends AsyncTask<String, Void, Object> {
		LoadDataCallBackObject callBack;
		String url;
		
		Context context;
		
		public MovieListTask(LoadDataCallBackObject callBack,String url) {
			this.callBack = callBack;
			this.url = url;
		}
		
		@Override
		protected Object doInBackground(String... params) {
			return getMoviesData(params[0]);	
		}

		@Override
		protected void onPostExecute(Object result) {
			callBack.dataCallBack(url, result);
		}
	}
}

/*
 * Binds a list of MovieDetailObj entries to list rows, each showing a title and an image loaded
 * through the shared ImageManager singleton. A row is inflated only when no recycled view is
 * offered; its looked-up children are kept in a ViewCache stored as the view's tag and reused on
 * later binds. The public videoIndex marks one row whose image gets the pressed background, and
 * getView reads it on every bind.
 */
package com.prilaria.child.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilaria.child.R;
import com.prilaria.child.components.AsyncDataLoad;
import com.prilaria.child.components.ImageManager;
import com.prilaria.child.entity.MovieDetailObj;

import java.util.List;

public class MovieDetailAdapter extends BaseAdapter{
	private Context context;
	private List<MovieDetailObj> movies;
	private ImageManager imageManager;
	
	private ViewCache viewCache;
	private LayoutInflater inflater;
	
	public AsyncDataLoad dataLoader;
	
	public int videoIndex=0;
	
	public MovieDetailAdapter(Context context,final List<MovieDetailObj> movies){
		this.context = context;
		this.movies = movies;
		
		imageManager = ImageManager.getInstance();
		// The context must be an Activity, or this cast throws ClassCastException.
		inflater = ((Activity)context).getLayoutInflater();
	}


	@Override
	public int getCount() {
		// A null list counts as empty, so getView is not called and movies.get is never reached.
		return ((movies != null) && (movies.size() > 0))? movies.size():0;
	}
	
	@Override
	public Object getItem(int position) {
		return position;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MovieDetailObj data = movies.get(position);
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.view_details_listview_item, null);

			viewCache = new ViewCache(convertView);
			convertView.setTag(viewCache);
		} else {
			viewCache = (ViewCache) convertView.getTag();
		}
		
		viewCache.textView_movieTitle.setText(data.geteTitle());
		viewCache.imageView_movieImg.setTag(position);
		// Both branches set a background because a recycled row may still carry the pressed one
		// from an earlier position.
		if(videoIndex!=position){
			viewCache.imageView_movieImg.setBackgroundResource(R.drawable.detaillistitembg_selector);
		}else{
			viewCache.imageView_movieImg.setBackgroundResource(R.drawable.detailitemimg_bgpress);
		}
		// The key is "B_" followed by mId and eId joined with no separator, e.g. mId 12 and eId 3
		// give "B_123"; ImageManager uses it as the cached file name.
		imageManager.loadDrawable(viewCache.imageView_movieImg, data.getImgUrl(), "B_"+data.getmId()+data.geteId(),R.drawable.list_loading_image_bg);
		
		return convertView;
	}
	
	/**
	 * Holds the row's child views so findViewById runs once per inflated row, not on every bind.
	 */
	class ViewCache {
		View convertView;
		ImageView imageView_movieImg;
		TextView textView_movieTitle;

		public ViewCache(View convertView) {
			this.convertView = convertView;

			imageView_movieImg = (ImageView) convertView.findViewById(R.id.imageView_moviedetail_img);
			textView_movieTitle = (TextView) convertView.findViewById(R.id.textView_moviedetail_title);
		}
	}
	

}

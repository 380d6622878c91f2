/*
 * Binds MovieObj entries to grid cells, each with a title and an image loaded through
 * ImageManager, recycling cells through a ViewCache stored as the view's tag. Cell and image sizes
 * are computed once in the constructor from ApplicationContent's item background size and screen
 * size. getView then applies them to every cell on each bind, so all cells share one size.
 */
package com.prilaria.child.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilaria.child.ApplicationContent;
import com.prilaria.child.R;
import com.prilaria.child.components.AsyncDataLoad;
import com.prilaria.child.components.ImageManager;
import com.prilaria.child.entity.MovieObj;

import java.util.List;

public class MovieListAdapter extends BaseAdapter{
	private Context context;
	private List<MovieObj> movies;
	private ImageManager imageManager;
	
	private ViewCache viewCache;
	private LayoutInflater inflater;
	
	public AsyncDataLoad dataLoader;
	
	private int imgW=0;
	private int imgH=0;
	
	private int imgLayoutW=0;
	private int imgLayoutH=0;
	
	public MovieListAdapter(Context context,final List<MovieObj> movies){
		this.context = context;
		this.movies = movies;
		
		imageManager = ImageManager.getInstance();
		inflater = ((Activity)context).getLayoutInflater();
		// ApplicationContent.itemBgWidth and itemBgHeight must already be set when the adapter is
		// built, or every size here is zero.
		imgLayoutW = ApplicationContent.itemBgWidth;
		imgLayoutH = ApplicationContent.itemBgHeight;
		// The image is 85% of the cell width and 70% of its height, with each cut truncated: a
		// 200x300 cell gives 200-30=170 by 300-90=210.
		imgW = imgLayoutW-(int)(imgLayoutW * 0.15);
		imgH = imgLayoutH-(int)(imgLayoutH * 0.30);
		// enlarge items on 800*1280 screens
		if(ApplicationContent.screenWidth==800&&ApplicationContent.screenHeight==1280){
			// Exactly 800x1280 screens only: the image grows 10% and the cell 16%, so 170x210
			// becomes 187x231 and a 200x300 cell becomes 232x348.
			imgW=(int)(imgW+imgW * 0.1);
			imgH=(int)(imgH+imgH * 0.1);
			imgLayoutW=(int)(imgLayoutW+imgLayoutW * 0.16);
			imgLayoutH=(int)(imgLayoutH+imgLayoutH * 0.16);
		}
		
	}


	@Override
	public int getCount() {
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
		final MovieObj data = movies.get(position);
		
		
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.view_main_grideview_item, null);

			viewCache = new ViewCache(convertView);
			convertView.setTag(viewCache);
		} else {
			viewCache = (ViewCache) convertView.getTag();
		}
		
		viewCache.textView_movieTitle.setText(data.getTitle());
		// Fresh LayoutParams are set on every bind, so a recycled cell always ends up with the
		// computed sizes.
		setParams(viewCache.linlayout_item,viewCache.imageView_movieImg);
		// "A+" plus the id, e.g. id 42 gives "A+42", which ImageManager uses as the cached file
		// name.
		imageManager.loadDrawable(viewCache.imageView_movieImg, data.getImg(), "A+"+data.getId(),R.drawable.list_loading_image_bg);
		
		return convertView;
	}
	
	class ViewCache {
		View convertView;
		LinearLayout linlayout_item;
		ImageView imageView_movieImg;
		TextView textView_movieTitle;

		public ViewCache(View convertView) {
			this.convertView = convertView;

			linlayout_item = (LinearLayout) convertView.findViewById(R.id.linlayout_item);
			imageView_movieImg = (ImageView) convertView.findViewById(R.id.imageView_movie_img);
			textView_movieTitle = (TextView) convertView.findViewById(R.id.textView_movie_title);
		}
	}
	
	/**
	 * Both views get LinearLayout.LayoutParams, so each must sit inside a LinearLayout parent;
	 * both are centered within it.
	 */
	private void setParams(LinearLayout linlayout_item,ImageView imageView){
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imgLayoutW, imgLayoutH);
		lp.gravity=Gravity.CENTER;
		linlayout_item.setLayoutParams(lp);
		
		LinearLayout.LayoutParams lpImg = new LinearLayout.LayoutParams(imgW, imgH);
		lpImg.gravity=Gravity.CENTER;
		imageView.setLayoutParams(lpImg);
		
	}
	
}

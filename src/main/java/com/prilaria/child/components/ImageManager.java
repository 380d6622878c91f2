/*
 * Loads images into ImageViews from URLs, using an in-memory cache and, on the normal path, a file
 * copy under getDire() named after a key the caller gives. loadDrawable shows a placeholder,
 * records in imageViews the URL last requested for the view, serves a cached Drawable if one is
 * still held, and otherwise queues a job on a five-thread pool. The job reads or downloads the
 * image, caches it and posts it through a Handler. That Handler applies the image only if the
 * view's recorded URL still matches, so a recycled view is not given an image it no longer asked
 * for.
 */
package com.prilaria.child.components;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.prilaria.child.ApplicationContent;
import com.prilaria.child.R;

import java.io.File;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageManager {
	private static ImageManager loader;

	private ReferenceQueue<Drawable> q;
	/**
	 * Maps each view to the URL it last requested; the weak keys let views be collected while
	 * still listed here.
	 */
	private static Map<ImageView, String> imageViews;
	private static ExecutorService executorService;
	private static String fileName = "image";

	/**
	 * Selects the cache: true keeps SoftReferences in imageCache, false keeps strong references in
	 * imgCache.
	 */
	private boolean isSoftReference = true;

	public Map<String, MySoftRef> imageCache = Collections.synchronizedMap(new HashMap<String, MySoftRef>());
	private Map<String, Drawable> imgCache = Collections.synchronizedMap(new HashMap<String, Drawable>());

	/**
	 * Carries its key so that once the reference is cleared and queued, cleanCache can remove its
	 * map entry.
	 */
	class MySoftRef extends SoftReference<Drawable> {
		private String _key = "";

		public MySoftRef(Drawable r, ReferenceQueue<Drawable> q, String key) {
			super(r, q);
			_key = key;
		}
	}

	private ImageManager() {
		executorService = Executors.newFixedThreadPool(5);
		imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
		q = new ReferenceQueue<Drawable>();
	}
		
	/**
	 * Uses external storage when FileHelper reports an SD card, else the app's files directory,
	 * then appends "BabyMovie/image".
	 */
	public static String getDire() {
		StringBuffer builder = new StringBuffer();
		if (FileHelper.isExistSDCard())
			builder.append(Environment.getExternalStorageDirectory().getAbsolutePath());
		else
			builder.append(ApplicationContent.mContext.getFileStreamPath("").getAbsolutePath());
		builder.append(File.separator).append(Constant.DIRE).append(File.separator).append(fileName);
		return builder.toString();
	}
	
	public static String getFilePath(String id) {
		// For id "A+42" this gives getDire() + "/A+42.bmv".
		return getDire()+ File.separator + id +Constant.SUFFIX;
	}

	public static ImageManager getInstance() {
		if (loader == null)
			loader = new ImageManager();

		return loader;
	}

	/**
	 * Downloads into memory without any file copy; an IOException is printed and null is returned.
	 */
	public static Drawable loadImageForce(String url) {
		Drawable drawable = null;
		try {
			byte[] datas = FileHelper.downFile(url);
			drawable = new BitmapDrawable(BitmapFactory.decodeByteArray(datas, 0, datas.length));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return drawable;
	}

	public void loadDrawable(ImageView imageView, String imageUrl, String fileName) {
		loadDrawable(imageView, imageUrl, fileName,android.R.color.transparent);
	}
	
	public void loadDrawable(ImageView imageView, String imageUrl, String fileName,int defaultResid) {
		// The placeholder goes in first so a recycled view does not keep showing its previous
		// image while this one loads.
		imageView.setImageResource(defaultResid);
		if (TextUtils.isEmpty(imageUrl))
			return;
		// Recorded before the cache check, so a job still running for this view's older URL fails
		// the match and leaves the view alone.
		imageViews.put(imageView, imageUrl);

		if (imageCache.containsKey(imageUrl) && isSoftReference) {
			MySoftRef ref = imageCache.get(imageUrl);
			// The referent may already have been collected; a null falls through to a fresh load.
			Drawable d = ref.get();
			if (d != null) {
				imageView.setImageDrawable(d);
				d.setCallback(null);
				return;
			}
		}
		if (imgCache.containsKey(imageUrl) && !isSoftReference) {
			Drawable d = imgCache.get(imageUrl);
			if (d != null) {
				imageView.setImageDrawable(d);
				d.setCallback(null);
				return;
			}
		}
		imageView.setImageResource(defaultResid);
		queueJob(imageView, imageUrl, fileName, false);
	}
	
	private void startAnim(ImageView imageView){
		Animation animation = AnimationUtils.loadAnimation(
				ApplicationContent.mContext, R.anim.popup_enter);
		imageView.setAnimation(animation);

	}

	/**
	 * A defaultResid of zero or less keeps the current image; only the soft cache is checked, and
	 * a miss downloads without touching disk.
	 */
	public void loadDrawableForce(ImageView imageView, String imageUrl, int defaultResid) {
		if (defaultResid > 0)
			imageView.setImageResource(defaultResid);
		if (TextUtils.isEmpty(imageUrl))
			return;
		imageViews.put(imageView, imageUrl);

		if (imageCache.containsKey(imageUrl) && isSoftReference) {
			MySoftRef ref = imageCache.get(imageUrl);
			Drawable d = ref.get();
			if (d != null) {
				imageView.setImageDrawable(d);
				d.setCallback(null);
				return;
			}
		}

		queueJob(imageView, imageUrl, fileName, true);
	}

	public void queueJob(final ImageView imageView, final String imageUrl, final String fileName, final boolean force) {
		// The no-argument Handler binds to the calling thread's Looper, so callers must be on a
		// Looper thread, usually the main one, where the image is then set.
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				String tag = imageViews.get(imageView);
				if (tag != null && tag.equals(imageUrl)) {
					System.gc();
					if (message.obj != null) {
						Drawable d = (Drawable) message.obj;
						imageView.setImageDrawable(d);
						startAnim(imageView);
						d.setCallback(null);
					}
				}
			}
		};
		executorService.execute(new Runnable() {
			@Override
			public void run() {
				Message message = Message.obtain();
				Drawable drawable = null;
				if (force) {
					drawable = loadImageForce(imageUrl);
				}else {
					drawable = loadImageFromUrl(imageUrl, getDire(), fileName);
					// On a missing or undecodable file the handler gets a null obj and does
					// nothing, leaving the placeholder.
					if (drawable == null) {
						message.obj = null;
						handler.sendMessage(message);
						return;
					}
				}
				
				if (isSoftReference) {
					addCacheBitmap(drawable, imageUrl);
				} else {
					imgCache.put(imageUrl, drawable);				
				}
				
				message.obj = drawable;
				handler.sendMessage(message);
			}
		});
	}

	/**
	 * Downloads only when the file is absent, creating the directory first; a failed download
	 * deletes the partial file, so createFromPath then returns null. Other exceptions are rethrown
	 * as RuntimeException on the pool thread.
	 */
	private Drawable loadImageFromUrl(String imageUrl, String path, String fileName) {
		try {
            //如果文件不在，则进行下载
		    if(! FileHelper.isFileExist( fileName + Constant.SUFFIX, path)){
		        //创建
		        if(!FileHelper.checkFileExists(new File(path))){
		            FileHelper.makeDirs(path);
		        }
		        //文件下载
	            try {
                    FileHelper.downFile(imageUrl, path, fileName);
                } catch (IOException e) {
                    //下载失败，删除文件
                  FileHelper.deleteFile(path+ File.separator + fileName + Constant.SUFFIX);
                }
		    }
		    return Drawable.createFromPath(path+ File.separator + fileName + Constant.SUFFIX);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private void addCacheBitmap(Drawable cachedDrawable, String key) {
		// Drains cleared references first so their stale keys leave imageCache before the new
		// entry is added.
		cleanCache();
		MySoftRef sr = new MySoftRef(cachedDrawable, q, key);
		imageCache.put(key, sr);
	}

	private void cleanCache() {
		MySoftRef ref = null;
		// poll does not block; the loop ends as soon as no cleared reference is waiting.
		while ((ref = (MySoftRef) q.poll()) != null) {
			imageCache.remove(ref._key);
		}
	}
}

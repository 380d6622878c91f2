/*
 * Reports scroll borders. On each scroll change the new top offset t is compared with 0, and,
 * using the first child's measured height, with the bottom. Then onTop or onBottom is called on
 * the listener given through setOnBorderListener.
 */
package com.prilaria.child.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener when it is scrolled to its top or to its bottom.
 */
public class BorderScrollView extends ScrollView {

	public interface OnBorderListener {
		void onTop();

		void onBottom();
	}

	private OnBorderListener onBorderListener;

	public BorderScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnBorderListener(OnBorderListener onBorderListener) {
		this.onBorderListener = onBorderListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (onBorderListener == null) {
			return;
		}
		View content = getChildAt(0);
		// The top check comes first, so at t 0 only onTop fires. Example: with a child 1500 px
		// tall in an 800 px view, t 700 gives 700 + 800 >= 1500, and onBottom fires.
		if (t == 0) {
			onBorderListener.onTop();
		} else if (content != null && t + getHeight() >= content.getMeasuredHeight()) {
			onBorderListener.onBottom();
		}
	}
}

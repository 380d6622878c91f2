/*
 * Stand-in for the feedback SDK, which can't be had here. startFeedbackActivity opens
 * FeedbackActivity, a plain feedback screen that keeps what is sent on the device; there is no
 * feedback server, so sync has no replies to fetch.
 */
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

public class FeedbackAgent {
	private Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void startFeedbackActivity() {
		context.startActivity(new Intent(context, FeedbackActivity.class));
	}

	public void sync() {
	}
}

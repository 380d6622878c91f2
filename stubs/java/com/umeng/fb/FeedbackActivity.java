/*
 * Stand-in for the feedback SDK's screen: a text box and a Send button. What is sent is kept on
 * the device, in the preferences file "feedback", one line a message.
 */
package com.umeng.fb;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class FeedbackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		final EditText text = new EditText(this);
		Button send = new Button(this);
		send.setText("Send");
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferences sp = getSharedPreferences("feedback", MODE_PRIVATE);
				sp.edit().putString("sent", sp.getString("sent", "") + text.getText() + "\n").commit();
				finish();
			}
		});
		layout.addView(text);
		layout.addView(send);
		setContentView(layout);
	}
}

package com.prilaria.child.components;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpHelper {

	/**
	 * GETs url and returns the body as UTF-8 text. headers may be null. Throws when the request
	 * fails or the server answers other than 200.
	 */
	public static String doGet(Context context, String url, Map<String, String> headers)
			throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		if (headers != null) {
			for (Map.Entry<String, String> header : headers.entrySet()) {
				conn.setRequestProperty(header.getKey(), header.getValue());
			}
		}
		return new String(FileHelper.read(conn), "UTF-8");
	}
}

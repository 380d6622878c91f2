/*
 * File helpers: checks on external storage, thin File wrappers, and downloads that read a whole
 * HTTP reply into memory. The saving download then writes that reply under a directory. Both
 * downloads go through read, which HttpHelper.doGet also uses for text replies, so its 200 check
 * and its disconnect hold for those requests too.
 */
package com.prilaria.child.components;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileHelper {
	public static boolean isExistSDCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static boolean isFileExist(String fileName, String path) {
		return new File(path, fileName).exists();
	}

	public static boolean checkFileExists(File file) {
		return file.exists();
	}

	public static boolean makeDirs(String path) {
		return new File(path).mkdirs();
	}

	public static boolean deleteFile(String path) {
		return new File(path).delete();
	}

	/**
	 * 下载文件到内存
	 */
	public static byte[] downFile(String url) throws IOException {
		return read((HttpURLConnection) new URL(url).openConnection());
	}

	/**
	 * 下载文件，保存为 path/fileName.bmv
	 */
	public static void downFile(String url, String path, String fileName) throws IOException {
		// The whole body is in memory before the file is opened, so a failed download creates no
		// file.
		byte[] datas = downFile(url);
		// Constant.SUFFIX is appended to fileName. The directory must already exist, because
		// nothing here creates it; makeDirs can do that first.
		FileOutputStream out = new FileOutputStream(new File(path, fileName + Constant.SUFFIX));
		try {
			out.write(datas);
		} finally {
			// Closed in finally so the stream is released even when write throws.
			out.close();
		}
	}

	/**
	 * Reads the whole reply of conn. Throws when the server answers other than 200.
	 */
	static byte[] read(HttpURLConnection conn) throws IOException {
		try {
			// Any status other than 200 becomes an IOException that carries the code and the URL,
			// and the finally block still disconnects.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode() + " " + conn.getURL());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			// read returns -1 only at end of stream. Each chunk is copied by its real count, so a
			// short last read of, say, 100 bytes adds only those 100 and no stale buffer bytes.
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			in.close();
			return out.toByteArray();
		} finally {
			conn.disconnect();
		}
	}
}

package com.prilaria.child.components;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Each method opens the shared helper's database and closes it in finally before returning.
 */
public class DBServer {
	/**
	 * 检查视频是否有播放记录
	 * @param mid 电影主键Id
	 * @return 是否存在播放记录（查询出错时返回true）
	 */
	public static boolean CheckVideoLastRecord(int mid) {
		// A query error also returns true, so a failed lookup counts as an existing record.
		DbHelper dh = DbHelper.getInstance();
		SQLiteDatabase db = dh.getWritableDatabase();
		Cursor cursor = null;
		boolean result=false;
		try {
			String selectSql = "select id from Video_LastRecord where mid=?";
			cursor = db.rawQuery(selectSql,new String[] { String.valueOf(mid) });
			result = cursor.getCount()!=0;
		} catch (Exception e) {
			result=true;
		} finally {
			if (cursor != null)cursor.close();
			db.close();
		}
		return result;
	}
	
	/**
	 * 查询视频的最后一条播放记录
	 * @param mid 电影主键Id
	 * @return 电影的最后一条播放记录
	 */
	public static String getVideoLastRecord(int mid) {
		DbHelper dh = DbHelper.getInstance();
		SQLiteDatabase db = dh.getReadableDatabase();
		String result = "";
		Cursor cursor = null;
		try {
			// Rows arrive newest first, and only the first row, the latest record, is read. The
			// value has the form "eId|lastSpeed", or "" when there is no row or on error.
			String sql = "select * from Video_LastRecord where mid = ? order by id desc";
			System.out.println(sql);
			cursor = db.rawQuery(sql,new String[] { String.valueOf(mid) });
			if (cursor.moveToFirst()) {
				result = cursor.getString(cursor.getColumnIndex("eId")) + "|"+ cursor.getString(cursor.getColumnIndex("lastSpeed"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)cursor.close();
			db.close();
		}
		return result;
	}

	/**
	 * 删除电影的最后一条播放记录
	 * @param mid 电影主键Id
	 * @return 是否delete成功
	 */
	public static boolean deleteVideoLastRecord(int mid) {
		DbHelper dh = DbHelper.getInstance();
		SQLiteDatabase db = dh.getWritableDatabase();
		boolean result = false;
		try {
			try {
				// The column is written mId here and mid in the queries. SQLite matches column
				// names regardless of case.
				db.delete(DbHelper.TBL_VIDEOLASTRECORD,"mId=?",new String[]{String.valueOf(mid)});
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			result = true;
		} finally {
			db.close();
		}
		
		return result;
	}
	/**
	 * 插入视频最后的播放记录
	 * @param mid mId主键ID
	 * @param eid eId
	 * @return 是否插入成功
	 */
	public static boolean addVideoLastRecord(int mid,int eid,long speed) {
		// Inserts without removing earlier rows, so one mid can have several records. The long
		// speed goes into a float column.
		DbHelper dh = DbHelper.getInstance();
		SQLiteDatabase db = dh.getWritableDatabase();
		boolean result = false;
		try {
			try {
				ContentValues cv = new ContentValues();
				cv.put("mId", mid);
				cv.put("eId", eid);
				cv.put("lastSpeed", speed);
				db.insert(DbHelper.TBL_VIDEOLASTRECORD, null, cv);
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			result = true;
		} finally {
			db.close();
		}
		return result;
	}

}

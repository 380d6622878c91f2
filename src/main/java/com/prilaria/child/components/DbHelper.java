/*
 * Opens the SQLite database holding the Video_LastRecord table, one instance per process. Each row
 * of that table stores a movie id, an episode id and a playback position. onCreate builds the
 * table when the database is first created. onUpgrade is empty, so raising VERSION leaves the
 * existing schema and rows unchanged.
 */
package com.prilaria.child.components;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.prilaria.child.ApplicationContent;

public class DbHelper  extends SQLiteOpenHelper  {

	private static final int VERSION = 3;// 设定数据库的版本
	private static final String DATABASE = "tvideolastrecord.db";
	private static final String LOG_TAG = "DbHelper";
	private Context cx;
	
	public static final String TBL_VIDEOLASTRECORD="Video_LastRecord";
	
	private String createTableVideoLastRecord = 
			"CREATE TABLE ["+TBL_VIDEOLASTRECORD+"] (" 
			+   "[id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
			+	"[mId] INTEGER NOT NULL,"
			+   "[eId] INTEGER NOT NULL,"
			+   "[lastSpeed] float NOT NULL"
			+")";

	
	
	public DbHelper(Context context) {
		super(context, DATABASE, null, VERSION);
		cx = context;
	}
	
	private static DbHelper dbHelper;
	
	/**
	 * Created on first call, so ApplicationContent.mContext must already be set by then.
	 */
	public static DbHelper getInstance(){
	    if (dbHelper == null)
	    {
	    	dbHelper = new DbHelper(ApplicationContent.mContext);
	    }
	    return dbHelper;
	}
	
	
	/**
	 * 执行语句
	 * @param sql
	 */
	public void execSql(String sql) {
		SQLiteDatabase db = null;

		try {
			db = getWritableDatabase();
			db.execSQL(sql);

		} finally {
			// Errors go on to the caller; db is closed if it was opened.
			if (db != null) db.close();
		}

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			//数据库初始化时创建表
			db.execSQL(createTableVideoLastRecord);
		} catch (Exception e) {
			// A creation failure is only logged, so opening the database still succeeds without
			// the table.
			Log.i(LOG_TAG, e.getMessage());
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}

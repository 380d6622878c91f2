/*
 * Wraps one private SharedPreferences file, opened by name in the constructor, for reading and
 * writing long values.
 */
package com.prilaria.child.components;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named preferences file of the app.
 */
public class SharedPreferencesHelper {
	private SharedPreferences sp;

	public SharedPreferencesHelper(Context context, String name) {
		sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public long getLongValue(String key, long defValue) {
		return sp.getLong(key, defValue);
	}

	public void putLongValue(String key, long value) {
		// commit writes synchronously, so the value is stored when this returns.
		sp.edit().putLong(key, value).commit();
	}
}

/*
 * Reads and writes single values in one private SharedPreferences file, looking the file up from
 * the given Context on every call. Getters return defValue for a missing key; each put commits
 * synchronously, so the value is stored when the method returns, and removeAll empties the file.
 */
package com.obvovex.nursing.view;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedUtils {
	/**
	 * All methods share this file name, so every key shares one namespace; reading a key with a
	 * different type than it was written with makes SharedPreferences throw ClassCastException.
	 */
	private static String SHARED_KEY = "SHARED_KEY";// 保存在手机里面的文件名

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		SharedPreferences sp = context.getSharedPreferences(SHARED_KEY,
				Context.MODE_PRIVATE);
		return sp.getBoolean(key, defValue);
	}

	public static int getInt(Context context, String key, int defValue) {
		SharedPreferences sp = context.getSharedPreferences(SHARED_KEY,
				Context.MODE_PRIVATE);
		return sp.getInt(key, defValue);
	}

	/**
	 * Reads a long.
	 */
	public static long getLong(Context context, String key, long defValue) {
		SharedPreferences sp = context.getSharedPreferences(SHARED_KEY,
				Context.MODE_PRIVATE);
		return sp.getLong(key, defValue);
	}

	public static String getString(Context context, String key, String defValue) {
		SharedPreferences sp = context.getSharedPreferences(SHARED_KEY,
				Context.MODE_PRIVATE);
		return sp.getString(key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		context.getSharedPreferences(SHARED_KEY, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
	}

	public static void putInt(Context context, String key, int value) {
		context.getSharedPreferences(SHARED_KEY, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}

	public static void putLong(Context context, String key, long value) {
		context.getSharedPreferences(SHARED_KEY, Context.MODE_PRIVATE).edit().putLong(key, value).commit();
	}
	public static void putString(Context context, String key, String value) {
		context.getSharedPreferences(SHARED_KEY, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	public static void removeAll(Context context) {
		// clear drops every key in the file, including ones written outside these helpers.
		context.getSharedPreferences(SHARED_KEY, Context.MODE_PRIVATE).edit().clear().commit();
	}
}

/*
 * Static wrappers that read and write single int or string values in the preferences object held
 * by MyApplication.getInstance(). Each put opens a fresh editor and commits at once, blocking
 * until written.
 */
package com.draderex.dairycalculator.utils;

import com.draderex.dairycalculator.MyApplication;

public class Prefs {
	
	public static void putInt(String key, Integer value)
	{
		 // A null value is unboxed to int here and throws NullPointerException.
		 MyApplication.getInstance().getPreferences().edit().putInt(key, value).commit();
	}
	public static void putString(String key, String value)
	{
		MyApplication.getInstance().getPreferences().edit().putString(key, value).commit();
	}
	
	public static int getInt(String key, Integer $default)
	{
		// A null $default is likewise unboxed and throws.
		return MyApplication.getInstance().getPreferences().getInt(key, $default);
	}
	public static String getString(String key, String $default)
	{
		return MyApplication.getInstance().getPreferences().getString(key, $default);
	}

}

/*
 * Typed static get and set wrappers around a single private SharedPreferences file. Each setter
 * opens the file, writes one key and commits synchronously. Each getter returns the caller's
 * default when the key is absent.
 */
package com.zenreren.wcz.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class UtilsSharePre {
	
	/**
	 * Every key in the app that goes through these helpers, including the SP_ keys in Constants,
	 * lives in this one file.
	 */
	private final static String fileName = "xz_sp";
	
	public static void setPreferenceString(Context context, String key,
			String value) {
		SharedPreferences pref = context
				.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		// commit writes to disk on the calling thread before returning, unlike apply; its boolean
		// success result is discarded.
		pref.edit().putString(key, value).commit();
	}
	
	public static String getPreferenceString(Context context, String key,String defaultvvalue) {
		SharedPreferences pref = context
				.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		// Reading a key that was stored with a different type, for example through
		// setPreferenceInt, throws ClassCastException.
		return pref.getString(key, defaultvvalue);
	}

	public static void setPreferenceBoolean(Context context, String key,boolean value){
		SharedPreferences pref = context
				.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		pref.edit().putBoolean(key,value).commit();
	}
	
	public static boolean getPreferenceBoolean(Context context, String key,boolean defaultValue){
		SharedPreferences pref = context
				.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		return pref.getBoolean(key, defaultValue);
	}

	/**
	 * Same pattern as the string pair, using the long accessors.
	 */
	public static void setPreferenceLong( Context context,String key, long value)
	{
        SharedPreferences pref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        pref.edit().putLong(key, value).commit();
    }
    
	public static long getPreferenceLong( Context context,String key, long defaultvvalue)
	{
        SharedPreferences pref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return pref.getLong(key, defaultvvalue);
    }
	
	public static void setPreferenceInt(Context context, String key, int value) {
		SharedPreferences pref = context
				.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		pref.edit().putInt(key, value).commit();
	}

	public static int getPreferenceInt(Context context, String key,int defaultvalue) {
		SharedPreferences pref = context
				.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		return pref.getInt(key, defaultvalue);
	}
	
    /**
     * Float values round-trip through putFloat and getFloat with the same file and commit
     * behaviour.
     */
    public static void setPreferenceFloat(Context ctx, String key, float value) {
    	SharedPreferences pref = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    	pref.edit().putFloat(key, value).commit();
    }

    public static float getPreferenceFloat(Context ctx, String key,float defaultvalue) {
    	SharedPreferences pref = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return pref.getFloat(key, defaultvalue);
    }
}

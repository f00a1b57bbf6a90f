package com.umeng.socialize.utils;

/**
 * Stand-in for the UMeng share SDK's logger (no registry serves the SDK).
 */
public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}

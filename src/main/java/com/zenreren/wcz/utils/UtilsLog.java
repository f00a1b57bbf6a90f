/*
 * Logs at error level only once debug output is switched on.
 */
package com.zenreren.wcz.utils;

import android.util.Log;

/**
 * 日志工具，init(false)后不再输出
 */
public class UtilsLog {

    /**
     * False until init(true), so nothing is logged by default.
     */
    private static boolean isDebug = false;

    public static void init(boolean debug) {
        isDebug = debug;
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }
}

package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the JPush Android SDK, which no registry serves. The push service itself is not
 * rebuilt: init only records that the app started it. Pushes reach the app as the broadcasts
 * that MJpushBroadcastReceiver is registered for.
 */
public class JPushInterface {
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d("JPushInterface", "init " + context.getPackageName());
        }
    }
}

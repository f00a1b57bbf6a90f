/*
 * Answers whether the device has a connected active network.
 */
package com.zenreren.wcz.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具
 */
public class UtilsNetWork {

    public static boolean isNetConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 有网络返回1，没有返回0
     */
    public static int checkWork(Context context) {
        // The same check as isNetConnection, as 1 or 0.
        return isNetConnection(context) ? 1 : 0;
    }
}

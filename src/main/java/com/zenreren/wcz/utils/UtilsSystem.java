/*
 * Small helpers for short toasts and the installed version code.
 */
package com.zenreren.wcz.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.zenreren.wcz.MyApplication;

/**
 * 系统工具
 */
public class UtilsSystem {

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 当前APP的版本号
     */
    public static int getVersionCode() {
        try {
            Context context = MyApplication.appContext;
            // Reads the app's own package info through MyApplication.appContext, so no caller
            // context is needed.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 if the package is not found.
            return 0;
        }
    }
}

/*
 * Reports whether a package with the given name is installed by asking PackageManager for it;
 * NameNotFoundException yields false.
 */
package com.zenreren.wcz.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public  class ShareUtils {
     public static boolean getPackage(Context context,String shareappid){
        try {
            context.getPackageManager().getPackageInfo(shareappid, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
}

/*
 * Opens the login screen when no app token is stored, otherwise the main screen.
 */
package com.zenreren.wcz.activity.welcome;

import android.app.Activity;
import android.os.Bundle;

import com.zenreren.wcz.utils.UIHelper;
import com.zenreren.wcz.utils.UtilsStr;

/**
 * 启动页：未登录进入登录页，已登录进入主页
 */
public class RSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only element 0 of getAppTokenStr's array decides the route.
        if (UtilsStr.isEmpty(UtilsStr.getAppTokenStr(this)[0])) {
            UIHelper.toLoginActivity(this);
        } else {
            UIHelper.toMainActivity(this);
        }
    }
}

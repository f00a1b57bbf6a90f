/*
 * Checks app start. The application must set up mWxApi, install the crash handler and register
 * with xUtils. RSplashActivity must route to LoginActivity when logged out and to MainActivity
 * after a login, and the main screen's bottom bar must show five tabs with fixed titles.
 */
package com.zenreren.wcz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenreren.wcz.activity.login.LoginActivity;
import com.zenreren.wcz.activity.main.MainActivity;
import com.zenreren.wcz.activity.welcome.RSplashActivity;
import com.zenreren.wcz.wdiget.CrashHandler;

import org.junit.Test;
import org.xutils.x;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

    @Test
    public void launcherOpensLoginWhenLoggedOutAndMainWithFiveTabsWhenLoggedIn() {
        assertNotNull(MyApplication.mWxApi);
        // The application's CrashHandler instance must be the default uncaught-exception handler,
        // and xUtils must return the application itself from x.app().
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        assertSame(MyApplication.getInstance(), x.app());

        RSplashActivity splash = Robolectric.setupActivity(RSplashActivity.class);
        // Logged out, the splash starts LoginActivity and finishes itself.
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        login("13800000001", "secret");
        splash = Robolectric.setupActivity(RSplashActivity.class);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewGroup tabs = main.findViewById(R.id.rg_main_bottom);
        // The titles are compared in order, so a reordered menu fails even when it still has five
        // tabs.
        String[] titles = {"赚钱", "商城", "提现", "我的", "发现"};
        assertEquals(titles.length, tabs.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
    }
}

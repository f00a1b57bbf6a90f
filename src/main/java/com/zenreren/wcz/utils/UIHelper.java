/*
 * Static navigation helpers that start activities from a given Activity. Some of them finish the
 * caller so that Back does not return to it, while others keep the caller on the stack.
 */
package com.zenreren.wcz.utils;

import android.app.Activity;
import android.content.Intent;

import com.zenreren.wcz.activity.login.LoginActivity;
import com.zenreren.wcz.activity.login.PhoneLoginActivity;
import com.zenreren.wcz.activity.lunboad.LunBoAdActivity;
import com.zenreren.wcz.activity.main.MainActivity;
import com.zenreren.wcz.activity.web.WebViewActivity;
import com.zenreren.wcz.activity.welcome.RSplashActivity;
import com.zenreren.wcz.network.response.ArtNewsListResponse;

public class UIHelper
{

    // 跳转到启动界面
    public static void toRSplashActivity(Activity mAc)
    {
        // Finishing the caller after starting the splash screen removes it from the back stack.
        Intent mIntent = new Intent(mAc, RSplashActivity.class);
        mAc.startActivity(mIntent);
        mAc.finish();
    }

    //登录

    public static void toLoginActivity(Activity mAc)
    {
        Intent intentLogin = new Intent(mAc, LoginActivity.class);
        mAc.startActivity(intentLogin);
        mAc.finish();

    }

    /**
     * Unlike the other login route, this one does not finish the caller, so Back returns to it.
     */
    public static void toPhoneLoginActivity(Activity mAc)
    {
        Intent intentPhoneLogin = new Intent(mAc, PhoneLoginActivity.class);
        mAc.startActivity(intentPhoneLogin);
    }

    //跳转到MainActivity主页
    public static void toMainActivity(Activity mAc)
    {

        Intent intentMain = new Intent(mAc, MainActivity.class);
        mAc.startActivity(intentMain);
        mAc.finish();
    }

    //跳转到WebViewActivity详情页面

    public static void toWebViewActivity(Activity mAc, ArtNewsListResponse.ArticlesBean articlesBean)
    {
        // putExtra compiles only because ArticlesBean is Serializable or Parcelable; the receiver
        // reads it under the key "articlesBean".
        Intent webview = new Intent(mAc, WebViewActivity.class);
        webview.putExtra("articlesBean", articlesBean);
        mAc.startActivity(webview);
    }

    /*
       按action跳转页面
     */
    public static void toSettingActivity(Activity mAc, String actionTAG)
    {

        // An implicit intent resolved by its action string; if no activity matches, startActivity
        // throws ActivityNotFoundException.
        Intent intent = new Intent(actionTAG);
        mAc.startActivity(intent);

    }

    public static void toLunBoAdActivity(Activity mAc,String advName, String url)
    {

        // The title and URL travel under the keys "title" and "loadUrl".
        Intent i = new Intent(mAc, LunBoAdActivity.class);
        i.putExtra("title", advName);
        i.putExtra("loadUrl", url);
        mAc.startActivity(i);
    }


}

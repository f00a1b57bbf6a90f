/*
 * Application subclass that sets up process-wide services once in onCreate and then serves them
 * through static fields and methods. onCreate stores the singleton and application context,
 * registers with the WeChat SDK, builds the Config and ShareConfig objects, creates the
 * worker-thread wrapper, and initialises xUtils, logging, JPush and the crash handler. Other code
 * reaches these through getInstance, appContext and mWxApi. runOnOtherThread hands work to one
 * lazily started background thread. A static activity list lets callers finish tracked activities
 * one at a time or all together.
 */
package com.zenreren.wcz;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenreren.wcz.properties.Config;
import com.zenreren.wcz.properties.ShareConfig;
import com.zenreren.wcz.utils.RunInOtherThread;
import com.zenreren.wcz.utils.UtilsLog;
import com.zenreren.wcz.wdiget.CrashHandler;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

/**
 * Description:     应用程序
 */

public class MyApplication extends Application {

    /**
     * Reads the WeChat app id through appContext, so it must run after appContext is assigned in
     * onCreate, or it throws a NullPointerException.
     */
    private void registToWX() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        mWxApi = WXAPIFactory.createWXAPI(this, appContext.getString(R.string.wx_app_id), true);
        // 将该app注册到微信
        mWxApi.registerApp(getString(R.string.wx_app_id));
    }
    /**
     * Set once by registToWX during onCreate; it is null before the application has been created.
     */
    public static IWXAPI mWxApi;

    //未登录时点开的推送：是否待打开、类型、地址
    public static int needEnterPushWeb = 0;
    public static String jgPushType = "";
    public static String jgPushUrl = "";

    public static Context appContext = null;

    /**
     * Activities registered through addActivity, kept so they can be finished from anywhere;
     * created fresh in each onCreate.
     */
    protected static List<Activity> listActivitys;

    private Config config;

    private ShareConfig shareConfig;

    //单例模式
    private static MyApplication singleton;

    public static MyApplication getInstance() {
        return singleton;
    }

    public Config getConfig() {
        return config;
    }

    public ShareConfig getShareConfig() {
        return shareConfig;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        singleton = this;
        //添加activity活动列表管理器
        listActivitys = new ArrayList<Activity>();

        // Must come before registToWX and the Config/ShareConfig constructors, which all read
        // appContext.
        appContext = this;

        registToWX() ;

        config = new Config(appContext);
        shareConfig = new ShareConfig(appContext);

        // runOnOtherThread dereferences this field, so calling it before onCreate has run throws a
        // NullPointerException.
        runInOtherThread = new RunInOtherThread();

        x.Ext.init(this);

        UtilsLog.init(true);
        //初始化极光推送sdk
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(this);
    }

    private static RunInOtherThread runInOtherThread;

    /**
     * 在另一个线程运行
     *
     * @param runnable
     */
    public static void runOnOtherThread(Runnable runnable) {
        // The worker thread starts on first use, so later calls reuse the same running thread.
        if (!runInOtherThread.isRunning()) {
            runInOtherThread.start();
        }
        Handler handler = runInOtherThread.getHandler();
        // If the thread has not yet produced a Handler, the runnable is silently dropped rather
        // than queued.
        if (handler != null) {
            handler.post(runnable);
        }
    }

    /**
     * 添加Activity
     *
     * @param act
     */
    public static void addActivity(Activity act) {
        if (listActivitys != null) {
            listActivitys.add(act);
        } else {
            listActivitys = new ArrayList<Activity>();
        }
    }

    /**
     * 移除Activity
     *
     * @param activity
     */
    public static void removeActivity(Activity activity) {
        // Only activities already in the list are finished; an untracked activity is left running
        // and untouched.
        if (listActivitys != null && listActivitys.size() > 0) {
            if (listActivitys.contains(activity)) {
                activity.finish();
                listActivitys.remove(activity);
            }
        }
    }


    /**
     * 移除所有Activity
     */
    public static void removeAllActivity() {

        if (listActivitys != null && listActivitys.size() > 0) {
            for (Activity act : listActivitys) {
                act.finish();
            }
        }
    }
}

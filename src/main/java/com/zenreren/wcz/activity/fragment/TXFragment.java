/*
 * Tab fragment that shows a web page in a WebView and lets that page ask the app to share an image
 * to WeChat. onCreate reads the tab title and base URL from the arguments. initView then
 * configures the WebView, which also builds loadUrl by appending the user's openid and app token,
 * as JSON, and loads it when the network is up; otherwise it shows a disconnect layout whose retry
 * button repeats the check and the load. The page calls shareImageWx through the "mobile"
 * JavaScript object, which shows a toast and starts ImagLoad on the application's worker thread.
 * ImagLoad is given shareHandler, which uses msg.what to pick one of three share intents.
 */
package com.zenreren.wcz.activity.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zenreren.wcz.MyApplication;
import com.zenreren.wcz.R;
import com.zenreren.wcz.base.BaseFragment;
import com.zenreren.wcz.utils.ImagLoad;
import com.zenreren.wcz.utils.UtilsLog;
import com.zenreren.wcz.utils.UtilsNetWork;
import com.zenreren.wcz.utils.UtilsStr;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TXFragment extends BaseFragment {
    /**
     * 日志TAG
     */
    private final String TAG = "TXFragment";
    /**
     * Taken from the application singleton in onCreate; used to reach the shared worker thread.
     */
    private MyApplication ultraApplication;

    private String titleText = "";

    /**
     * Base page address from the "BUrl" argument; loadUrl is built by appending a query parameter
     * to it.
     */
    private String url = "";
    String articlemodel;
    String sharurl;
    String wxurl;
    String imageUrl;
    String apkUrl = "";
    String text;
    private TextView toolBarTitle;
    String title;
    public WebView txWebview;
    /**
     * The full address last built from url plus the token JSON; reLoadData reloads exactly this
     * value.
     */
    private String loadUrl = "";
    private LinearLayout llParentLayoutDisConnect;
    private TextView tvCheckNetWork;

    /**
     * Reloads the last built address without re-reading tokens or checking the network.
     */
    public void reLoadData() {
        UtilsLog.e(TAG, "reload,,,");
        txWebview.loadUrl(loadUrl);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ultraApplication = MyApplication.getInstance();

        // Without arguments, titleText and url keep their field defaults.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            titleText = bundle.getString("Btitle");
            url = bundle.getString("BUrl");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_tx_layout;
    }

    @Override
    protected void initView(View view) {
        toolBarTitle = (TextView) view.findViewById(R.id.tv_tool_bar_title);
        txWebview = (WebView) view.findViewById(R.id.tx_webview);
        llParentLayoutDisConnect = (LinearLayout) view.findViewById(R.id.ll_zq_parent_layout_dis_connect);
        tvCheckNetWork = (TextView) view.findViewById(R.id.tv_check_network);
        // Retry handler for the disconnect layout: on a live connection it swaps back to the
        // WebView and rebuilds loadUrl from fresh tokens, the same way setWebviewSettings does.
        tvCheckNetWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilsNetWork.isNetConnection(MyApplication.appContext)) {
                    txWebview.setVisibility(View.VISIBLE);
                    llParentLayoutDisConnect.setVisibility(View.GONE);
                    // If no tokens are returned, the WebView is made visible but nothing new is
                    // loaded.
                    String[] tokens = UtilsStr.getAppTokenStr(MyApplication.appContext);
                    if (tokens != null && tokens.length > 0) {
                        TXEntity entity = new TXEntity();
                        entity.setOpenid(tokens[0]);
                        entity.setApp_token(tokens[1]);
                        String reqpar = new Gson().toJson(entity);
                        loadUrl = url + "&reqpar=" + reqpar;
                        UtilsLog.e(TAG, "loadurl = " + url);
                        txWebview.loadUrl(loadUrl);
                    }
                } else {
                    txWebview.setVisibility(View.GONE);
                    llParentLayoutDisConnect.setVisibility(View.VISIBLE);
                }
            }
        });
        toolBarTitle.setText(titleText);
        setWebviewSettings(txWebview);
    }

    private final class WebCallback {
        @JavascriptInterface
        public void shareImageWx(final String image) {
            // what=1 is the only code loadingHandler acts on; the empty map it carries is not
            // read.
            loadingHandler.sendMessage(loadingHandler.obtainMessage(1, new HashMap()));
            ultraApplication.runOnOtherThread(new ImagLoad(shareHandler, ultraApplication, image, 3));
        }

        /**
         * Both Handlers use the no-argument constructor, so they bind to the looper of the thread
         * that constructs the WebCallback.
         */
        private Handler loadingHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        Toast.makeText(MyApplication.appContext, "数据获取中，请稍后...", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        };

        private Handler shareHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Expects msg.obj to be a Map with a "filepath" entry; a missing key throws a
                // NullPointerException before the switch runs.
                Map<String, Object> dataMap = (Map<String, Object>) msg.obj;
                String url = dataMap.get("filepath").toString();
                //得到filepath的指定地址
                Uri uri = Uri.fromFile(new File(url));
                // The code in msg.what selects the target: 1 shares the image to the timeline with
                // a caption, 2 shares only the text title+wxurl, and 3 shares only the image.
                switch (msg.what) {
                    case 1:
                        Intent intent = new Intent();
                        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                        intent.setComponent(comp);
                        intent.setAction(Intent.ACTION_SEND);
                        //因为分享的是图片，所以type=”image/*”；文字分享的话就是type=”text/plain”
                        intent.setType("image/*");
                        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the file URI
                        // passed in EXTRA_STREAM.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        //自定义朋友圈的文字内容是什么
                        intent.putExtra("Kdescription", title + wxurl);
                        ArrayList<CharSequence> imagePathList = new ArrayList<CharSequence>();
                        // 给分享的图片设置uri路径
                        imagePathList.add(uri.getPath());
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        // The request codes 1000 and 10001 are not checked anywhere in this
                        // fragment.
                        startActivityForResult(intent, 1000);
                        break;
                    case 2:

                        Intent intent2 = new Intent(Intent.ACTION_SEND);
                        //这里是分享文字，所以是text/plain
                        intent2.setType("text/plain");

                        ComponentName comp2 = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                        intent2.setComponent(comp2);
                        intent2.setAction(Intent.ACTION_SEND);
                        //text:分享文本内容
                        intent2.putExtra(Intent.EXTRA_TEXT, title + wxurl);

                        startActivityForResult(intent2, 10001);

                        break;
                    case 3:

                        Intent intent3 = new Intent();
                        intent3.setType("image/*");
                        ComponentName comp3 = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                        intent3.setComponent(comp3);
                        intent3.setAction(Intent.ACTION_SEND);
                        intent3.putExtra(Intent.EXTRA_STREAM, uri);
                        // Unlike cases 1 and 2, this starts the share without asking for a result.
                        startActivity(intent3);

                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Called from initView after the views are found, because it toggles llParentLayoutDisConnect
     * and may start the first page load.
     */
    private void setWebviewSettings(WebView shareWebview) {
        shareWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Defers to the default handling; overriding only keeps a hook for JavaScript
                // alerts.
                return super.onJsAlert(view, url, message, result);
            }
        });
        WebSettings webSettings = shareWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        shareWebview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置不记住密码
        webSettings.setSavePassword(false);
        // Runs before the cache mode is set, and does nothing useful where the reflected class is
        // absent.
        setPageCacheCapacity(webSettings);
        //不使用缓存,只从网络获取数据
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Must be registered before loadUrl so the page can find window.mobile when its scripts
        // run.
        shareWebview.addJavascriptInterface(new WebCallback(), "mobile");

        String[] tokens = UtilsStr.getAppTokenStr(MyApplication.appContext);
        // Tokens are checked before the network, so with no tokens neither the WebView nor the
        // disconnect layout visibility is changed.
        if (tokens != null && tokens.length > 0) {
            TXEntity entity = new TXEntity();
            entity.setOpenid(tokens[0]);
            entity.setApp_token(tokens[1]);
            String reqpar = new Gson().toJson(entity);
            loadUrl = url + "&reqpar=" + reqpar;
            UtilsLog.e(TAG, "loadurl = " + url);
            if (UtilsNetWork.isNetConnection(MyApplication.appContext)) {
                shareWebview.setVisibility(View.VISIBLE);
                llParentLayoutDisConnect.setVisibility(View.GONE);
                //加载URL
                shareWebview.loadUrl(loadUrl);
            } else {
                shareWebview.setVisibility(View.GONE);
                llParentLayoutDisConnect.setVisibility(View.VISIBLE);
            }
        }
        // Set after loadUrl was issued; the client is in place before the first request is
        // intercepted, since loading runs asynchronously.
        shareWebview.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                WebResourceResponse response;
                // "https" also starts with "http", so every http or https address takes the
                // default path.
                if (url.startsWith("http") || url.startsWith("https")) {
                    response = super.shouldInterceptRequest(view, url);
                } else {
                    // 非http链接且属于qq.com时交给外部应用打开
                    if (url.indexOf(".qq.com") > -1) {
                        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(in);
                        response = null;
                    } else {
                        response = super.shouldInterceptRequest(view, url);
                    }
                }
                return response;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }


        });
    }

    /**
     * 强制将容量变为5
     *
     * @param webSettings
     */
    protected void setPageCacheCapacity(WebSettings webSettings) {
        try {
            Class<?> c = Class.forName("android.webkit.WebSettingsClassic");
            Method tt = c.getMethod("setPageCacheCapacity", int.class);
            tt.invoke(webSettings, 5);
        } catch (ClassNotFoundException e) {
            System.out.println("No such class: " + e);
        } catch (Exception e) {
            Log.e("ERROR:", e.getMessage());
        }
    }

    /**
     * Gson serializes the field names as JSON keys, so renaming openid or app_token changes the
     * reqpar payload the page receives.
     */
    private class TXEntity implements Serializable {
        private String openid;
        private String app_token;

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getApp_token() {
            return app_token;
        }

        public void setApp_token(String app_token) {
            this.app_token = app_token;
        }
    }
}

/*
 * Shows a web page in a WebView, using a title and base URL from the fragment arguments and adding
 * a JSON reqpar built from the stored openid and app token, or shows a disconnected layout when
 * there is no network. onCreate reads the arguments. initView wires the retry button and calls
 * setWebviewSettings, which configures the WebView, registers the "mobile" script bridge and does
 * the first load. loadUrl keeps the last built address so reLoadData can load it again. The bridge
 * methods hand their work to Handlers, which log the user out, show a toast or start share
 * intents.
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
import com.zenreren.wcz.activity.login.LoginActivity;
import com.zenreren.wcz.base.BaseFragment;
import com.zenreren.wcz.utils.ImagLoad;
import com.zenreren.wcz.utils.UtilsLog;
import com.zenreren.wcz.utils.UtilsNetWork;
import com.zenreren.wcz.utils.UtilsSharePre;
import com.zenreren.wcz.utils.UtilsStr;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WDFragment extends BaseFragment {


    private TextView toolBarTitle;

    public WebView wdWebview;
    private final String TAG="WDFragment";
    private String titleTxt="";
    private String url="";
    /**
     * Assigned only when the token array is non-null and non-empty, either on the first load or by
     * the retry button; until then reLoadData loads the initial value.
     */
    private String loadUrl="";
    private LinearLayout llParentLayoutDisConnect;
    String text,title,wxurl,imageUrl,apkUrl,articlemodel,sharurl;
    private MyApplication ultraApplication;
    private TextView tvCheckNetWork;

    /**
     * Loads the last built address again without rebuilding reqpar and without checking the
     * network.
     */
    public void reLoadData(){
        UtilsLog.e(TAG,"reload,,,");
        wdWebview.loadUrl(loadUrl);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the keys "Btitle" and "BUrl"; with no arguments, titleTxt and url keep their
        // initial values.
        if (getArguments() != null) {
            //执行业务逻辑
            Bundle bundle = getArguments();
            titleTxt=bundle.getString("Btitle");
            url=bundle.getString("BUrl");
        }
    }
    @Override
    protected int getLayout() {
        return R.layout.fragment_wd_layout;
    }

    @Override
    protected void initView(View view) {
        toolBarTitle=(TextView)view.findViewById(R.id.tv_tool_bar_title);
        wdWebview=(WebView)view.findViewById(R.id.wd_webview);
        llParentLayoutDisConnect = (LinearLayout)view.findViewById(R.id.ll_zq_parent_layout_dis_connect);
        tvCheckNetWork = (TextView)view.findViewById(R.id.tv_check_network);
        tvCheckNetWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button builds reqpar again from the current token values, so a token
                // stored after the first attempt is used here.
                if (UtilsNetWork.isNetConnection(MyApplication.appContext)) {
                    wdWebview.setVisibility(View.VISIBLE);
                    llParentLayoutDisConnect.setVisibility(View.GONE);
                    String[] strs=UtilsStr.getAppTokenStr(MyApplication.appContext);
                    // If the token array is null or empty, the WebView is made visible but nothing
                    // is loaded.
                    if (strs!=null&&strs.length>0) {
                        WDEntity reqWDEntity=new WDEntity();
                        reqWDEntity.setOpenid(strs[0]);
                        reqWDEntity.setApp_token(strs[1]);
                        String reqpar=new Gson().toJson(reqWDEntity);
                        loadUrl=url+"&reqpar="+reqpar;
                        UtilsLog.e(TAG,"loadurl = "+url);
                        wdWebview.loadUrl(loadUrl);
                    }
                } else {
                    wdWebview.setVisibility(View.GONE);
                    llParentLayoutDisConnect.setVisibility(View.VISIBLE);
                }
            }
        });

        // This is only the starting title; onReceivedTitle replaces it with the page's own title
        // once the page reports one.
        toolBarTitle.setText(titleTxt);
        setWebviewSettings(wdWebview);
        toolBarTitle.setText(titleTxt);
    }


    private void setWebviewSettings(WebView shareWebview){

        // Page titles are copied into the toolbar, and JavaScript alerts keep the default
        // behaviour.
        shareWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                toolBarTitle.setText(title);
            }
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

                return super.onJsAlert(view, url, message, result);
            }
        });

        WebSettings webSettings=shareWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        shareWebview.setOverScrollMode(View.OVER_SCROLL_NEVER);

        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //允许js自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 不保存密码
        webSettings.setSavePassword(false);
        //缓存
        setPageCacheCapacity(webSettings);
        // Page script sees this object as "mobile" and can call only its @JavascriptInterface
        // methods, cancel and shareImageWx. It is registered before the loadUrl below so the first
        // page can already use it.
        shareWebview.addJavascriptInterface(new WebCallback(),"mobile");
        // No cache is used, so each load, including reLoadData, fetches the page again from the
        // network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Builds the address the same way as the retry button, but checks the network only after
        // building it, so loadUrl is set even when offline and reLoadData can use it later.
        String[] strs=UtilsStr.getAppTokenStr(MyApplication.appContext);
        if (strs!=null&&strs.length>0) {
            WDEntity reqWDEntity=new WDEntity();
            reqWDEntity.setOpenid(strs[0]);
            reqWDEntity.setApp_token(strs[1]);
            String reqpar=new Gson().toJson(reqWDEntity);
            loadUrl=url+"&reqpar="+reqpar;
            UtilsLog.e(TAG,"456loadurl = "+url);
            if (UtilsNetWork.isNetConnection(MyApplication.appContext)) {
                shareWebview.setVisibility(View.VISIBLE);
                llParentLayoutDisConnect.setVisibility(View.GONE);
                shareWebview.loadUrl(loadUrl);
            } else {
                shareWebview.setVisibility(View.GONE);
                llParentLayoutDisConnect.setVisibility(View.VISIBLE);
            }
        }
        shareWebview.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                WebResourceResponse response =null;
                if (url.startsWith("http")||url.startsWith("https")) {
                    response =  super.shouldInterceptRequest(view, url);
                } else if(url.indexOf(".qq.com")>-1){

                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    in.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing the component lets the system choose which app handles the intent.
                    in.setComponent(null);
                    startActivity(in);

                }else {
                    response =  super.shouldInterceptRequest(view, url);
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
     * Uses reflection to look up setPageCacheCapacity(int) on a class named WebSettingsClassic and
     * calls it on webSettings with 5. If the class does not exist, it prints a message and goes
     * on; any other failure is logged, and the settings stay as they were.
     */
    protected void setPageCacheCapacity(WebSettings webSettings) {

        Class<?> c;
        try {
            c = Class.forName("android.webkit.WebSettingsClassic");
            Method tt = c.getMethod("setPageCacheCapacity", int.class);
            tt.invoke(webSettings, 5);
        } catch (ClassNotFoundException e) {
            System.out.println("No such class: " + e);
        } catch(Exception e){
            Log.e("ERROR:", e.getMessage());
        }
    }

    private final class WebCallback{
        /**
         * Built when WebCallback is created in setWebviewSettings, so its messages are handled on
         * that thread instead of the script bridge thread. Message 1 opens the login screen,
         * clears the stored username, password and phone_token, sets login_type to -1 and finishes
         * the host activity.
         */
        private Handler logoutHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        UtilsSharePre.setPreferenceString(MyApplication.appContext,"username", "");
                        UtilsSharePre.setPreferenceString(MyApplication.appContext,"password", "");
                        UtilsSharePre.setPreferenceString(MyApplication.appContext,"phone_token", "");
                        UtilsSharePre.setPreferenceInt(MyApplication.appContext,"login_type", -1);
                        getActivity().finish();
                        break;
                    default:
                        break;
                }
            }
        };
        @JavascriptInterface
        public void cancel(){
            // The empty map sent as obj is never read; only what=1 matters.
            logoutHandler.sendMessage(logoutHandler.obtainMessage(1,new HashMap<String,String>()));
        }
        /**
         * Message 1 shows a short "please wait" toast on the handler's thread.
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
        /**
         * Before the switch, every message's obj must be a Map with a "filepath" key, because the
         * file Uri is built from it even for case 2, which does not use it. Case 1 sends the image
         * with title+wxurl to the first named component with request code 1000. Case 2 sends
         * title+wxurl as plain text with request code 10001. Case 3 sends the image without
         * waiting for a result.
         */
        private Handler shareHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                String path=((Map<String,String>)msg.obj).get("filepath");
                Uri uri = Uri.fromFile(new File(path));
                switch (msg.what) {
                    case 1:
                        Intent intent = new Intent();
                        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                        intent.setComponent(comp);
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("image/*");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra("Kdescription",title+wxurl);
                        ArrayList<CharSequence> imagePathList = new ArrayList<CharSequence>();
                        imagePathList.add(uri.getPath());
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        startActivityForResult(intent, 1000);
                        break;
                    case 2:
                        Intent intent2 = new Intent(Intent.ACTION_SEND);
                        intent2.setType("text/plain");
                        ComponentName comp2= new ComponentName("com.tencent.mm","com.tencent.mm.ui.tools.ShareImgUI");
                        intent2.setComponent(comp2);
                        intent2.setAction(Intent.ACTION_SEND);
                        intent2.putExtra(Intent.EXTRA_TEXT, title+wxurl);
                        startActivityForResult(intent2, 10001);
                        break;
                    case 3:
                        Intent intent3 = new Intent();
                        intent3.setType("image/*");
                        ComponentName comp3 = new ComponentName("com.tencent.mm","com.tencent.mm.ui.tools.ShareImgUI");
                        intent3.setComponent(comp3);
                        intent3.setAction(Intent.ACTION_SEND);
                        intent3.putExtra(Intent.EXTRA_STREAM, uri);
                        startActivity(intent3);
                        break;
                    default:
                        break;
                }
            }
        };
        @JavascriptInterface
        public void shareImageWx(String url){
            // Shows the waiting toast first, then runs an ImagLoad task through
            // MyApplication.runOnOtherThread, giving it shareHandler, ultraApplication, the URL
            // from the page and 3.
            loadingHandler.sendMessage(loadingHandler.obtainMessage(1,new HashMap<String,String>()));
            MyApplication.runOnOtherThread(new ImagLoad(shareHandler,ultraApplication,url,3));
        }
    }

    /**
     * Gson uses the field names as JSON keys, so the reqpar value reads
     * {"openid":...,"app_token":...}.
     */
    private class WDEntity implements Serializable {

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

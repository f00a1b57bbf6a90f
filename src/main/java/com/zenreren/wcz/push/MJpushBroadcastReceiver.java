/*
 * Broadcast receiver for the push SDK's intents, which it tells apart by action strings under
 * cn.jpush.android. onReceive logs the action and all extras, then dispatches on the action.
 * Custom messages and received notifications are only logged. An opened notification has its EXTRA
 * JSON parsed by Gson into a PushMessageBean, which then drives an activity launch. With an empty
 * app token, the push type and URL go into static MyApplication fields and the login screen opens;
 * otherwise the type and the URL's allowcomment parameter choose LunBoAdActivity or
 * WebViewActivity. Exceptions are caught and printed, so a malformed push ends handling without
 * crashing the receiver.
 */
package com.zenreren.wcz.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.zenreren.wcz.MyApplication;
import com.zenreren.wcz.activity.login.LoginActivity;
import com.zenreren.wcz.activity.lunboad.LunBoAdActivity;
import com.zenreren.wcz.activity.web.WebViewActivity;
import com.zenreren.wcz.network.response.ArtNewsListResponse;
import com.zenreren.wcz.utils.UtilsStr;
import com.zenreren.wcz.utils.UtilsSystem;

import java.io.Serializable;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MJpushBroadcastReceiver extends BroadcastReceiver {
    private final String TAG = "MJpushBroadcastReceiver";


    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            Log.i(TAG, "onReceive: - " + intent.getAction() + ", extras: " + describeExtras(bundle));

            // The constant sits on the left of equals, so an intent with a null action falls
            // through to the final else instead of throwing.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // getInt returns 0 when the id key is missing.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                handleNotificationReceived(context, bundle, notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                handleNotificationOpened(context, bundle);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] 不知道的Action= Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void handleNotificationReceived(Context context, Bundle bundle, int notifactionId) {
        String tag = "receivingNotification: ";
        Log.d(TAG, tag + "收到了通知");
        Log.d(TAG, "extraText : " + (bundle.getString("cn.jpush.android.EXTRA")));

    }

    // 用户点击通知：按推送内容跳转
    private void handleNotificationOpened(Context context, Bundle bundle) {
        String tag = "推送消息::openNotification: ";
        Log.d(TAG, tag + "打开了通知");
        try {
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Log.i(TAG, "openNotification: [extras = " + extras + "]");
            Gson gson = new Gson();
            // Gson returns null for a null or empty extras string, which is why both branches
            // below check pushMessageBean before using it.
            final PushMessageBean pushMessageBean = gson.fromJson(extras, PushMessageBean.class);

            // An empty first element of the token array is treated as logged out.
            if (UtilsStr.getAppTokenStr(context)[0].equals("")) {
                // 未登录时先记录推送类型和地址
                if (pushMessageBean != null) {
                    // The type and URL are kept in static MyApplication fields, which outlive this
                    // receiver call, before the login screen opens. The + "" turns a null into the
                    // text "null" rather than storing null.
                    MyApplication.needEnterPushWeb = 1;
                    MyApplication.jgPushType = pushMessageBean.getType() + "";
                    MyApplication.jgPushUrl = pushMessageBean.getUrl() + "";
                    open(context, LoginActivity.class, null, null);
                }
                return;

            } else {
                if (pushMessageBean != null) {
                    if (pushMessageBean.getType().equals("other")) {
                        String jumpurl = pushMessageBean.getUrl() + "";

                        // Type "other" passes the raw URL to LunBoAdActivity under the extra key
                        // loadUrl, without the os and vc parameters that are added below.
                        open(context, LunBoAdActivity.class, "loadUrl", jumpurl);
                    } else {
                        // For a URL ending ?articleID=7&read_price=2&allowcomment=0, appending os
                        // and vc leaves the lookups below returning "7", "2" and "0", so the
                        // WebViewActivity branch runs. A missing parameter comes back as null, and
                        // + "" makes it "null", which never equals "0", so that page goes to
                        // LunBoAdActivity instead.
                        String mobileUrl = pushMessageBean.getUrl() + "&os=android&vc=" + UtilsSystem.getVersionCode() + "";
                        Uri mUri = Uri.parse(mobileUrl);

                        String artileID = mUri.getQueryParameter("articleID") + "";
                        String readPrice = mUri.getQueryParameter("read_price") + "";
                        String readUnit = mUri.getQueryParameter("read_unit") + "";
                        String allowcomment = mUri.getQueryParameter("allowcomment") + "";
                        if (allowcomment.equals("0")) {
                            // WebViewActivity receives a minimal ArticlesBean carrying only the
                            // article id, the extended URL and the read price, passed as a
                            // Serializable extra under articlesBean.
                            ArtNewsListResponse.ArticlesBean article = new ArtNewsListResponse.ArticlesBean();
                            article.setArt_id(artileID);
                            article.setArt_url(mobileUrl);
                            article.setReadprice(readPrice);
                            open(context, WebViewActivity.class, "articlesBean", article);

                        } else {
                            //打开的是普通WEB
                            open(context, LunBoAdActivity.class, "loadUrl", mobileUrl);

                        }

                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void open(Context context, Class<?> activity, String key, Serializable value) {
        // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's Context is not an Activity, and
        // starting an activity from such a context without the flag throws.
        Intent intent = new Intent(context, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null key starts the intent with no extra; otherwise putExtra returns the same intent
        // with the value attached.
        context.startActivity(key == null ? intent : intent.putExtra(key, value));
    }

    private void processCustomMessage(Context context, Bundle bundle) {
        String tag = "自定义消息::processCustomMessage: ";
        Log.i(TAG, tag + "进来了");

        try {
            describeExtras(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 打印所有的 intent extra 数据
    private String describeExtras(Bundle bundle) {
        // Builds one newline-prefixed "key:…, value:…" line per extra. Known keys use their typed
        // getters so ints and booleans print as values.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing EXTRA only logs and, via continue, adds no line and skips
                // the JSON parse.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level key of the EXTRA JSON becomes its own line; for example,
                    // {"type":"other","url":"u"} yields two lines labelled with the EXTRA key. A
                    // parse failure is logged and the loop goes on with the remaining bundle keys.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

}

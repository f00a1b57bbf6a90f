/*
 * A Runnable that sends a C003 request and reports the result to a caller-supplied Handler. run
 * reads the user name from the application config and picks the first stored share package that is
 * installed on the device. When checkWork reports 1, it posts a Gson-serialized PostXmlEntity to
 * NetUrlConstant.login as the "input" body parameter. The asynchronous callback then sends what=11
 * with the parsed response map, or what=12 with null or an error map.
 */
package com.zenreren.wcz.utils;

import android.content.Context;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenreren.wcz.MyApplication;
import com.zenreren.wcz.model.PostXmlEntity;
import com.zenreren.wcz.network.NetUrlConstant;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ShareManager implements Runnable
{

    private MyApplication ultraApplication;
    private static final String TAG="ShareManager";
    private  String username;
    private String token;
    private String password;
    public Map<String,String> paramMap = new HashMap<>();
    /**
     * Error map sent with what=12 by both the offline branch and onError; it is an instance field,
     * so it persists across runs of the same object.
     */
    Map<String,Object> map=new HashMap<>();
    /**
     * Fixed login type placed in every request body.
     */
    private String logintype = "app";

    private Handler mHandler;
    String result1 = "";

    public ShareManager(Handler mHandler, MyApplication ultraApplication){
        this.mHandler=mHandler;
        this.ultraApplication=ultraApplication;
        UtilsLog.e(TAG,"ShareManager=======");

    }

    @Override
    public void run(){
        UtilsLog.e(TAG,"run===========");
        try{
            // Captured by the anonymous callback below, so it must stay effectively final.
            String errorMessage="访问失败";
            username = ultraApplication.getConfig().getUserName();
            paramMap.put("username", username);
            paramMap.put("token", token);
            paramMap.put("code","C003");
            paramMap.put("ce","android");

            //创建TelephonyManager对象
            try{
                // Any exception in this block, such as a missing phone permission or a null
                // service, is swallowed and only leaves deviceId out of paramMap.
                TelephonyManager tm = (TelephonyManager) ultraApplication.getSystemService(Context.TELEPHONY_SERVICE);
                //获取设备ID
                String deviceId = tm.getDeviceId();
                paramMap.put("deviceId",deviceId);
            }catch(Exception e){}

            String umengShareid = UtilsSharePre.getPreferenceString(MyApplication.appContext, Constants.SP_UMENG_SHARE_ID_KEY,"");
            String sharepackage="";
            // Walks the comma-separated stored list and keeps the first entry whose decoded value
            // is an installed package, but the stored, still-encoded entry is what gets sent. For
            // "a,b", where only b decodes to an installed package, sharepackage becomes "b". With
            // no match, or no stored list, it stays empty.
            if(UtilsStr.isNotEmpty(umengShareid)){
                for (String spackage:umengShareid.split(",")){
                    CryptUtils cryptUtils = CryptUtils.getInstance("CRYPT_KEY_PLACEHOLDER");
                    UtilsLog.e(TAG, "cryptUtils.decode(spackage) = " + cryptUtils.decode(spackage));
                    if(ShareUtils.getPackage(MyApplication.appContext, cryptUtils.decode(spackage))) {
                        sharepackage = spackage;
                        break;
                    }
                }
            }
            paramMap.put("sharepackage",sharepackage);//分享软件包
            Gson gson = new Gson();
            // The request is sent only when checkWork returns 1; any other value sends what=12 at
            // once, without a network call.
            if(UtilsNetWork.checkWork(ultraApplication)==1){
                String url = NetUrlConstant.login;
                RequestParams params = new RequestParams(url);
                PostXmlEntity postXmlEntity = new PostXmlEntity();
                postXmlEntity.setToken(token);
                postXmlEntity.setUserName(username);
                postXmlEntity.setPassword(password);
                postXmlEntity.setLogintype(logintype);
                postXmlEntity.setCe("android");
                postXmlEntity.setCode("C003");
                postXmlEntity.setSharepackage(sharepackage);
                String input = new Gson().toJson(postXmlEntity);
                params.addBodyParameter("input", input);
                UtilsLog.e(TAG, "url == " + url+"&input="+input);
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        UtilsLog.e(TAG, "result = " + result);
                        result1 = result;

                        Gson gson =new Gson();
                        // Gson returns null for an empty body, which leads to the what=12 branch
                        // with a null object.
                        Map<String,String> map=gson.fromJson(result1, new TypeToken<Map<String,String>>(){}.getType());
                        if(map!=null){

                            String shareappid =map.get("shareappid");
                            UtilsLog.e(TAG,"shareappid = "+shareappid);
                            // The whole response map goes to the Handler; shareappid is only
                            // logged here.
                            mHandler.sendMessage(mHandler.obtainMessage(11, map));
                        }else{
                            UtilsLog.e(TAG,"map == null");
                            mHandler.sendMessage(mHandler.obtainMessage(12, null));
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        map.put("errorMessage", errorMessage);
                        mHandler.sendMessage(mHandler.obtainMessage(12, map));
                    }

                    // Cancellation sends no message, so the Handler receives nothing in that case.
                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }else{
                result1=errorMessage;
                map.put("errorMessage", errorMessage);
                mHandler.sendMessage(mHandler.obtainMessage(12, map));
            }
        }catch(Exception e){
            // Only exceptions thrown while building or queuing the request land here; the
            // callbacks run later, outside this try.
            e.printStackTrace();
        }
    }
}

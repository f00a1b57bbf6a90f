/*
 * Entry screen for signing in: the phone button opens phone login, and any other registered click
 * starts WeChat authorization through the shared MyApplication.mWxApi, once the WeChat app is
 * found installed.
 */
package com.zenreren.wcz.activity.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenreren.wcz.MyApplication;
import com.zenreren.wcz.R;
import com.zenreren.wcz.utils.UIHelper;
import com.zenreren.wcz.utils.UtilsSystem;

/**
 * 登录页：微信登录或手机号登录
 */
public class LoginActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Registered with MyApplication, and onDestroy removes it again; PhoneLoginActivity calls
        // removeAllActivity on that list after a successful login.
        MyApplication.addActivity(this);
        findViewById(R.id.btn_login_wx).setOnClickListener(this);
        findViewById(R.id.btn_login_phone).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_login_phone) {
            UIHelper.toPhoneLoginActivity(this);
        } else if (!MyApplication.mWxApi.isWXAppInstalled()) {
            UtilsSystem.showShortToast(this, "您还未安装微信客户端");
        } else {
            // The request is only handed to the WeChat app here; this class has no handler for the
            // authorization reply.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wcz_login";
            MyApplication.mWxApi.sendReq(req);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.removeActivity(this);
    }
}

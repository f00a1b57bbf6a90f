/*
 * Signs in with a phone number and password by an xUtils POST to NetUrlConstant.login, sending the
 * Gson JSON of a PostXmlEntity as the form field "input". The reply is a JSON object whose "ret"
 * must be "ok". On success the openid, app_token, login type, password and the whole raw reply go
 * to shared preferences, removeAllActivity is called and the main screen opens. A push URL that
 * was saved while logged out is then opened in LunBoAdActivity.
 */
package com.zenreren.wcz.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenreren.wcz.MyApplication;
import com.zenreren.wcz.R;
import com.zenreren.wcz.activity.lunboad.LunBoAdActivity;
import com.zenreren.wcz.model.PostXmlEntity;
import com.zenreren.wcz.network.NetUrlConstant;
import com.zenreren.wcz.utils.Constants;
import com.zenreren.wcz.utils.UIHelper;
import com.zenreren.wcz.utils.UtilsSharePre;
import com.zenreren.wcz.utils.UtilsStr;
import com.zenreren.wcz.utils.UtilsSystem;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 手机号登录：成功后保存openid、app_token和底部菜单，进入主页
 */
public class PhoneLoginActivity extends Activity {

    private EditText etPhone, etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etPassword = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_phone_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed, so input made only of spaces counts as empty in login.
                login(etPhone.getText().toString().trim(), etPassword.getText().toString().trim());
            }
        });
    }

    /**
     * password is final because the callback, which runs after this method has returned, stores
     * it.
     */
    private void login(String phone, final String password) {
        // Nothing is sent when either value is empty; the toast is the only response.
        if (UtilsStr.isEmpty(phone) || UtilsStr.isEmpty(password)) {
            UtilsSystem.showShortToast(this, "手机号和密码不能为空");
            return;
        }
        PostXmlEntity postXmlEntity = new PostXmlEntity();
        postXmlEntity.setCode("C001");
        postXmlEntity.setUserName(phone);
        postXmlEntity.setPassword(password);
        postXmlEntity.setLogintype("phone");
        postXmlEntity.setCe("android");
        RequestParams params = new RequestParams(NetUrlConstant.login);
        // Gson writes only the fields set above; with default Gson settings the null token and
        // sharepackage are left out of the JSON.
        params.addBodyParameter("input", new Gson().toJson(postXmlEntity));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The reply must parse as a JSON object with a "ret" string; otherwise parsing or
                // getAsString throws before any preference is written.
                JsonObject json = JsonParser.parseString(result).getAsJsonObject();
                // A reply whose ret is not "ok" must carry "return_msg", which becomes the toast
                // text.
                if (!"ok".equals(json.get("ret").getAsString())) {
                    UtilsSystem.showShortToast(PhoneLoginActivity.this, json.get("return_msg").getAsString());
                    return;
                }
                UtilsSharePre.setPreferenceString(MyApplication.appContext, Constants.SP_USERNAME_KEY, json.get("openid").getAsString());
                UtilsSharePre.setPreferenceString(MyApplication.appContext, Constants.SP_PHONE_TOKEN_KEY, json.get("app_token").getAsString());
                UtilsSharePre.setPreferenceInt(MyApplication.appContext, Constants.SP_LOGIN_TYPE, 1);
                UtilsSharePre.setPreferenceString(MyApplication.appContext, Constants.SP_PASSWORD_PHONE_KEY, password);
                // The full reply is kept, not just the token fields, because MainActivity later
                // parses it as BottomMenuResponse to build its tabs.
                UtilsSharePre.setPreferenceString(MyApplication.appContext, Constants.SP_BOTTOM_DATA, result);
                MyApplication.removeAllActivity();
                UIHelper.toMainActivity(PhoneLoginActivity.this);
                // 未登录时点开的推送，登录后打开
                if (MyApplication.needEnterPushWeb == 1) {
                    // Cleared before the page starts, so the pending push URL opens once only.
                    MyApplication.needEnterPushWeb = 0;
                    Intent intent = new Intent(MyApplication.appContext, LunBoAdActivity.class);
                    intent.putExtra("loadUrl", MyApplication.jgPushUrl);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any transport failure ends here with one generic network message, shown through
                // the application context.
                UtilsSystem.showShortToast(MyApplication.appContext, "登录失败，请检查网络");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}

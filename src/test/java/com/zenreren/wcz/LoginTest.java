/*
 * Covers the login flow. A successful phone login through AppTest's login helper is checked
 * against the values it writes to shared preferences. Refused logins return no next intent and
 * show a toast, and LoginActivity's two buttons are exercised.
 */
package com.zenreren.wcz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.zenreren.wcz.activity.login.LoginActivity;
import com.zenreren.wcz.activity.login.PhoneLoginActivity;
import com.zenreren.wcz.activity.main.MainActivity;
import com.zenreren.wcz.network.response.BottomMenuResponse;
import com.zenreren.wcz.utils.Constants;
import com.zenreren.wcz.utils.UtilsSharePre;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The login screens. */
public class LoginTest extends AppTest {

    /**
     * Reads a string preference from the application context, returning an empty string when the
     * key is absent.
     */
    private static String stored(String key) {
        return UtilsSharePre.getPreferenceString(MyApplication.appContext, key, "");
    }

    @Test
    public void phoneLoginStoresTheUserAndItsMenuThenOpensMain() {
        Intent next = login("13800000030", "secret");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The stored username is the phone number with a wcz prefix, and the login type is stored
        // as 1 after this phone login.
        assertEquals("wcz13800000030", stored(Constants.SP_USERNAME_KEY));
        assertTrue(stored(Constants.SP_PHONE_TOKEN_KEY).length() > 0);
        assertEquals("secret", stored(Constants.SP_PASSWORD_PHONE_KEY));
        assertEquals(1, UtilsSharePre.getPreferenceInt(MyApplication.appContext, Constants.SP_LOGIN_TYPE, 0));
        // The bottom menu is stored as JSON and parsed back with Gson; its second button, index 1,
        // is titled 发现.
        BottomMenuResponse menu = new Gson().fromJson(stored(Constants.SP_BOTTOM_DATA), BottomMenuResponse.class);
        assertEquals("发现", menu.getButtoninc().get(1).getBtitle());
    }

    @Test
    public void anEmptyFieldAndAWrongPasswordAreRefused() {
        // An empty password returns no next intent. After a first login with secret, the same
        // number with a different password is refused as well.
        assertNull(login("13800000031", ""));
        assertEquals("手机号和密码不能为空", toast());
        login("13800000031", "secret");
        assertNull(login("13800000031", "wrong"));
        assertEquals("密码错误", toast());
    }

    @Test
    public void weChatWithoutWeChatSaysSoAndThePhoneButtonOpensPhoneLogin() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        // With no app installed to handle it, btn_login_wx only shows a toast, while
        // btn_login_phone starts PhoneLoginActivity.
        activity.findViewById(R.id.btn_login_wx).performClick();
        assertEquals("您还未安装微信客户端", toast());
        activity.findViewById(R.id.btn_login_phone).performClick();
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

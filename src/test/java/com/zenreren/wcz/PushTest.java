/*
 * Sends JPush broadcasts through the application context so that the manifest-registered receiver
 * handles them, then reads the next activity the application started. An opened notification
 * carries a JSON extra with type and url. When logged out, it opens LoginActivity and sets
 * MyApplication.needEnterPushWeb, which the later login clears after opening the page. When logged
 * in, the screen opened depends on the type and the allowcomment parameter.
 */
package com.zenreren.wcz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zenreren.wcz.activity.login.LoginActivity;
import com.zenreren.wcz.activity.lunboad.LunBoAdActivity;
import com.zenreren.wcz.activity.main.MainActivity;
import com.zenreren.wcz.activity.web.WebViewActivity;
import com.zenreren.wcz.network.response.ArtNewsListResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** MJpushBroadcastReceiver, as JPush broadcasts reach it through the manifest. */
public class PushTest extends AppTest {

    private static final String PAGE = "http://push.example/page?articleID=5&read_price=2";

    /**
     * Prefixes the action with cn.jpush.android.intent and adds the JSON extra only when one is
     * given. It then idles the main looper so the receiver runs, and returns the next activity the
     * application started, or null.
     */
    private static Intent broadcast(String action, String extra) {
        Intent intent = new Intent("cn.jpush.android.intent." + action);
        if (extra != null) {
            intent.putExtra("cn.jpush.android.EXTRA", extra);
        }
        MyApplication.appContext.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(MyApplication.getInstance()).getNextStartedActivity();
    }

    /**
     * Wraps type and url into the JSON extra of a NOTIFICATION_OPENED broadcast.
     */
    private static Intent opened(String type, String url) {
        return broadcast("NOTIFICATION_OPENED", "{\"type\":\"" + type + "\",\"url\":\"" + url + "\"}");
    }

    @Test
    public void aPushOpenedWhileLoggedOutWaitsForTheLogin() {
        assertEquals(LoginActivity.class.getName(), opened("other", PAGE).getComponent().getClassName());
        assertEquals(1, MyApplication.needEnterPushWeb);

        // Logging in after the pending push starts LunBoAdActivity with the pushed url first and
        // MainActivity second, then resets needEnterPushWeb to 0.
        Intent page = login("13800000070", "secret");
        assertEquals(LunBoAdActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(PAGE, page.getStringExtra("loadUrl"));
        Intent main = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(0, MyApplication.needEnterPushWeb);
    }

    @Test
    public void aPushOpenedWhileLoggedInOpensItsPageByType() {
        login("13800000071", "secret");
        // The expected vc value appended to article urls is 1 in this environment.
        int versionCode = 1;
        Intent web = opened("other", PAGE);
        assertEquals(LunBoAdActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(PAGE, web.getStringExtra("loadUrl"));

        // With allowcomment=0, an article push opens WebViewActivity with an ArticlesBean whose id
        // comes from articleID=5 and whose url gains os=android and vc. With allowcomment=1, the
        // same kind of url goes to LunBoAdActivity instead.
        Intent article = opened("article", PAGE + "&allowcomment=0");
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        ArtNewsListResponse.ArticlesBean bean = (ArtNewsListResponse.ArticlesBean) article.getSerializableExtra("articlesBean");
        assertEquals("5", bean.getArt_id());
        assertEquals(PAGE + "&allowcomment=0&os=android&vc=" + versionCode, bean.getArt_url());

        Intent other = opened("article", PAGE + "&allowcomment=1");
        assertEquals(LunBoAdActivity.class.getName(), other.getComponent().getClassName());
        assertEquals(PAGE + "&allowcomment=1&os=android&vc=" + versionCode, other.getStringExtra("loadUrl"));
    }

    @Test
    public void otherActionsAreLoggedAndABroadcastWithoutExtrasDoesNotCrash() {
        // None of these actions starts an activity. The log must show the registration text, a
        // connection change reading false, and the extra's k - v pair.
        for (String action : new String[]{"REGISTRATION", "MESSAGE_RECEIVED", "NOTIFICATION_RECEIVED", "CONNECTION"}) {
            assertNull(broadcast(action, "{\"k\":\"v\"}"));
        }
        // An opened notification with no extra starts nothing and must not throw.
        assertNull(broadcast("NOTIFICATION_OPENED", null));
        String log = ShadowLog.getLogsForTag("MJpushBroadcastReceiver").toString();
        assertTrue(log.contains("接收Registration Id"));
        assertTrue(log.contains("connected state change to false"));
        assertTrue(log.contains("value: [k - v]"));
    }
}

/*
 * Runs ShareManager's report with a main-looper Handler that copies each message it receives into
 * a list. Each test then checks the first message's what code and its map payload.
 */
package com.zenreren.wcz;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zenreren.wcz.utils.Constants;
import com.zenreren.wcz.utils.ShareManager;
import com.zenreren.wcz.utils.UtilsSharePre;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** ShareManager's C003 report. */
public class ShareManagerTest extends AppTest {

    private final List<Message> messages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message.obtain(msg) copies the message, because the looper recycles the original
            // after handleMessage returns.
            messages.add(Message.obtain(msg));
        }
    };

    @Test
    public void theServersMapForTheFirstInstalledSharePackageComesAsMessage11() {
        login("13800000060", "secret");
        // The preference lists package ids separated by commas. The first, com.missing.app, is not
        // installed, so the report must use this app's own package.
        UtilsSharePre.setPreferenceString(MyApplication.appContext, Constants.SP_UMENG_SHARE_ID_KEY, "com.missing.app,com.zenreren.wcz");
        new ShareManager(handler, MyApplication.getInstance()).run();
        waitFor(() -> !messages.isEmpty());
        assertEquals(11, messages.get(0).what);
        Map<?, ?> map = (Map<?, ?>) messages.get(0).obj;
        assertEquals("wcz13800000060", map.get("username"));
        assertEquals("com.zenreren.wcz", map.get("shareappid"));
    }

    @Test
    public void offlineGivesMessage12WithTheError() {
        // Offline, the message code is 12 and the map's errorMessage is 访问失败.
        goOffline();
        new ShareManager(handler, MyApplication.getInstance()).run();
        waitFor(() -> !messages.isEmpty());
        assertEquals(12, messages.get(0).what);
        assertEquals("访问失败", ((Map<?, ?>) messages.get(0).obj).get("errorMessage"));
    }
}

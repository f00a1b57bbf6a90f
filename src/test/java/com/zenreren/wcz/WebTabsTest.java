/*
 * Opens the main screen and checks its web tabs: the URL each tab loads, the offline view with its
 * retry, and two calls to the page's JavaScript bridge. webView finds a tab's fragment by its tag
 * and returns the WebView inside it. callBridge calls a method on the object registered as
 * "mobile", the same way the page's script would.
 */
package com.zenreren.wcz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;

import com.zenreren.wcz.activity.login.LoginActivity;
import com.zenreren.wcz.activity.main.MainActivity;
import com.zenreren.wcz.utils.Constants;
import com.zenreren.wcz.utils.UtilsSharePre;
import com.zenreren.wcz.utils.UtilsStr;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The web tabs, their share-image and logout bridge calls. */
public class WebTabsTest extends AppTest {

    private static WebView webView(MainActivity main, String tag) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        // The WD tab's layout uses wd_webview, and every other tag is looked up by tx_webview.
        return fragment.getView().findViewById(tag.equals("WD") ? R.id.wd_webview : R.id.tx_webview);
    }

    /** Calls a method of the page's "mobile" object, as the page's script does. */
    private static void callBridge(WebView webView, String method, Object... args) throws Exception {
        // Robolectric's shadow returns the object that was added to this WebView under the name
        // "mobile".
        Object mobile = shadowOf(webView).getJavascriptInterface("mobile");
        Class<?>[] types = new Class<?>[args.length];
        // Every parameter is typed String, so only bridge methods that take String arguments can
        // be found here.
        Arrays.fill(types, String.class);
        Method m = mobile.getClass().getMethod(method, types);
        // Needed to invoke a public method whose declaring class is not itself public.
        m.setAccessible(true);
        m.invoke(mobile, args);
    }

    /**
     * For each tag the URL is the base URL, then "page/", the tag in lower case and "?tab=" plus
     * the tag, then reqpar as JSON with the openid and app_token from getAppTokenStr. For example,
     * ST gives "…page/st?tab=ST&reqpar={\"openid\":…}".
     */
    @Test
    public void webTabsLoadTheirUrlWithOpenidAndAppToken() {
        MainActivity main = openMain("13800000050");
        String[] tokens = UtilsStr.getAppTokenStr(main);
        String reqpar = "&reqpar={\"openid\":\"" + tokens[0] + "\",\"app_token\":\"" + tokens[1] + "\"}";
        for (String tag : new String[]{"ST", "TX", "WD", "FX"}) {
            String url = System.getProperty("wcz.base.url") + "page/" + tag.toLowerCase() + "?tab=" + tag;
            assertEquals(url + reqpar, shadowOf(webView(main, tag)).getLastLoadedUrl());
        }
    }

    @Test
    public void offlineShowsTheDisconnectViewAndTheRetryTextReloads() {
        Intent next = login("13800000051", "secret");
        // The network goes down before MainActivity is built. The TX tab then starts hidden, shows
        // the disconnect layout and loads nothing.
        NetworkInfo network = goOffline();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        WebView tx = webView(main, "TX");
        View page = main.getSupportFragmentManager().findFragmentByTag("TX").getView();
        assertEquals(View.GONE, tx.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_zq_parent_layout_dis_connect).getVisibility());
        assertNull(shadowOf(tx).getLastLoadedUrl());

        // The saved network comes back before the retry text is clicked. The click then shows the
        // WebView and loads the URL with reqpar.
        setNetwork(network);
        page.findViewById(R.id.tv_check_network).performClick();
        assertEquals(View.VISIBLE, tx.getVisibility());
        assertTrue(shadowOf(tx).getLastLoadedUrl().contains("&reqpar="));
    }

    @Test
    public void shareImageWxDownloadsTheImageThenSendsItToWeChat() throws Exception {
        MainActivity main = openMain("13800000052");
        String image = System.getProperty("wcz.base.url") + "img/poster.png";
        callBridge(webView(main, "TX"), "shareImageWx", image);
        // While the image downloads, the bridge shows a waiting toast.
        waitFor(() -> "数据获取中，请稍后...".equals(toast()));
        Intent[] share = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled for.
        waitFor(() -> (share[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", share[0].getComponent().getClassName());
        File file = new File(((Uri) share[0].getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        try (InputStream in = new URL(image).openStream()) {
            // The bytes sent to WeChat's ShareImgUI must match the image fetched directly, which
            // shows the shared file is the downloaded copy.
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
    }

    @Test
    public void cancelLogsOutAndOpensLogin() throws Exception {
        MainActivity main = openMain("13800000053");
        callBridge(webView(main, "WD"), "cancel");
        waitFor(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The defaults "x" and 0 differ from the expected values, so these checks show that logout
        // wrote an empty name and token and a login type of -1, rather than only removing the
        // keys.
        assertEquals("", UtilsSharePre.getPreferenceString(main, Constants.SP_USERNAME_KEY, "x"));
        assertEquals("", UtilsSharePre.getPreferenceString(main, Constants.SP_PHONE_TOKEN_KEY, "x"));
        assertEquals(-1, UtilsSharePre.getPreferenceInt(main, Constants.SP_LOGIN_TYPE, 0));
    }
}

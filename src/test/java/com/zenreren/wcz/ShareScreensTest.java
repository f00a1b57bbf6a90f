/*
 * Drives ShareActivity and UmShareActivity under Robolectric, with fake target apps registered in
 * the package manager. A share starts once the window gains focus and shows up as a started
 * intent, whose package and EXTRA_TEXT are asserted. The result fed back through receiveResult
 * decides the toast. Whether a later loss and regain of focus finishes the activity depends on the
 * screen and on whether a result has come back, as each test pins down.
 */
package com.zenreren.wcz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.zenreren.wcz.activity.web.ShareActivity;
import com.zenreren.wcz.activity.web.UmShareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** ShareActivity and UmShareActivity through the UMeng share stand-in. */
public class ShareScreensTest extends AppTest {

    /**
     * Builds the intent both screens read: two share links, url and wxurl, plus an image, a title,
     * a text, and sharewechat naming the platform, which is null for the share board.
     */
    private static Intent shareIntent(Class<? extends Activity> screen, String sharewechat) {
        return new Intent(MyApplication.appContext, screen).putExtra("url", "http://share.example/a")
                .putExtra("wxurl", "http://share.example/wx").putExtra("image", "http://share.example/a.png")
                .putExtra("title", "标题").putExtra("text", "内容").putExtra("sharewechat", sharewechat);
    }

    /** Installs an app that takes shared text, as WeChat or QQ would. */
    private static void install(String packageName) {
        // Registers an activity named after the package plus .Share, with a filter for ACTION_SEND
        // in the DEFAULT category with text/plain, so intent resolution treats that package as
        // installed.
        ComponentName component = new ComponentName(packageName, packageName + ".Share");
        shadowOf(MyApplication.appContext.getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            // addDataType throws the checked MalformedMimeTypeException only for a bad type
            // string; rethrowing it as an AssertionError keeps the helper free of a throws clause.
            throw new AssertionError(e);
        }
        shadowOf(MyApplication.appContext.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void shareActivitySharesToTheNamedPlatformThenFinishesOnTheNextFocus() {
        install("com.tencent.mm");
        // With weixintmline, the share goes to the installed package with the text, a space, and
        // then wxurl.
        ActivityController<ShareActivity> controller = Robolectric.buildActivity(ShareActivity.class,
                shareIntent(ShareActivity.class, "weixintmline")).setup().windowFocusChanged(true);
        Intent sent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("内容 http://share.example/wx", sent.getStringExtra(Intent.EXTRA_TEXT));
        // The first focus gain starts the share and keeps the activity open; losing and regaining
        // focus afterwards, with no result back, finishes it.
        assertFalse(controller.get().isFinishing());
        controller.windowFocusChanged(false).windowFocusChanged(true);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void shareToAnAppThatIsNotInstalledFails() {
        // No package was installed for qq, so nothing starts and a failure toast is shown.
        ActivityController<ShareActivity> controller = Robolectric.buildActivity(ShareActivity.class,
                shareIntent(ShareActivity.class, "qq")).setup().windowFocusChanged(true);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertEquals("分享失败啦", toast());
    }

    @Test
    public void aShareCancelledInTheOtherAppSaysSo() {
        install("com.tencent.mobileqq");
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class,
                shareIntent(ShareActivity.class, "qzone")).setup().windowFocusChanged(true).get();
        // For qzone the text is followed by url rather than wxurl, and a RESULT_CANCELED result
        // gives the cancel toast.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("内容 http://share.example/a", sent.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(activity).receiveResult(sent, Activity.RESULT_CANCELED, null);
        assertEquals("分享取消了", toast());
    }

    @Test
    public void umShareBoardSharesThePickedPlatformAndReportsTheResult() {
        install("com.tencent.mobileqq");
        ActivityController<UmShareActivity> controller = Robolectric.buildActivity(UmShareActivity.class,
                shareIntent(UmShareActivity.class, null)).setup().windowFocusChanged(true);
        // The board is an AlertDialog list of four items with QQ at index 2, and picking it sends
        // the share to that package.
        ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(4, board.getItems().length);
        assertEquals("QQ", board.getItems()[2].toString());
        board.clickOnItem(2);

        UmShareActivity activity = controller.get();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", sent.getPackage());
        // Before any result arrives, a focus cycle leaves this activity open; after RESULT_OK
        // shows the success toast, the same cycle finishes it.
        controller.windowFocusChanged(false).windowFocusChanged(true);
        assertFalse(activity.isFinishing());

        shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, null);
        assertEquals("分享成功啦", toast());
        controller.windowFocusChanged(false).windowFocusChanged(true);
        assertTrue(activity.isFinishing());
    }
}

/*
 * Tests UpdateAppManager against a version reply built from JSON. The prompt's message,
 * cancelability and later button depend on the force flag. The upgrade button downloads the APK
 * from the backend named by the wcz.base.url property, and the test then checks the download
 * folder and whether an installer is started.
 */
package com.zenreren.wcz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.gson.Gson;
import com.zenreren.wcz.activity.welcome.UpdateAppManager;
import com.zenreren.wcz.model.CheckAPKVersionResponse;
import com.zenreren.wcz.utils.UtilsDate;
import com.zenreren.wcz.utils.UtilsFile;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** UpdateAppManager's prompt, download and signature check. */
public class UpdateTest extends AppTest {

    /**
     * Builds a reply for version 2 with the given force flag and an APK path under the
     * wcz.base.url system property. It passes the reply to UpdateVersion and returns the most
     * recent AlertDialog Robolectric recorded.
     */
    private static AlertDialog prompt(Activity activity, String force) {
        CheckAPKVersionResponse response = new Gson().fromJson("{\"version\":\"2\",\"message\":\"修复问题\",\"force\":\"" + force
                + "\",\"newapkpath\":\"" + System.getProperty("wcz.base.url") + "apk/wcz2.apk\"}", CheckAPKVersionResponse.class);
        new UpdateAppManager(activity).UpdateVersion(response);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aForcedUpdateCannotBeCancelledAndOnlyAnOptionalOneOffersLater() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AlertDialog forced = prompt(activity, "1");
        assertTrue(shadowOf(forced).getMessage().toString().contains("最新的版本号为: 2"));
        // force 1 makes the prompt non-cancelable and hides the neutral later button; force 0
        // keeps it cancelable, with that button labelled 以后再说.
        assertFalse(shadowOf(forced).isCancelable());
        assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());

        AlertDialog optional = prompt(activity, "0");
        assertTrue(shadowOf(optional).isCancelable());
        assertEquals("以后再说", optional.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
    }

    @Test
    public void upgradeDownloadsTheApkAndDeletesOneNotSignedAsThisApp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        prompt(activity, "1").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download is waited on until the 下载成功 toast, after which the latest dialog must be
        // closed.
        waitFor(() -> "下载成功".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(new File(UtilsFile.SD_PATH).isDirectory());
        // The APK, named wcz plus today's yyyyMMdd date under SD_PATH, must be gone after the
        // signature check, and no activity is started to install it.
        assertFalse(new File(UtilsFile.SD_PATH + "wcz" + UtilsDate.getFormatDate("yyyyMMdd") + ".apk").exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

/*
 * Checks the app's local share table, its Base64, date, relative-time and preference helpers, the
 * installed-package lookup, the application's activity list and worker thread, and the crash
 * handler. Each test stands alone. The crash test replaces the process-wide default
 * uncaught-exception handler and puts the old one back in finally, so the tests that run after it
 * keep their usual handler.
 */
package com.zenreren.wcz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import com.zenreren.wcz.db.DBOpenHelper;
import com.zenreren.wcz.utils.ShareUtils;
import com.zenreren.wcz.utils.UtilsBase64;
import com.zenreren.wcz.utils.UtilsDate;
import com.zenreren.wcz.utils.UtilsSharePre;
import com.zenreren.wcz.utils.UtilsStr;
import com.zenreren.wcz.wdiget.CrashHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** The local database, the utilities and the crash handler. */
public class UtilitiesTest extends AppTest {

    /**
     * Two rows are inserted with only shareappid, and the last row by shareid is 2 with "com.b",
     * so the table gives ids in insert order. The later count of 0 shows that onUpgrade from 1 to
     * 2 leaves the table with no rows.
     */
    @Test
    public void theShareTableNumbersItsRowsAndAnUpgradeMakesItAnew() {
        DBOpenHelper helper = new DBOpenHelper(MyApplication.appContext);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("INSERT INTO share (shareappid) VALUES (?)", new Object[]{"com.a"});
        db.execSQL("INSERT INTO share (shareappid) VALUES (?)", new Object[]{"com.b"});
        try (Cursor c = db.rawQuery("SELECT shareid, shareappid FROM share ORDER BY shareid", null)) {
            assertTrue(c.moveToLast());
            assertEquals(2, c.getInt(0));
            assertEquals("com.b", c.getString(1));
        }
        assertTrue(MyApplication.appContext.getDatabasePath("uguo.db").exists());
        // onUpgrade is called directly on the already open database, with no version change behind
        // it.
        helper.onUpgrade(db, 1, 2);
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM share", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(0, c.getInt(0));
        }
    }

    @Test
    public void stringsDatesAndEncodings() {
        // Mixes Chinese, a space, '=' and '&', so the round trip covers multibyte UTF-8 and
        // characters that have a meaning in URLs.
        String text = "新闻 news=1&a";
        assertEquals(text, UtilsBase64.getBase64Decode(UtilsBase64.getBase64Encode(text)));
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()), UtilsDate.getFormatDate("yyyyMMdd"));

        // getReleaseNewsTime takes a Unix time in seconds, given as a string.
        long now = System.currentTimeMillis() / 1000;
        // Each offset goes a little past its unit, for example 2 days plus 60 s gives "2天前", so
        // the label stays the same if a second passes during the test.
        assertEquals("2天前", UtilsStr.getReleaseNewsTime(String.valueOf(now - 2 * 86400 - 60)));
        assertEquals("3小时前", UtilsStr.getReleaseNewsTime(String.valueOf(now - 3 * 3600 - 60)));
        assertEquals("5分钟前", UtilsStr.getReleaseNewsTime(String.valueOf(now - 5 * 60 - 10)));
        // A time 10 seconds old gives "刚刚", and a null time gives an empty string.
        assertEquals("刚刚", UtilsStr.getReleaseNewsTime(String.valueOf(now - 10)));
        assertEquals("", UtilsStr.getReleaseNewsTime(null));
    }

    /**
     * Values are written through an Activity but the string is read back through the application
     * context, so both contexts must reach the same store. 1L << 40 lies outside the int range,
     * which shows the long is not cut down.
     */
    @Test
    public void preferencesKeepEachType() {
        Activity context = Robolectric.setupActivity(Activity.class);
        UtilsSharePre.setPreferenceString(context, "s", "v");
        UtilsSharePre.setPreferenceBoolean(context, "b", true);
        UtilsSharePre.setPreferenceLong(context, "l", 1L << 40);
        UtilsSharePre.setPreferenceInt(context, "i", -1);
        UtilsSharePre.setPreferenceFloat(context, "f", 0.5f);
        assertEquals("v", UtilsSharePre.getPreferenceString(MyApplication.appContext, "s", ""));
        assertTrue(UtilsSharePre.getPreferenceBoolean(context, "b", false));
        assertEquals(1L << 40, UtilsSharePre.getPreferenceLong(context, "l", 0));
        assertEquals(-1, UtilsSharePre.getPreferenceInt(context, "i", 0));
        assertEquals(0.5f, UtilsSharePre.getPreferenceFloat(context, "f", 0), 0);
        // A key that was never written returns the given default.
        assertEquals("d", UtilsSharePre.getPreferenceString(context, "missing", "d"));
    }

    @Test
    public void sharePackagesAreFoundOnlyWhenInstalled() {
        // Under Robolectric the app's own package counts as installed, and a name that is not
        // known gives false.
        assertTrue(ShareUtils.getPackage(MyApplication.appContext, "com.zenreren.wcz"));
        assertFalse(ShareUtils.getPackage(MyApplication.appContext, "com.missing.app"));
    }

    @Test
    public void theActivityListFinishesWhatItHolds() {
        Activity a = Robolectric.setupActivity(Activity.class);
        Activity b = Robolectric.setupActivity(Activity.class);
        Activity c = Robolectric.setupActivity(Activity.class);
        MyApplication.addActivity(a);
        MyApplication.addActivity(b);
        // removeActivity finishes the activity it removes and leaves the other held ones alone.
        MyApplication.removeActivity(a);
        assertTrue(a.isFinishing());
        assertFalse(b.isFinishing());
        // c was never added, so removing it does not finish it.
        MyApplication.removeActivity(c);
        assertFalse(c.isFinishing());
        // removeAllActivity finishes what is still held, here b.
        MyApplication.removeAllActivity();
        assertTrue(b.isFinishing());
    }

    @Test
    public void runOnOtherThreadRunsOffTheMainThread() {
        List<String> threads = new ArrayList<>();
        MyApplication.runOnOtherThread(() -> threads.add(Thread.currentThread().getName()));
        // The task runs asynchronously, so the test polls until it has recorded its thread.
        waitFor(() -> !threads.isEmpty());
        // The task ran on a thread named "RunInOtherThread".
        assertEquals("RunInOtherThread", threads.get(0));
    }

    @Test
    public void crashHandlerLogsAnUncaughtExceptionAndHandsItOn() throws InterruptedException {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<>();
        try {
            // The recording handler must be the default before init, because the assertions show
            // that init installs CrashHandler in its place and that CrashHandler then hands the
            // exception on to it.
            Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn.add(ex));
            CrashHandler.getInstance().init(MyApplication.appContext);
            assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
            IllegalStateException boom = new IllegalStateException("boom");
            Thread thread = new Thread(() -> {
                throw boom;
            }, "worker");
            thread.start();
            thread.join();
            // The uncaught exception reached the previous handler exactly once, and as the same
            // object.
            assertEquals(List.of(boom), handedOn);
            // The first entry logged under the tag "CrashHandler" names the thread that failed.
            assertTrue(ShadowLog.getLogsForTag("CrashHandler").get(0).msg.contains("worker"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}

/*
 * Checks two dialog components under Robolectric: EventPosterActivity's window sizing and
 * outside-touch handling, and UltraDialog's AlertDialog and ConfirmDialog. The tests read each
 * dialog's title, text and button labels back by view id through the text helper, then click the
 * buttons to see which callback runs and whether the dialog closes.
 */
package com.zenreren.wcz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zenreren.wcz.activity.EventPosterActivity;
import com.zenreren.wcz.wdiget.UltraDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** EventPosterActivity and UltraDialog's dialogs. */
public class DialogsTest extends AppTest {

    /**
     * Reads the text of a TextView inside a shown dialog; the cast fails if the id names another
     * kind of view.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void eventPosterOpensAtNineTenthsOfTheWidthAndStaysOnAnOutsideTouch() {
        EventPosterActivity activity = Robolectric.setupActivity(EventPosterActivity.class);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        // The window width must be the display width times 0.9, truncated by the int cast: a 480
        // px display gives 432.
        assertEquals((int) (width * 0.9), activity.getWindow().getAttributes().width);
        // An ACTION_OUTSIDE touch at (-50, -50), outside the window, must leave the activity
        // running.
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -50, -50, 0));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void alertDialogShowsItsTextAndOkDismissesIt() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        UltraDialog.AlertDialog alert = new UltraDialog.AlertDialog(activity, "注意", "内容");
        alert.show();
        assertEquals("注意", text(alert, R.id.tv_title));
        assertEquals("内容", text(alert, R.id.tv_tips));
        alert.findViewById(R.id.alert_dialog_btn_ok).performClick();
        assertFalse(alert.isShowing());

        // The two-argument constructor takes only the content, and the title falls back to 提示.
        UltraDialog.AlertDialog untitled = new UltraDialog.AlertDialog(activity, "内容");
        untitled.show();
        assertEquals("提示", text(untitled, R.id.tv_title));
    }

    @Test
    public void confirmDialogTakesCustomLabelsAndHandsEachButtonToItsCallback() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<String> calls = new ArrayList<>();
        // The left callback only records its call and leaves the dialog open, while the right one
        // records and dismisses. The open and closed checks after each click therefore show that
        // the dialog leaves dismissal to the listener.
        UltraDialog.OnCustomDialogListener listener = new UltraDialog.OnCustomDialogListener() {
            @Override
            public void leftCallback(Dialog dialog) {
                calls.add("left");
            }

            @Override
            public void rightCallback(Dialog dialog) {
                calls.add("right");
                dialog.dismiss();
            }
        };
        UltraDialog.ConfirmDialog confirm = new UltraDialog.ConfirmDialog(activity, "标题", "内容", "好的", "不要", listener);
        confirm.show();
        assertEquals("好的", text(confirm, R.id.dialog_btn_ok));
        assertEquals("不要", text(confirm, R.id.btn_bak));
        // dialog_btn_ok shows the first custom label and runs leftCallback; btn_bak shows the
        // second and runs rightCallback, which gives the call order left then right.
        confirm.findViewById(R.id.dialog_btn_ok).performClick();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.btn_bak).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(List.of("left", "right"), calls);

        // Without custom labels the buttons default to 确定 and 取消.
        UltraDialog.ConfirmDialog plain = new UltraDialog.ConfirmDialog(activity, "内容", listener);
        plain.show();
        assertEquals("确定", text(plain, R.id.dialog_btn_ok));
        assertEquals("取消", text(plain, R.id.btn_bak));
    }
}

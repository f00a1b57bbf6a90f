/*
 * Checks MainActivity's five bottom tabs by finding which tagged fragment is not hidden. It covers
 * clicking tabs, reloading the shown tab, and keeping the selected tab after the activity is
 * recreated.
 */
package com.zenreren.wcz;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.zenreren.wcz.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The main screen's five tabs. */
public class MainTest extends AppTest {

    private static final String[] TAGS = {"ZQ", "ST", "TX", "WD", "FX"};

    /**
     * Joins the tags of the fragments that are not hidden, in TAGS order, so a single shown tab
     * yields one tag such as WD; a tag with no fragment throws NullPointerException.
     */
    private static String shown(MainActivity main) {
        String shown = "";
        FragmentManager fm = main.getSupportFragmentManager();
        for (String tag : TAGS) {
            shown += fm.findFragmentByTag(tag).isHidden() ? "" : tag;
        }
        return shown;
    }

    @Test
    public void tabsSwitchReloadTheShownOneAndSurviveRecreation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, login("13800000040", "secret")).setup();
        MainActivity main = controller.get();
        ViewGroup tabs = main.findViewById(R.id.rg_main_bottom);
        assertEquals("ZQ", shown(main));
        waitFor(() -> main.findViewById(R.id.rv_zq_listview) != null);

        // Clicking the first tab while it is already shown reloads it, which shows as the 刷新成功
        // toast.
        tabs.getChildAt(0).performClick();
        waitFor(() -> "刷新成功".equals(toast()));

        tabs.getChildAt(3).performClick();
        waitFor(() -> shown(main).equals("WD"));

        // recreate builds a new activity instance, and the fourth tab must still be the only one
        // shown.
        MainActivity recreated = controller.recreate().get();
        waitFor(() -> shown(recreated).equals("WD"));
    }
}

/*
 * Drives MainActivity's news-channel area under Robolectric and checks the channel radio group,
 * the article ViewPager and the network-failure views. Each test either opens the main screen or
 * logs in through AppTest helpers. The pager's page count must match the channel count, and
 * picking a type from the more popup must move both to the same index. One test replaces RxJava's
 * io and new-thread schedulers with a TestScheduler, so a reply can be released only after the
 * activity is destroyed.
 */
package com.zenreren.wcz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenreren.wcz.activity.main.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The news channels of ZQFragment. */
public class ChannelsTest extends AppTest {

    @Test
    public void typesBecomeChannelsAndTheMorePopupPicksOne() {
        // The radio buttons appear only after the channel reply arrives, so the test waits until
        // all 8 exist before reading them.
        MainActivity main = openMain("13800000010");
        RadioGroup channels = main.findViewById(R.id.rg_channel_parent);
        waitFor(() -> channels.getChildCount() == 8);
        ViewPager pager = main.findViewById(R.id.vp_art_list_content);
        assertEquals(8, pager.getAdapter().getCount());
        assertEquals("科技", ((TextView) channels.getChildAt(2)).getText().toString());
        // The assertions treat each button's id as its position: 0 here is the first channel, and
        // 3 later matches pager item 3.
        assertEquals(0, channels.getCheckedRadioButtonId());

        main.findViewById(R.id.image_zq_news_art_load_more).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView types = popup.getContentView().findViewById(R.id.rv_pop_listview);
        // Nothing lays out the popup's list in this test, so it is measured at 480 px wide with
        // free height and laid out by hand; without a layout, findViewHolderForAdapterPosition has
        // no holder to return.
        types.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        types.layout(0, 0, 480, types.getMeasuredHeight());
        TextView finance = (TextView) types.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("财经", finance.getText().toString());
        // Clicking a popup entry must close the popup and select the channel and page at the same
        // index, which is 3 for 财经.
        finance.performClick();
        assertFalse(popup.isShowing());
        assertEquals(3, channels.getCheckedRadioButtonId());
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void aReplyWithNoTypesBuildsNoChannels() {
        // The reply for getArtType.action carries an empty article_types array, so the pager still
        // gets an adapter but with zero pages.
        answer("minfo/getArtType.action", "{\"ret\":\"ok\",\"article_types\":[]}");
        ViewPager pager = openMain("13800000013").findViewById(R.id.vp_art_list_content);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(0, pager.getAdapter().getCount());
    }

    @Test
    public void aReplyAfterTheScreenIsGoneIsDropped() {
        Intent next = login("13800000014", "secret");
        // Sending io and new-thread work to one TestScheduler holds every queued task until
        // triggerActions, so the reply is delivered only after destroy.
        TestScheduler network = new TestScheduler();
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> network);
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> network);
        // Errors sent to RxJava's global handler are collected here instead, and the test asserts
        // the list stays empty.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            Robolectric.buildActivity(MainActivity.class, next).setup().pause().stop().destroy();
            network.triggerActions();
            // Idling the main looper runs anything the delivered reply posted back to the main
            // thread.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Resetting in finally keeps the swapped schedulers and error handler from leaking
            // into later tests, even when the run throws.
            RxJavaPlugins.reset();
        }
        assertEquals(List.of(), crashes);
    }

    @Test
    public void offlineShowsTheDisconnectViewAndAToast() {
        goOffline();
        MainActivity main = openMain("13800000011");
        // Offline, the main content layout is hidden and a toast asks the user to check the
        // connection; tv_check_network then opens the system settings screen.
        assertEquals(View.GONE, main.findViewById(R.id.ll_zq_parent_layout).getVisibility());
        assertEquals("请检查网络连接...", toast());
        main.findViewById(R.id.tv_check_network).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void aFailedFetchShowsTheRetryTextAndTappingItFetchesAgain() throws Exception {
        Intent next = login("13800000012", "secret");
        // With the backend stopped, the first fetch fails and tv_check_network shows the retry
        // text. startBackend sits in finally so that a waitFor timeout still restores the backend.
        stopBackend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView retry = main.findViewById(R.id.tv_check_network);
        try {
            waitFor(() -> retry.getText().toString().equals("数据获取失败，请点我重新获取..."));
        } finally {
            startBackend();
        }
        // Tapping the retry text fetches again; success builds 8 channels and makes the content
        // layout visible again.
        retry.performClick();
        RadioGroup channels = main.findViewById(R.id.rg_channel_parent);
        waitFor(() -> channels.getChildCount() == 8);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_zq_parent_layout).getVisibility());
    }
}

/*
 * Drives the main screen's first article list with taps and finger drags against the test backend
 * reached through AppTest, checking row kinds and counts, paging, refresh, the offline state and
 * the pages that rows and banner items open. Each test logs in with its own phone number, and
 * checks after a request wait with waitFor.
 */
package com.zenreren.wcz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenreren.wcz.activity.lunboad.LunBoAdActivity;
import com.zenreren.wcz.activity.main.MainActivity;
import com.zenreren.wcz.activity.web.WebViewActivity;
import com.zenreren.wcz.adapter.viewholder.ArtListItemType1;
import com.zenreren.wcz.adapter.viewholder.ArtListItemTypeHeaderAD;
import com.zenreren.wcz.network.response.ArtNewsListResponse;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The article list of MyZQContentFragment, the article page and the banner page. */
public class ArticleListTest extends AppTest {

    private MainActivity main;
    private RecyclerView list;

    private void openFirstChannel(String phone) {
        main = openMain(phone);
        waitFor(() -> (list = main.findViewById(R.id.rv_zq_listview)) != null);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
    }

    /** Drags a finger over the list's refresh layout, from y to y. */
    private void drag(float fromY, float toY) {
        // Ten moves 100 ms apart spread the drag evenly: from 300 to 50 they report y as 275, 250
        // and so on down to 50, and the finger lifts at 1100 ms.
        View spring = main.findViewById(R.id.sv_zq_refresh_layout);
        long t = SystemClock.uptimeMillis();
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /**
     * Scrolls to the last row, waits until the list can scroll no further down, then drags upward
     * to pull for more.
     */
    private void pullUpAtTheBottom() {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> !list.canScrollVertically(1));
        drag(300, 50);
    }

    @Test
    public void rowsTakeTheirKindWithTheBannerOnTheFirstChannelOnly() {
        openFirstChannel("13800000020");
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // The first channel shows 11 rows, row 0 being the banner header that the banner test
        // casts to ArtListItemTypeHeaderAD.
        assertEquals(11, adapter.getItemCount());
        // Rows 1 and 4 share type 10 and both bind as ArtListItemType1, yet differ in tuijian
        // visibility.
        int[] kinds = {9, 10, 10, 11, 10, 12};
        for (int i = 0; i < kinds.length; i++) {
            assertEquals(kinds[i], adapter.getItemViewType(i));
        }
        assertEquals(View.GONE, ((ArtListItemType1) list.findViewHolderForAdapterPosition(1)).tuijian.getVisibility());
        list.scrollToPosition(4);
        waitFor(() -> list.findViewHolderForAdapterPosition(4) != null);
        assertEquals(View.VISIBLE, ((ArtListItemType1) list.findViewHolderForAdapterPosition(4)).tuijian.getVisibility());

        ViewPager pager = main.findViewById(R.id.vp_art_list_content);
        pager.setCurrentItem(1);
        // Looked up under the pager's second child, since both pages use the same list id.
        RecyclerView second = (RecyclerView) pager.getChildAt(1).findViewById(R.id.rv_zq_listview);
        waitFor(() -> second.getAdapter().getItemCount() > 0);
        // Ten rows, with row 0 of type 10: the second channel has no banner row.
        assertEquals(10, second.getAdapter().getItemCount());
        assertEquals(10, second.getAdapter().getItemViewType(0));
    }

    @Test
    public void loadMoreContinuesAfterTheLastArticleAndRefreshStartsAgain() {
        openFirstChannel("13800000021");
        pullUpAtTheBottom();
        drag(300, 50); // a second pull before the reply sends no second request
        // Exactly 21 means one page of 10 rows joined the first 11, so the second pull did not add
        // twice.
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        pullUpAtTheBottom();
        waitFor(() -> list.getAdapter().getItemCount() == 26);
        pullUpAtTheBottom();
        // A third pull gets nothing further: the toast reports no more, and the count stays 26
        // after 21 and 26.
        waitFor(() -> "没有更多了".equals(toast()));
        assertEquals(26, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        waitFor(() -> !list.canScrollVertically(-1));
        // Dragging down from 50 to 300 at the top refreshes, and the list returns to the first
        // page's 11 rows.
        drag(50, 300);
        waitFor(() -> "刷新成功".equals(toast()));
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void aLoadMoreReplyWithActivitiesAddsNoSecondBanner() {
        openFirstChannel("13800000026");
        // Until the test ends, the article list path answers with one article plus one activitys
        // entry.
        answer("minfo/getArtList.action", "{\"ret\":\"ok\",\"articles\":[{\"art_id\":\"1011\",\"art_pic\":\"\","
                + "\"ad\":\"0\",\"articlemodel\":\"1\"}],\"activitys\":[{\"title\":\"a\",\"activitypic\":\"\",\"url\":\"\"}]}");
        pullUpAtTheBottom();
        waitFor(() -> list.getAdapter().getItemCount() > 11);
        // 12 is the 11 rows plus the one new article: the activitys entry adds no row, and row 1
        // keeps type 10.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(10, list.getAdapter().getItemViewType(1));
    }

    @Test
    public void theToTopButtonScrollsBackToTheFirstRow() {
        openFirstChannel("13800000022");
        View toTop = main.findViewById(R.id.image_item_art_list_to_top);
        list.scrollToPosition(10);
        waitFor(() -> list.canScrollVertically(-1));
        toTop.performClick();
        waitFor(() -> !list.canScrollVertically(-1));
    }

    @Test
    public void offlineLoadMoreClearsTheListAndShowsTheDisconnectViewUntilAReload() {
        openFirstChannel("13800000023");
        NetworkInfo network = goOffline();
        pullUpAtTheBottom();
        // Checked without waiting: offline, the pull clears the list, hides the refresh layout and
        // shows net_error at once.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.sv_zq_refresh_layout).getVisibility());
        assertEquals(main.getString(R.string.net_error), toast());

        // Back online, the first tab is tapped while current, so MainActivity calls reLoadData
        // instead of switching tabs.
        setNetwork(network);
        ((ViewGroup) main.findViewById(R.id.rg_main_bottom)).getChildAt(0).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(View.VISIBLE, main.findViewById(R.id.sv_zq_refresh_layout).getVisibility());
    }

    @Test
    public void tappingAnArticleOpensItsPage() {
        openFirstChannel("13800000024");
        ((ArtListItemType1) list.findViewHolderForAdapterPosition(1)).llParentType1.performClick();
        // Tapping row 1 starts an intent carrying the article as the Serializable "articlesBean"
        // extra; the page is built from that intent.
        Intent page = shadowOf(main).getNextStartedActivity();
        ArtNewsListResponse.ArticlesBean article = (ArtNewsListResponse.ArticlesBean) page.getSerializableExtra("articlesBean");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("推荐新闻1", ((TextView) activity.findViewById(R.id.tv_tool_bar_title)).getText().toString());
        assertEquals(article.getArt_url(), shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(System.getProperty("wcz.base.url") + "page/article?id=1001", article.getArt_url());
    }

    @Test
    public void tappingTheBannerOpensItsPageUnlessItHasNoUrl() {
        openFirstChannel("13800000025");
        ArtListItemTypeHeaderAD header = (ArtListItemTypeHeaderAD) list.findViewHolderForAdapterPosition(0);
        // Banner item 0 has a URL, so its click starts a page titled 推荐活动 that LunBoAdActivity
        // loads.
        header.bgaBanner.getItemView(0).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals("推荐活动", page.getStringExtra("title"));
        LunBoAdActivity activity = Robolectric.buildActivity(LunBoAdActivity.class, page).setup().get();
        assertEquals(System.getProperty("wcz.base.url") + "page/activity?type=1",
                shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());

        header.bgaBanner.setCurrentItem(1);
        header.bgaBanner.getItemView(1).performClick();
        // getNextStartedActivity consumed the first intent, so null here means the click on item 1
        // started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}

/*
 * Shows one article category as a scrollable list inside a tab, loading pages of articles from the
 * server and adding them to the list. The category id, title and tab position come from the
 * arguments set by newInstance and read in onCreate. initView wires the views, the pull-to-refresh
 * listener and a scroll listener, and onLazyLoadData sends the first request. Every load goes
 * through loadArtTypeNewsDataById, which posts a JSON request and hands a successful response to
 * loadListviewData to merge into artList, the list the adapter shares. The fields pageIndex,
 * isLoading and artList tie pull-to-refresh, pull-up load-more and scroll-triggered loading
 * together, and enableLayout swaps the list for an offline view when there is no network.
 */
package com.zenreren.wcz.activity.fragment.zq;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.zenreren.wcz.MyApplication;
import com.zenreren.wcz.R;
import com.zenreren.wcz.adapter.ArtListAllAdapter;
import com.zenreren.wcz.adapter.listener.RecylerViewOnClickListener;
import com.zenreren.wcz.base.BaseFragment;
import com.zenreren.wcz.model.LunboAdEntity;
import com.zenreren.wcz.network.NetUrlConstant;
import com.zenreren.wcz.network.request.ArtNewsListRequestEntity;
import com.zenreren.wcz.network.response.ArtNewsListResponse;
import com.zenreren.wcz.utils.Constants;
import com.zenreren.wcz.utils.UIHelper;
import com.zenreren.wcz.utils.UtilsLog;
import com.zenreren.wcz.utils.UtilsNetWork;
import com.zenreren.wcz.utils.UtilsStr;
import com.zenreren.wcz.utils.UtilsSystem;
import com.zenreren.wcz.wdiget.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyZQContentFragment extends BaseFragment implements RecylerViewOnClickListener {
    private final String TAG = "MyZQContentFragment";
    /**
     * Category id read from the arguments and sent as art_type in every list request.
     */
    String artTypeID;
    String artTitle;
    /**
     * Tab position from the arguments; only 0 gets the activity header row in loadListviewData.
     */
    int fragmentIndex = 0;
    private RecyclerView recyclerView;
    private Context mContext;
    /**
     * Articles shown in the list; the adapter is built over this same list, so changes here appear
     * after a notify call.
     */
    private ArrayList<ArtNewsListResponse.ArticlesBean> artList;
    /**
     * Page number sent as page, starting at 1; a refresh sets it back to 1 and each load-more adds
     * 1 before its request.
     */
    private int pageIndex = 1;
    private SpringView springView;
    /**
     * Cleared by the first finished request, so only later refreshes show the success toast.
     */
    private boolean isFirstFresh = true;
    /**
     * True while a list request is on its way, so a load-more is not sent twice for one page.
     */
    private boolean isLoading = false;
    private ImageView toTopImage;
    private LinearLayout llParentLayoutDisConnect;
    private TextView tvCheckNetWork, tvRefreshToast;
    /**
     * 广告条信息
     */
    private LunboAdEntity lunboAdEntity = null;
    /**
     * Last parsed response; still null when initView builds the adapter, and replaced on each
     * successful request.
     */
    ArtNewsListResponse artNewsListResponse = null;
    private ArtListAllAdapter adapter = null;

    public MyZQContentFragment() {
    }

    /**
     * Asks the SpringView to start a refresh, and when the list has rows jumps to the top and
     * hides the back-to-top button, since the first row is then in view.
     */
    public void refreshNewsData() {
        springView.callFresh();
        if (adapter != null && adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(0);
            toTopImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys match those put by newInstance; pageIndex is set to 1 so the page count starts
        // fresh.
        if (getArguments() != null) {
            this.pageIndex = 1;
            artTypeID = getArguments().getString("artTypeID");
            artTitle = getArguments().getString("artTitle");
            fragmentIndex = getArguments().getInt("fragmentIndex");
        }
    }

    /**
     * The keys put here must match those read in onCreate.
     */
    public static MyZQContentFragment newInstance(String artTypeID, String artTitle, int position) {
        MyZQContentFragment fragment = new MyZQContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("artTypeID", artTypeID);
        bundle.putString("artTitle", artTitle);
        bundle.putInt("fragmentIndex", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_zq_content_layout;
    }

    @Override
    protected void initView(View viewRoot) {
        // The list is created before the adapter so both share one instance for this view.
        this.artList = new ArrayList<>();
        toTopImage = (ImageView) viewRoot.findViewById(R.id.image_item_art_list_to_top);
        springView = (SpringView) viewRoot.findViewById(R.id.sv_zq_refresh_layout);
        recyclerView = (RecyclerView) viewRoot.findViewById(R.id.rv_zq_listview);
        tvCheckNetWork = (TextView) viewRoot.findViewById(R.id.tv_check_network);
        llParentLayoutDisConnect = (LinearLayout) viewRoot.findViewById(R.id.ll_zq_parent_layout_dis_connect);
        tvRefreshToast = (TextView) viewRoot.findViewById(R.id.tv_zq_refresh_toast);

        toTopImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });

        /**
         * springview 设置
         */
        springView.setGive(SpringView.Give.BOTH);
        springView.setType(SpringView.Type.FOLLOW);
        //添加头
        springView.setHeader(new DefaultHeader(mContext));
        //添加尾
        springView.setFooter(new DefaultFooter(mContext));
        //设置一个监听器
        springView.setListener(new SpringView.OnFreshListener() {
            //下拉刷新时执行的代码
            @Override
            public void onRefresh() {
                // A refresh always asks for page 1 with start id 0, and the success path clears
                // artList before adding the new rows.
                pageIndex = 1;
                if (UtilsNetWork.isNetConnection(mContext)) {
                    loadArtTypeNewsDataById(true, artTypeID, "0");
                } else {
                    enableLayout(true, true);
                    UtilsSystem.showShortToast(MyApplication.appContext, getString(R.string.net_error));
                    springView.onFinishFreshAndLoad();
                }
            }

            //上拉加载时执行的代码
            @Override
            public void onLoadmore() {
                // The request on its way ends the footer's animation when it finishes.
                if (isLoading)
                    return;
                // The page is raised before the request; with articles shown, the start id is the
                // art_id of the last row, for example 57 when the last article has art_id 57, or 0
                // when the list is empty.
                pageIndex++;
                if (UtilsNetWork.isNetConnection(mContext)) {
                    if (artList != null && artList.size() > 0)
                        loadArtTypeNewsDataById(false, artTypeID, artList.get(artList.size() - 1).getArt_id() + "");
                    else
                        loadArtTypeNewsDataById(false, artTypeID, "0");
                } else {
                    // Offline load-more hides the list and, when rows exist, clears them and sets
                    // pageIndex back to 1 through enableLayout.
                    enableLayout(false, false);
                    UtilsSystem.showShortToast(MyApplication.appContext, getString(R.string.net_error));
                    springView.onFinishFreshAndLoad();
                }
            }
        });
        //设置列表为线性布局-垂直
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new MyDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        // artNewsListResponse is null here; the adapter gets the list and the click listener, and
        // later rows reach it through notifyDataSetChanged.
        adapter = new ArtListAllAdapter(mContext, artList, artNewsListResponse);
        adapter.setOnRecylerViewOnClickListener(this);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, check the visible item
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.e(TAG, "onScrollStateChanged: 静止");
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItemPos = manager.findLastVisibleItemPosition();

                    if (artList != null && artList.size() > 0) {
                        // The back-to-top button shows once the last visible position is 10 or
                        // more, for example 12, and hides below that; with an empty list it keeps
                        // its current state.
                        if (lastVisibleItemPos >= 10)
                            toTopImage.setVisibility(View.VISIBLE);
                        else
                            toTopImage.setVisibility(View.GONE);
                    }
                    if (artList != null && artList.size() > 0) {

                        // Loads the next page when the last visible position is within 3 of the
                        // item count and no request is on its way. For example, with 20 items and
                        // the last visible position 17, the gap is 3 and a load is sent.
                        if (!isLoading && Math.abs(manager.getItemCount() - lastVisibleItemPos) >= 0 &&
                                Math.abs(manager.getItemCount() - lastVisibleItemPos) <= 3) {
                            Log.e(TAG, "onScrolled: " + "可以加载更多" + " 最后可见的位置 findLastVisibleItemPosition=" +
                                    lastVisibleItemPos + " , manager.getItemCount() = " + manager.getItemCount());
                            if (UtilsNetWork.isNetConnection(mContext)) {
                                // Like onLoadmore, this raises pageIndex and loads after the last
                                // row's art_id, but offline this path does not call
                                // onFinishFreshAndLoad.
                                pageIndex++;
                                loadArtTypeNewsDataById(false, artTypeID, artList.get(artList.size() - 1).getArt_id() + "");
                            } else {
                                enableLayout(false, false);
                                UtilsSystem.showShortToast(MyApplication.appContext, getString(R.string.net_error));
                            }
                        } else {
                            Log.e(TAG, "onScrolled: " + "不可以加载更多" + " 最后可见的位置 findLastVisibleItemPosition=" +
                                    lastVisibleItemPos + " , manager.getItemCount() = " + manager.getItemCount());
                        }

                    }
                } else {
                    Log.e(TAG, "onScrollStateChanged: 滚动");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onLazyLoadData() {
        // First data load for the tab, sent as a refresh with start id 0, so the list is replaced
        // rather than appended to.
        super.onLazyLoadData();
        Log.e(TAG, "onLazyLoadData: 懒加载数据");
        loadArtTypeNewsDataById(true, artTypeID, "0");
    }

    /**
     * Posts one page request for the category with xUtils and, on success, merges the rows into
     * the list; isRefresh decides whether the list is replaced and is carried into every callback.
     */
    private void loadArtTypeNewsDataById(final boolean isRefresh, String artType, String startID) {
        if (UtilsNetWork.isNetConnection(MyApplication.appContext)) {
            // The page number at send time is kept so the error and cancel callbacks can set
            // pageIndex to it for a load-more.
            final int currentPageIndex = pageIndex;
            ArtNewsListRequestEntity artNewsListRequestEntity = new ArtNewsListRequestEntity();
            String[] tokens = UtilsStr.getAppTokenStr(mContext);
            // Fields are filled only when exactly two token parts come back; otherwise the entity
            // is serialized without them.
            if (tokens != null && tokens.length == 2) {
                artNewsListRequestEntity.setOpenid(tokens[0]);
                artNewsListRequestEntity.setApp_token(tokens[1]);
                artNewsListRequestEntity.setArt_type(artType);
                artNewsListRequestEntity.setPage("" + pageIndex);
                artNewsListRequestEntity.setPagesize(Constants.PAGE_SIZE);
                artNewsListRequestEntity.setBefore_hour("" + 0);
                artNewsListRequestEntity.setStart_id(startID);
                artNewsListRequestEntity.setOrderby("asc");
            }
            String reqpar = new Gson().toJson(artNewsListRequestEntity);
            Log.e(TAG, "loadArtTypeNewsDataById: url = \n" + NetUrlConstant.GET_WCZ_NEWS_ART_LIST + "?reqpar=" + reqpar);

            RequestParams params = new RequestParams(NetUrlConstant.GET_WCZ_NEWS_ART_LIST);
            params.setHeader(Constants.APP_URL_HEADER_KEY, Constants.APP_URL_HEDTER);
            params.addBodyParameter("reqpar", reqpar);
            // Set just before the post and cleared in onFinished, so the scroll listener and
            // onLoadmore skip new loads until this request ends.
            isLoading = true;
            x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            Log.e(TAG, "onSuccess: result = " + result);
                            Gson gson = new Gson();
                            artNewsListResponse = gson.fromJson(result, new TypeToken<ArtNewsListResponse>() {
                            }.getType());
                            UtilsLog.e(TAG, "artNewsListResponse = " + artNewsListResponse.getRet());
                            // Only a ret of ok updates the layout and the list; any other ret
                            // leaves the list as it is.
                            if (artNewsListResponse.getRet().equals("ok")) {
                                enableLayout(true, isRefresh);
                                loadListviewData(isRefresh, artNewsListResponse, artNewsListResponse.getArticles());
                            } else {
                                UtilsLog.e(TAG, "???????????????");
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            // A failed refresh leaves pageIndex at 1; a failed load-more sets it
                            // to the page the request was sent for.
                            if (isRefresh)
                                pageIndex = 1;
                            else
                                pageIndex = currentPageIndex;
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {
                            if (isRefresh)
                                pageIndex = 1;
                            else
                                pageIndex = currentPageIndex;
                        }

                        @Override
                        public void onFinished() {
                            // xUtils calls onFinished after onSuccess, onError or onCancelled, so
                            // the loading flag and the SpringView animation are ended here
                            // whatever the outcome.
                            isLoading = false;
                            //刷新动画结束
                            springView.onFinishFreshAndLoad();
                            // The first request to finish shows no toast; after that each finished
                            // refresh shows the success toast, while load-mores show none.
                            if (isFirstFresh) {
                                isFirstFresh = false;
                            } else {
                                if (isRefresh)
                                    UtilsSystem.showShortToast(MyApplication.appContext, "刷新成功");
                            }
                        }
                    }

            );
        } else {
            // Offline the request is skipped, and isLoading keeps its value.
            UtilsSystem.showShortToast(MyApplication.appContext, getString(R.string.net_error));
        }
    }


    /**
     * A null or empty page shows a toast and leaves the list untouched; otherwise the rows are
     * appended, with a refresh clearing the list first.
     */
    private void loadListviewData(boolean isRefresh, ArtNewsListResponse artNewsListResponse, List<ArtNewsListResponse.ArticlesBean> list) {
        if (list == null || list.size() == 0) {
            UtilsSystem.showShortToast(MyApplication.appContext, "没有更多了");
        } else {

            if (isRefresh) {
                this.artList.clear();
            }
            this.artList.addAll(list);

            // Only the first tab, with fragmentIndex 0, gets a header row, and only when the
            // response has activities and the list has no header yet. It is inserted at position
            // 0, ahead of the articles, and marked with is_header "1".
            if (fragmentIndex == 0 && null != artNewsListResponse.getActivitys() && artNewsListResponse.getActivitys().size() > 0
                    && !artList.get(0).getIs_header().equals("1")) {
                // For example, a refresh on tab 0 with 10 articles and 2 activities leaves 11
                // rows, the header first; a later load-more finds the header at position 0 and
                // adds no second one.
                ArtNewsListResponse.ArticlesBean articlesBean = new ArtNewsListResponse.ArticlesBean();
                articlesBean.setIs_header("1");
                articlesBean.setActivitys(artNewsListResponse.getActivitys());
                artList.add(0, articlesBean);
            }

            // The adapter built in initView is normally reused, so a full notify redraws every
            // row.
            if (adapter == null) {
                adapter = new ArtListAllAdapter(mContext, artList, artNewsListResponse);
                adapter.setOnRecylerViewOnClickListener(this);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRecylerViewClickListener(View v, int position) {
        // position indexes artList directly, so on tab 0 with a header row, position 0 is the
        // header entry.
        Log.e(TAG, "点击了" + position + "\n" + " info = " + artList.get(position).getArt_id());
        UIHelper.toWebViewActivity(getActivity(), artList.get(position));
    }

    @Override
    public void onRecylerViewLongClickListener(View v, int position) {

    }

    @Override

    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: content fragment " + artTitle);
    }

    /**
     * With isNetConnection true the list shows and the offline view hides; false does the reverse
     * and, when it is not a refresh, also empties a non-empty list and sets pageIndex to 1, so
     * after three loaded pages the next load asks for page 1 again.
     */
    private void enableLayout(boolean isNetConnection, boolean isRefresh) {
        if (isNetConnection) {
            springView.setVisibility(View.VISIBLE);
            llParentLayoutDisConnect.setVisibility(View.GONE);
        } else {
            springView.setVisibility(View.GONE);
            llParentLayoutDisConnect.setVisibility(View.VISIBLE);
            if (!isRefresh) {
                if (artList != null && artList.size() > 0) {
                    pageIndex = 1;
                    artList.clear();
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }
            }
        }

    }
}

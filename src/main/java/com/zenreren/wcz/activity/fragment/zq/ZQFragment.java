/*
 * Shows a tabbed list of article types. When the fragment lazily loads, it checks connectivity and
 * posts the article-type request as JSON through Retrofit and RxJava. On an "ok" reply it builds
 * one RadioButton and one MyZQContentFragment per type. The radio group and the LazyViewPager stay
 * in step both ways: checking a button moves the pager, and selecting a page checks its button and
 * centres it in the channel strip. A popup grid lists the same types and jumps to the one chosen,
 * using the last reply kept in artTypeResponse; the pending request is disposed when the view is
 * destroyed.
 */
package com.zenreren.wcz.activity.fragment.zq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenreren.wcz.MyApplication;
import com.zenreren.wcz.R;
import com.zenreren.wcz.adapter.ArtTypeMorePopAdapter;
import com.zenreren.wcz.adapter.PageFragmentAdapter;
import com.zenreren.wcz.adapter.listener.RecylerViewOnClickListener;
import com.zenreren.wcz.base.BaseFragment;
import com.zenreren.wcz.network.NetUrlConstant;
import com.zenreren.wcz.network.manager.RetrofitManager;
import com.zenreren.wcz.network.request.ArtTypeRequestEntity;
import com.zenreren.wcz.network.response.ArtTypeResponse;
import com.zenreren.wcz.utils.Constants;
import com.zenreren.wcz.utils.UtilsLog;
import com.zenreren.wcz.utils.UtilsNetWork;
import com.zenreren.wcz.utils.UtilsStr;
import com.zenreren.wcz.utils.UtilsSystem;
import com.zenreren.wcz.wdiget.LazyViewPager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click listener for the retry text and the "more" icon, and as the pager's
 * page-change listener.
 */
public class ZQFragment extends BaseFragment implements View.OnClickListener, LazyViewPager.OnPageChangeListener {
    private final String TAG = "ZQFragment";
    private Context mContext = null;
    private View viewRoot = null;

    private TextView toolBarTitle;
    private LazyViewPager vpArtListContent;
    private int pageIndex = 1;
    private ImageView loadMoreArtType;//加载更多
    private int savePressArtPos = 0;


    private HorizontalScrollView hvChannelView;
    private RadioGroup rgChannelParent;
    private TextView tvCheckNetWork;
    private LinearLayout llParentLayout;
    private LinearLayout llParentLayoutDisConnect;

    private ArtTypeResponse artTypeResponse;//顶部的新闻种类内容的东西
    private Disposable artTypeDisposable;//类型请求，视图销毁时取消

    /**
     * Holds one content fragment per article type, in the same order as the radio buttons, so a
     * button id, a page index and a list index all name the same type; setTabLayoutTitleInfo
     * replaces the whole list.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public ZQFragment() {
    }



    /**
     * Refreshes only the page of the currently checked tab. It can use the checked id as a list
     * index because setTabLayoutTitleInfo gives each button its index as its view id; before any
     * tab is built the list is empty and nothing happens.
     */
    public void reLoadData() {
        UtilsLog.e(TAG,"reload,,,");
        int checkID =  rgChannelParent.getCheckedRadioButtonId();
        if (fragments!=null && fragments.size()>0){
            MyZQContentFragment zqContentFragment = (MyZQContentFragment) fragments.get(checkID);
            zqContentFragment.refreshNewsData();
        }
    }

    /**
     * Filled from the "Btitle" and "BUrl" arguments in onCreate; within this class they are only
     * logged.
     */
    String title = "";
    String url = "";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            title = bundle.getString("Btitle");
            url = bundle.getString("BUrl");
            UtilsLog.e(TAG, "title = " + title + ",url = " + url);
        } else {
            UtilsLog.e(TAG, "==null");
        }

    }

    /**
     * Keeps the host context for the later view setup, network checks and popup creation.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_zq_layout;
    }

    @Override
    protected void initView(View viewRoot) {
        toolBarTitle = (TextView) viewRoot.findViewById(R.id.tv_tool_bar_title);
        loadMoreArtType = (ImageView) viewRoot.findViewById(R.id.image_zq_news_art_load_more);
        vpArtListContent = (LazyViewPager) viewRoot.findViewById(R.id.vp_art_list_content);
        hvChannelView = (HorizontalScrollView) viewRoot.findViewById(R.id.hv_channel_view);
        rgChannelParent = (RadioGroup) viewRoot.findViewById(R.id.rg_channel_parent);
        tvCheckNetWork = (TextView) viewRoot.findViewById(R.id.tv_check_network);
        llParentLayout = (LinearLayout) viewRoot.findViewById(R.id.ll_zq_parent_layout);
        llParentLayoutDisConnect = (LinearLayout) viewRoot.findViewById(R.id.ll_zq_parent_layout_dis_connect);

        tvCheckNetWork.setOnClickListener(this);
        loadMoreArtType.setOnClickListener(this);

        toolBarTitle.setText(mContext.getString(R.string.app_name));
        // Keeps one page on each side of the current one alive, so the neighbouring type lists are
        // created before a swipe reaches them.
        vpArtListContent.setOffscreenPageLimit(1);//设置预先加载几个页面

        vpArtListContent.setOnPageChangeListener(this);

        // The callback receives the checked button's id, which equals its tab index, so it can be
        // handed straight to the pager as the page to show.
        rgChannelParent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                vpArtListContent.setCurrentItem(i, true);
            }
        });
    }

    /**
     * Online, it shows the content layout and fetches the types; offline, it swaps in the
     * disconnected layout, whose text the user can tap to retry through onClick.
     */
    @Override
    public void onLazyLoadData() {
        super.onLazyLoadData();
        if (UtilsNetWork.isNetConnection(mContext)) {
            llParentLayout.setVisibility(View.VISIBLE);
            llParentLayoutDisConnect.setVisibility(View.GONE);
            getArtTypeData();
        } else {
            llParentLayoutDisConnect.setVisibility(View.VISIBLE);
            llParentLayout.setVisibility(View.GONE);
            UtilsSystem.showShortToast(MyApplication.appContext, "请检查网络连接...");
        }
    }


    /**
     * 请求顶部tableLayout的数据...
     */
    private void getArtTypeData() {
        // Open id and token are set only when the token array is non-empty; otherwise the request
        // carries just the sort order.
        ArtTypeRequestEntity artTypeRequestEntity = new ArtTypeRequestEntity();
        String[] tokens = UtilsStr.getAppTokenStr(MyApplication.appContext);
        if (tokens != null && tokens.length > 0) {
            artTypeRequestEntity.setOpen_id(tokens[0]);
            artTypeRequestEntity.setApp_token(tokens[1]);
        }
        artTypeRequestEntity.setOrderby(Constants.GET_ART_TYPE_ORDERBY);
        Gson gson = new Gson();
        String reqpar = gson.toJson(artTypeRequestEntity);
        // reqpar carries the open id and app token, so it is left out of the log
        String getArtTypeURL = NetUrlConstant.BASE_WCZ_URL + "minfo/getArtType.action";
        Log.e(TAG, "getArtTypeData: 获取文章分类url = \n" + getArtTypeURL);
        Observable<ArtTypeResponse> getArtTypeData = RetrofitManager.getInstance(NetUrlConstant.BASE_WCZ_URL).getArtTypeObservable(reqpar);
        // The request runs off the main thread and results are delivered on the main thread, so
        // the callbacks below can change views directly.
        getArtTypeData.subscribeOn(Schedulers.io()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArtTypeResponse>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Keeping the Disposable lets onDestroyView cancel the call so a late
                        // reply does not reach a destroyed view.
                        artTypeDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull ArtTypeResponse artTypeResponse) {
                        // A reply whose ret is not "ok" is only logged, and the screen keeps what
                        // it showed before.
                        if (artTypeResponse != null)
                            if (artTypeResponse.getRet().equals("ok")) {
                                ZQFragment.this.artTypeResponse = artTypeResponse;
                                // An "ok" reply may carry no types; then no tab is built.
                                if (artTypeResponse.getArticle_types().size() > 0)
                                    UtilsLog.e(TAG, "解析后: " + artTypeResponse.getArticle_types().get(0).getArt_typename());
                                setTabLayoutTitleInfo(artTypeResponse.getArticle_types());
                            } else {
                                Log.e(TAG, "onNext: 请求失败..");
                            }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Any failure shows the disconnected layout and changes its text, so a tap
                        // on it goes through onClick's retry path.
                        UtilsLog.e(TAG, "1111onError: " + e.getMessage());
                        llParentLayoutDisConnect.setVisibility(View.VISIBLE);
                        llParentLayout.setVisibility(View.GONE);
                        tvCheckNetWork.setText("数据获取失败，请点我重新获取...");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }

    /**
     * 选中对应的RadioButton并把它滚动到屏幕中间
     */
    private void setTab(int id) {
        // The id is used as a child index; this matches because buttons are added in order with id
        // equal to index.
        RadioButton button = (RadioButton) rgChannelParent.getChildAt(id);
        button.setChecked(true);
        int left = button.getLeft();
        int width = button.getMeasuredWidth();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        // Scroll target is the button's centre minus half the screen width. Example: left 600 px,
        // width 200 px, screen 1080 px gives 600 + 100 - 540 = 160, so the strip scrolls to 160
        // px; negative targets for the first tabs are clamped to 0 by HorizontalScrollView.
        int len = left + width / 2 - screenWidth / 2;
        hvChannelView.smoothScrollTo(len, 0);
    }


    /**
     * 创建动态Topfragment Layout
     */
    private void setTabLayoutTitleInfo(List<ArtTypeResponse.ArticleTypesBean> article_types) {
        UtilsLog.e(TAG, "getChildFragmentManager == null " + (getActivity() == null));
        // A new list is built for each reply, and the buttons and fragments are created side by
        // side so their indexes line up.
        fragments = new ArrayList<>();
        for (int i = 0; i < article_types.size(); i++) {
            RadioButton rb = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.top_tab_rb, null);
            // Using the loop index as the view id is what lets the checked id serve as page and
            // list index elsewhere.
            rb.setId(i);
            rb.setText(article_types.get(i).getArt_typename());
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rgChannelParent.addView(rb, params);
            // Each page fragment receives its type id, type name and its position in the list.
            MyZQContentFragment zqContentFragment = MyZQContentFragment.newInstance(article_types.get(i).getArt_typeid(), article_types.get(i).getArt_typename(), i);
            fragments.add(zqContentFragment);
        }
        rgChannelParent.check(0);//默认初始化设置第一个点击
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        vpArtListContent.setAdapter(new PageFragmentAdapter(getChildFragmentManager(), fragments));

    }

    @Override
    public void onClick(View view) {
        // Retry path: when online, show content and request the types again; when offline, open
        // the system settings screen instead.
        if(view.getId() == R.id.tv_check_network){
            if (UtilsNetWork.isNetConnection(mContext)) {
                llParentLayout.setVisibility(View.VISIBLE);
                llParentLayoutDisConnect.setVisibility(View.GONE);
                getArtTypeData();
            } else {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                getActivity().startActivity(intent);
            }

        }
        if (view.getId() == R.id.image_zq_news_art_load_more) {
            showMoreArtType();
        }
    }

    /**
     * 显示更多的文章种类
     */
    private void showMoreArtType() {
        View morePopView = LayoutInflater.from(mContext).inflate(R.layout.layout_zq_pop_load_more_type, null);
        RecyclerView rvPopListView = (RecyclerView) morePopView.findViewById(R.id.rv_pop_listview);
        // Lays out the type names in a grid of four columns.
        rvPopListView.setLayoutManager(new GridLayoutManager(mContext, 4));

        final PopupWindow popupWindow = new PopupWindow(mContext);
        popupWindow.setContentView(morePopView);
        // A focusable popup with a background drawable can be dismissed by the back key or by a
        // touch outside it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.base_bg));
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        // Drops down directly below the channel strip, with no offset.
        popupWindow.showAsDropDown(hvChannelView, 0, 0);//以那个view为锚点然后向xy上偏移

        // The popup opens even before any types are loaded; its grid then stays empty because no
        // adapter is set.
        if (artTypeResponse != null)
            if (artTypeResponse.getArticle_types().size() > 0) {
                ArtTypeMorePopAdapter artTypeMorePopAdapter = new ArtTypeMorePopAdapter(mContext, artTypeResponse.getArticle_types());
                rvPopListView.setAdapter(artTypeMorePopAdapter);
                artTypeMorePopAdapter.setRecylerViewOnClickListener(new RecylerViewOnClickListener() {
                    @Override
                    public void onRecylerViewClickListener(View view, int position) {
                        Log.e(TAG, "onRecylerViewClickListener: 点击了" + artTypeResponse.getArticle_types().get(position).getArt_typename());
                        popupWindow.dismiss();
                        rgChannelParent.check(position);
                        vpArtListContent.setCurrentItem(position, true);
                    }

                    @Override
                    public void onRecylerViewLongClickListener(View view, int position) {
                    }
                });

            }
    }


    /**
     * From here on, the lifecycle callbacks only log under the tag with "009" appended, apart from
     * onDestroyView's cancel.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        UtilsLog.e(TAG+"009", "onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        UtilsLog.e(TAG+"009", "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        UtilsLog.e(TAG+"009", "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        UtilsLog.e(TAG+"009", "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        UtilsLog.e(TAG+"009", "onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the pending type request stops its callbacks from touching views that no
        // longer exist.
        if (artTypeDisposable != null)
            artTypeDisposable.dispose();
        UtilsLog.e(TAG+"009", "onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UtilsLog.e(TAG+"009", "onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        UtilsLog.e(TAG+"009", "onDetach");
    }

    /**
     * Scroll offsets and scroll state are not needed; only page selection keeps the tabs in step.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        setTab(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}

/*
 * Defers each fragment's data load until its view exists and it is on screen. onResume,
 * onHiddenChanged and setUserVisibleHint each try lazyLoad, and two flags make onLazyLoadData run
 * once per created view. Subclasses give the layout and bind views in initView.
 */
package com.zenreren.wcz.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Description： Fragment基类，视图建好后，第一次显示时才加载数据
 */
public abstract class BaseFragment extends Fragment {

    private boolean isViewCreated = false;
    private boolean isDataLoaded = false;

    protected abstract int getLayout();

    protected abstract void initView(View view);

    /**
     * 第一次显示时调用一次（ViewPager中切换到该页，或被FragmentController显示）
     */
    public void onLazyLoadData() {
    }

    /**
     * 再次点击当前底部按钮时重新加载
     */
    public void reLoadData() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        initView(view);
        // Set only after initView, so a visibility signal that comes earlier loads nothing and the
        // later onResume retries.
        isViewCreated = true;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Clearing both flags makes a view that is built again load its data again.
        isDataLoaded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        if (isViewCreated && !isDataLoaded && !isHidden() && getUserVisibleHint()) {
            // Set before the call, so a signal raised during onLazyLoadData starts no second load.
            isDataLoaded = true;
            onLazyLoadData();
        }
    }
}

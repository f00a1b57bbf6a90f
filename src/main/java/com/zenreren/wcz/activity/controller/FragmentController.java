/*
 * Builds, once per activity lifetime, the five bottom-tab fragments and adds them all into one
 * container, then switches between them by hiding every fragment and showing one by index. A
 * static singleton holds the controller; getInstance builds it from the first arguments it
 * receives, and onDestroy must be called to let a new activity build a fresh one. When a bottom
 * menu response is present, its first five entries are passed to the fragments as a "Btitle" and
 * "BUrl" argument bundle. The list index, the tag array and showFragment positions all follow the
 * same order: ZQ, ST, TX, WD, FX.
 */
package com.zenreren.wcz.activity.controller;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.zenreren.wcz.activity.fragment.FXFragment;
import com.zenreren.wcz.activity.fragment.STFragment;
import com.zenreren.wcz.activity.fragment.TXFragment;
import com.zenreren.wcz.activity.fragment.WDFragment;
import com.zenreren.wcz.activity.fragment.zq.ZQFragment;
import com.zenreren.wcz.network.response.BottomMenuResponse;
import com.zenreren.wcz.utils.UtilsLog;

import java.util.ArrayList;

public class FragmentController {

    /**
     * Static, so it keeps the FragmentManager of the activity that created it until onDestroy
     * clears it.
     */
    private static FragmentController controller;

    private int containerId;

    private FragmentManager fm;

    private ArrayList<Fragment> fragments;

    private BottomMenuResponse bottomMenuResponse = null;

    /**
     * The activity, containerId and bottomMenuResponse are used only on the first call after
     * onDestroy; later calls return the existing controller and ignore them.
     */
    public static FragmentController getInstance(FragmentActivity activity, int containerId, BottomMenuResponse bottomMenuResponse) {
        if (controller == null) {
            controller = new FragmentController(activity, containerId, bottomMenuResponse);
        }
        return controller;
    }

    /**
     * Tag i is used for fragments.get(i), so this order must match the order of the add calls in
     * initFragment.
     */
    private String[] fragmentTAGs = {"ZQ", "ST", "TX", "WD", "FX"};

    private FragmentController(FragmentActivity activity, int containerId, BottomMenuResponse bottomMenuResponse) {
        this.containerId = containerId;
        this.bottomMenuResponse = bottomMenuResponse;
        fm = activity.getSupportFragmentManager();
        initFragment();
    }

    /**
     * Call this when the hosting activity is destroyed, so the next getInstance builds fresh
     * fragments on the new activity's FragmentManager.
     */
    public static void onDestroy() {
        controller = null;
    }

    private void initFragment() {
        fragments = new ArrayList<Fragment>();
        //初始化自己的5个Fragment
        ZQFragment zqFragment = new ZQFragment();
        STFragment stFragment = new STFragment();
        TXFragment txFragment = new TXFragment();
        WDFragment wdFragment = new WDFragment();
        FXFragment fxFragment = new FXFragment();

        // Needs at least five menu entries, or get(4) throws IndexOutOfBoundsException. Entries
        // map by menu index: 0 to ZQ, 1 to FX, 2 to ST, 3 to TX, 4 to WD. This differs from the
        // list order used by showFragment, where position 1 is ST and position 4 is FX.
        if (bottomMenuResponse != null) {
            // The keys "Btitle" and "BUrl" are the ones each fragment reads back in onCreate, for
            // example TXFragment.
            Bundle zqBundle = new Bundle();
            zqBundle.putString("Btitle", bottomMenuResponse.getButtoninc().get(0).getBtitle());
            zqBundle.putString("BUrl", bottomMenuResponse.getButtoninc().get(0).getUrl());
            zqFragment.setArguments(zqBundle);

            Bundle fxBundle = new Bundle();
            fxBundle.putString("Btitle", bottomMenuResponse.getButtoninc().get(1).getBtitle());
            fxBundle.putString("BUrl", bottomMenuResponse.getButtoninc().get(1).getUrl());
            fxFragment.setArguments(fxBundle);

            Bundle stBundle = new Bundle();
            stBundle.putString("Btitle", bottomMenuResponse.getButtoninc().get(2).getBtitle());
            stBundle.putString("BUrl", bottomMenuResponse.getButtoninc().get(2).getUrl());
            stFragment.setArguments(stBundle);

            Bundle txBundle = new Bundle();
            txBundle.putString("Btitle", bottomMenuResponse.getButtoninc().get(3).getBtitle());
            txBundle.putString("BUrl", bottomMenuResponse.getButtoninc().get(3).getUrl());
            txFragment.setArguments(txBundle);

            Bundle wdBundle = new Bundle();
            wdBundle.putString("Btitle", bottomMenuResponse.getButtoninc().get(4).getBtitle());
            wdBundle.putString("BUrl", bottomMenuResponse.getButtoninc().get(4).getUrl());
            wdFragment.setArguments(wdBundle);
        } else {
            // With no menu response, the fragments get no arguments and fall back to their own
            // field defaults.
            UtilsLog.e("Controller", "bottomMenuResponse == null");
        }

        //上面初始化好的自己的5个Fragment加到fragments集合中
        fragments.add(zqFragment);
        fragments.add(stFragment);
        fragments.add(txFragment);
        fragments.add(wdFragment);
        fragments.add(fxFragment);
        // All five fragments are added in a single transaction, so each one is created and
        // attached at once; after this, switching only hides and shows them.
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            ft.add(containerId, fragments.get(i), fragmentTAGs[i]);
        }
        // commitAllowingStateLoss lets the commit go through even after the activity has saved its
        // state, at the price of the change being lost if the state is restored.
        ft.commitAllowingStateLoss();
    }

    //切换Fragment
    public void showFragment(int position) {
        FragmentTransaction ft = fm.beginTransaction();
        // hideFragments commits its own separate transaction before this one, so the hide of all
        // five is queued ahead of the show.
        hideFragments();
        // Valid positions are 0 to 4 in list order; any other value throws
        // IndexOutOfBoundsException.
        Fragment fragment = fragments.get(position);
        ft.show(fragment);
        ft.commitAllowingStateLoss();
    }

    //隐藏Fragments
    public void hideFragments() {
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    //获得要切换的Fragment
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
    /**
     * Fallback tab index for setCurrentFragment; it is only assigned here, with the value 0.
     */
    private static int selindex = 0;
    private static final String PREV_SELINDEX = "PREV_SELINDEX";

    public void setCurrentFragment(Bundle savedInstanceState) {
        // savedInstanceState must be non-null. A missing PREV_SELINDEX key falls back to selindex,
        // so the first tab (ZQ) is shown.
        int currentIndex = savedInstanceState.getInt(PREV_SELINDEX, selindex);
        showFragment(currentIndex);
    }
}

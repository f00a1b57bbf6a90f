/*
 * Reads the bottom menu saved from the login reply, hands it to FragmentController and builds five
 * equal-width tabs, each titled with the "Btitle" argument of the matching controller fragment. A
 * tap switches the shown fragment or, on the tab already selected, asks that fragment to reload.
 * The selected index is saved with the instance state and restored along with the controller's
 * fragment.
 */
package com.zenreren.wcz.activity.main;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.zenreren.wcz.R;
import com.zenreren.wcz.activity.controller.FragmentController;
import com.zenreren.wcz.base.BaseFragment;
import com.zenreren.wcz.network.response.BottomMenuResponse;
import com.zenreren.wcz.utils.Constants;
import com.zenreren.wcz.utils.UtilsSharePre;

/**
 * 主页：5个底部按钮切换FragmentController的5个页面，再次点击当前按钮重新加载
 */
public class MainActivity extends FragmentActivity {

    private static final String PREV_SELINDEX = "PREV_SELINDEX";

    private FragmentController controller;

    private int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 不恢复系统保存的Fragment，由FragmentController重新创建
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        // An empty stored value makes Gson return null, and that null is passed to
        // FragmentController unchanged.
        String bottomData = UtilsSharePre.getPreferenceString(this, Constants.SP_BOTTOM_DATA, "");
        BottomMenuResponse bottomMenu = new Gson().fromJson(bottomData, BottomMenuResponse.class);
        controller = FragmentController.getInstance(this, R.id.fl_main_container, bottomMenu);

        RadioGroup rgBottom = (RadioGroup) findViewById(R.id.rg_main_bottom);
        // Always five tabs, so getFragment must serve indexes 0 to 4; a fragment without arguments
        // gets an empty title.
        for (int i = 0; i < 5; i++) {
            final int index = i;
            RadioButton tab = new RadioButton(this);
            Bundle args = controller.getFragment(i).getArguments();
            tab.setText(args == null ? "" : args.getString("Btitle"));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(index);
                }
            });
            // Width 0 with weight 1 gives each tab an equal share of the row.
            rgBottom.addView(tab, new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // savedInstanceState still holds the index even though super.onCreate was given null.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt(PREV_SELINDEX, 0);
            controller.setCurrentFragment(savedInstanceState);
        } else {
            controller.showFragment(0);
        }
        ((RadioButton) rgBottom.getChildAt(currentIndex)).setChecked(true);
    }

    /**
     * With tab 2 current, tapping 2 calls reLoadData on fragment 2, while tapping 3 sets
     * currentIndex to 3 and shows fragment 3. The cast needs every controller fragment to be a
     * BaseFragment.
     */
    private void onTabClick(int index) {
        if (index == currentIndex) {
            ((BaseFragment) controller.getFragment(index)).reLoadData();
        } else {
            currentIndex = index;
            controller.showFragment(index);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(PREV_SELINDEX, currentIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // FragmentController.onDestroy is static; the tests also call it after each test.
        FragmentController.onDestroy();
    }
}

/*
 * A plain ViewPager with the two usual constructors, for code and for XML; it adds no behavior.
 */
package com.zenreren.wcz.wdiget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 新闻列表的ViewPager；页面的数据在其第一次显示时才加载（见BaseFragment）
 */
public class LazyViewPager extends ViewPager {

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

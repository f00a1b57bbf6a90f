/*
 * A DividerItemDecoration with only a pass-through constructor taking the context and list
 * orientation.
 */
package com.zenreren.wcz.wdiget;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * 列表分割线
 */
public class MyDividerItemDecoration extends DividerItemDecoration {

    public MyDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}

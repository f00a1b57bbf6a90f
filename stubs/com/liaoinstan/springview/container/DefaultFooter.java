package com.liaoinstan.springview.container;

import android.content.Context;

/**
 * Stand-in for SpringView's default footer, which no registry serves: the header's line of text,
 * worded for loading more.
 */
public class DefaultFooter extends DefaultHeader {
    public DefaultFooter(Context context) {
        super(context);
        setText("正在加载...");
    }
}

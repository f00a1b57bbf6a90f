package com.zenreren.wcz.properties;

import android.content.Context;

/**
 * 分享配置
 */
public class ShareConfig {

    private Context context;

    public ShareConfig(Context context) {
        this.context = context;
    }
}

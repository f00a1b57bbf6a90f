/*
 * Takes a context but keeps nothing and does nothing.
 */
package com.zenreren.wcz.properties;

import android.content.Context;

/**
 * 分享配置
 */
public class ShareConfig {

    public ShareConfig(Context context) {
    }
}

/*
 * Gson target for a push message's extra data: two strings with getters only.
 */
package com.zenreren.wcz.push;

import java.io.Serializable;

/**
 * 推送消息的附加数据：type为"other"时url是普通网页
 */
public class PushMessageBean implements Serializable {

    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}

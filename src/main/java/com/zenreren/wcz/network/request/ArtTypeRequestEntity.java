/*
 * Holds the openid, app token and orderby values of a news type request as Serializable string
 * fields.
 */
package com.zenreren.wcz.network.request;

import java.io.Serializable;

/**
 * 新闻类型 请求模型
 */
public class ArtTypeRequestEntity implements Serializable{
    private String openid;
    private String app_token;
    private String orderby;

    /**
     * The accessor pair is named Open_id, while the field it reads and writes is openid.
     */
    public String getOpen_id() {
        return openid;
    }

    public void setOpen_id(String openid) {
        this.openid = openid;
    }

    public String getApp_token() {
        return app_token;
    }

    public void setApp_token(String app_token) {
        this.app_token = app_token;
    }

    public String getOrderby() {
        return orderby;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }
}

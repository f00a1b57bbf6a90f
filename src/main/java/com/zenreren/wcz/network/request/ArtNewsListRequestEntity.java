/*
 * Carries the parameters of a news list request as string fields, each with a getter and setter.
 * It is Serializable, so it can be written with Java object serialization.
 */
package com.zenreren.wcz.network.request;

import java.io.Serializable;

/**
 * 获取新闻列表请求实体类
 */
public class ArtNewsListRequestEntity implements Serializable{

    private String openid;
    private String app_token;
    private String art_type;
    /**
     * page, pagesize, before_hour and start_id are all strings, so callers turn numbers into text
     * first; for example, page 2 is set as "2". No range is checked here.
     */
    private String page;
    private String pagesize;
    private String before_hour;
    private String start_id;
    /**
     * orderby is passed through as given; no allowed values are defined here.
     */
    private String orderby;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getApp_token() {
        return app_token;
    }

    public void setApp_token(String app_token) {
        this.app_token = app_token;
    }

    public String getArt_type() {
        return art_type;
    }

    public void setArt_type(String art_type) {
        this.art_type = art_type;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPagesize() {
        return pagesize;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public String getBefore_hour() {
        return before_hour;
    }

    public void setBefore_hour(String before_hour) {
        this.before_hour = before_hour;
    }

    public String getStart_id() {
        return start_id;
    }

    public void setStart_id(String start_id) {
        this.start_id = start_id;
    }

    public String getOrderby() {
        return orderby;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }
}

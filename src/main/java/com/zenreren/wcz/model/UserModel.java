/*
 * Maps a server reply made of a ret status string and a list of article entries, each entry a
 * plain bean with getters and setters. Both top-level fields stay null until set, so a reply
 * without an articles list yields null from getArticles rather than an empty list.
 */
package com.zenreren.wcz.model;

import java.util.List;

/**
 * 服务器返回的文章列表数据
 */
public class UserModel {

    private String ret;
    private List<ArticlesBean> articles;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public List<ArticlesBean> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticlesBean> articles) {
        this.articles = articles;
    }

    /**
     * Unlike the article bean in ArtNewsListResponse, this one types art_id, readprice and
     * readcount as int. An entry whose counts were never set therefore reads them as 0, not null.
     */
    public static class ArticlesBean {

        private int art_id;
        private int readprice;
        private String art_pic;
        private String art_typeid;
        private int readcount;
        private String art_url;
        private String art_title;
        /**
         * ad is kept as text, so any flag it carries is compared as a string.
         */
        private String ad;

        public int getArt_id() {
            return art_id;
        }

        public void setArt_id(int art_id) {
            this.art_id = art_id;
        }

        public int getReadprice() {
            return readprice;
        }

        public void setReadprice(int readprice) {
            this.readprice = readprice;
        }

        public String getArt_pic() {
            return art_pic;
        }

        public void setArt_pic(String art_pic) {
            this.art_pic = art_pic;
        }

        public String getArt_typeid() {
            return art_typeid;
        }

        public void setArt_typeid(String art_typeid) {
            this.art_typeid = art_typeid;
        }

        public int getReadcount() {
            return readcount;
        }

        public void setReadcount(int readcount) {
            this.readcount = readcount;
        }

        public String getArt_url() {
            return art_url;
        }

        public void setArt_url(String art_url) {
            this.art_url = art_url;
        }

        public String getArt_title() {
            return art_title;
        }

        public void setArt_title(String art_title) {
            this.art_title = art_title;
        }

        public String getAd() {
            return ad;
        }

        public void setAd(String ad) {
            this.ad = ad;
        }
    }
}

/*
 * Maps a news detail reply: a ret status string and a list of article entries, each holding
 * identifiers, title, source, share and preview domains, URL, comment count, time and body text.
 * Every field is a string with a plain getter and setter, and every field stays null until set.
 * The outer class and its nested bean both implement Serializable, so a filled response can go
 * through Java object serialization when its list is serializable too.
 */
package com.zenreren.wcz.network.response;

import java.io.Serializable;
import java.util.List;

/**
 * Description： 新闻详情的响应实体类
 */
public class ArtContentResponse implements Serializable {

    /**
     * ret : 100
     */

    private String ret;
    /**
     * Stored as a list even for a detail reply; when absent it reads as null rather than empty.
     */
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

    public static class ArticlesBean implements Serializable {
        /**
         * art_id : 22
         * art_title : 我是新闻我是新闻我是新闻我是新闻我是新闻我是新闻我是新闻我是新闻我是新闻
         * art_typeid : 65i21
         * art_source : 新浪微博
         * comments : 20
         * art_time : 2017-06-24 00:00:01
         * art_content : 不好意思，您要阅读的该文章内容已被删除
         */

        private String art_id;
        private String art_title;
        private String art_typeid;
        /**
         * The share and preview domains are not in the sample above but are mapped like the other
         * fields.
         */
        private String art_share_domain;
        private String art_preview_domain;
        private String art_url;
        private String art_source;
        /**
         * The comment count is text, so a caller parses it before doing arithmetic, for example
         * "20" to 20.
         */
        private String comments;
        /**
         * Time is kept as the raw text from the reply; no date parsing happens here.
         */
        private String art_time;
        /**
         * Body text is stored exactly as received, with no length limit applied here.
         */
        private String art_content;

        public String getArt_id() {
            return art_id;
        }

        public void setArt_id(String art_id) {
            this.art_id = art_id;
        }

        public String getArt_title() {
            return art_title;
        }

        public void setArt_title(String art_title) {
            this.art_title = art_title;
        }

        public String getArt_typeid() {
            return art_typeid;
        }

        public void setArt_typeid(String art_typeid) {
            this.art_typeid = art_typeid;
        }

        public String getArt_share_domain() {
            return art_share_domain;
        }

        public void setArt_share_domain(String art_share_domain) {
            this.art_share_domain = art_share_domain;
        }

        public String getArt_preview_domain() {
            return art_preview_domain;
        }

        public void setArt_preview_domain(String art_preview_domain) {
            this.art_preview_domain = art_preview_domain;
        }

        public String getArt_url() {
            return art_url;
        }

        public void setArt_url(String art_url) {
            this.art_url = art_url;
        }

        public String getArt_source() {
            return art_source;
        }

        public void setArt_source(String art_source) {
            this.art_source = art_source;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public String getArt_time() {
            return art_time;
        }

        public void setArt_time(String art_time) {
            this.art_time = art_time;
        }

        public String getArt_content() {
            return art_content;
        }

        public void setArt_content(String art_content) {
            this.art_content = art_content;
        }
    }
}

/*
 * Maps a news list reply: a ret status string, a list of activity entries and a list of article
 * entries. The same ActivitysBean type is used both at the top level and inside each article, so a
 * change to the activity shape affects both places. All values are strings with plain getters and
 * setters. Lists and strings stay null until set, except is_header, which starts as "0". Every
 * class here implements Serializable.
 */
package com.zenreren.wcz.network.response;

import java.io.Serializable;
import java.util.List;

/**
 * Description： 获取新闻列表的返回实体类
 */
public class ArtNewsListResponse implements Serializable{
    /**
     * ret : 100
     * activitys : [{"title":"有卖水果蔬菜赚的地方阿阿阿阿啊","activitypic":"0","url":"http://www.baidu.com"},{"title":"有卖水果蔬菜赚的地方阿阿阿阿啊","activitypic":"2","url":"http://www.baidu.com"},{"title":"有卖水果蔬菜赚的地方阿阿阿阿啊","activitypic":"3","url":"http://www.baidu.com"},{"title":"有卖水果蔬菜赚的地方阿阿阿阿啊","activitypic":"4","url":"http://www.baidu.com"},{"title":"有卖水果蔬菜赚的地方阿阿阿阿啊","activitypic":"5","url":"http://www.baidu.com"}]
     */

    private String ret;
    /**
     * Top-level activities are separate from the per-article activitys list, and either can be
     * null independently.
     */
    private List<ActivitysBean> activitys;
    private List<ArticlesBean> articles;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public List<ActivitysBean> getActivitys() {
        return activitys;
    }

    public void setActivitys(List<ActivitysBean> activitys) {
        this.activitys = activitys;
    }

    public List<ArticlesBean> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticlesBean> articles) {
        this.articles = articles;
    }

    /**
     * One activity entry of title, picture value and link, all as strings. activitypic holds
     * whatever text the reply sends, such as "0" in the sample.
     */
    public static class ActivitysBean  implements Serializable{
        /**
         * title : 有卖水果蔬菜赚的地方阿阿阿阿啊
         * activitypic : 0
         * url : http://www.baidu.com
         */

        private String title;
        private String activitypic;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getActivitypic() {
            return activitypic;
        }

        public void setActivitypic(String activitypic) {
            this.activitypic = activitypic;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Shares its simple name with ArticlesBean in UserModel and ArtContentResponse, so code that
     * uses more than one of them must qualify it with the outer class.
     */
    public static class ArticlesBean implements Serializable{
        /**
         * art_id : 5
         * art_title : 吹面不寒杨柳风吹面不寒杨柳风啦啦
         * art_typeid : 65i20
         * is_header : 0
         * art_pic : 0
         * readcount : 0
         * readprice : 0
         * ad : 1
         * articlemodel : 6
         * activitys : [{"title":"有卖水果蔬菜赚的地方阿阿阿阿啊","activitypic":"10","url":"http://www.baidu.com"},{"title":"有卖水果蔬菜赚的地方阿阿阿阿啊","activitypic":"20","url":"http://www.baidu.com"}]
         */

        private String art_id;
        private String art_title;
        private String art_typeid;
        /**
         * The only field with a default: a new instance reads "0" here until a setter, or a mapper
         * that assigns the field, replaces it. Every other field starts null.
         */
        private String is_header = "0";
        private String art_pic;
        /**
         * readcount and readprice are strings here, unlike the int fields of
         * UserModel.ArticlesBean, so comparing them numerically needs a parse, for example "0" to
         * 0.
         */
        private String readcount;
        /**
         * art_url is not in the sample above but is mapped like the other fields.
         */
        private String art_url;
        private String readprice;
        private String ad;
        /**
         * articlemodel is kept as text, such as "6" in the sample; nothing here limits it to a set
         * of values.
         */
        private String articlemodel;
        private List<ActivitysBean> activitys;

        public String getArticlemodel() {
            return articlemodel;
        }

        public void setArticlemodel(String articlemodel) {
            this.articlemodel = articlemodel;
        }

        /**
         * Stores the given list reference; setting null makes getActivitys return null.
         */
        public void setActivitys(List<ActivitysBean> activitys) {
            this.activitys = activitys;
        }

        public List<ActivitysBean> getActivitys() {
            return activitys;
        }

        public String getIs_header() {
            return is_header;
        }

        public void setIs_header(String is_header) {
            this.is_header = is_header;
        }

        public String getArt_id() {
            return art_id;
        }

        public void setArt_id(String art_id) {
            this.art_id = art_id;
        }

        public String getReadprice() {
            return readprice;
        }

        public void setReadprice(String readprice) {
            this.readprice = readprice;
        }

        public String getArt_pic() {
            return art_pic;
        }

        public void setArt_pic(String art_pic) {
            this.art_pic = art_pic;
        }

        public String getAd() {
            return ad;
        }

        public void setAd(String ad) {
            this.ad = ad;
        }

        public String getArt_typeid() {
            return art_typeid;
        }

        public void setArt_typeid(String art_typeid) {
            this.art_typeid = art_typeid;
        }

        public String getReadcount() {
            return readcount;
        }

        public void setReadcount(String readcount) {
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
    }


}

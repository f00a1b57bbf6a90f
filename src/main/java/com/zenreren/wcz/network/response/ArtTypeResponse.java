/*
 * Gson target for the article type reply: a "ret" status string and a list of types, each an id
 * and a name, both strings.
 */
package com.zenreren.wcz.network.response;

import java.io.Serializable;
import java.util.List;

/**
 * Description： 新闻分类的返回实体类
 */
public class ArtTypeResponse implements Serializable {

    private String ret;
    /**
     * Null when the reply has no article_types key.
     */
    private List<ArticleTypesBean> article_types;

    public String getRet() {
        return ret;
    }

    public List<ArticleTypesBean> getArticle_types() {
        return article_types;
    }

    public static class ArticleTypesBean implements Serializable {
        private String art_typeid;
        private String art_typename;

        public String getArt_typeid() {
            return art_typeid;
        }

        public String getArt_typename() {
            return art_typename;
        }
    }
}

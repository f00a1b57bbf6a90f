/*
 * Opens an article by copying the title and art_url of the Serializable "articlesBean" extra into
 * the extras that LunBoAdActivity reads.
 */
package com.zenreren.wcz.activity.web;

import android.os.Bundle;

import com.zenreren.wcz.activity.lunboad.LunBoAdActivity;
import com.zenreren.wcz.network.response.ArtNewsListResponse;

/**
 * 文章详情页：显示"articlesBean"的标题并加载其art_url
 */
public class WebViewActivity extends LunBoAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ArtNewsListResponse.ArticlesBean articlesBean = (ArtNewsListResponse.ArticlesBean) getIntent().getSerializableExtra("articlesBean");
        // Must come before super.onCreate, which reads these extras; without "articlesBean" the
        // getter calls throw.
        getIntent().putExtra("title", articlesBean.getArt_title()).putExtra("loadUrl", articlesBean.getArt_url());
        super.onCreate(savedInstanceState);
    }
}

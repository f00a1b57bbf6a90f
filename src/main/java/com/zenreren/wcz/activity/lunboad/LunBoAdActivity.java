/*
 * Shows one web page under a toolbar title, both read in onCreate from the intent extras "title"
 * and "loadUrl", so a subclass can fill them before calling super.onCreate.
 */
package com.zenreren.wcz.activity.lunboad;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zenreren.wcz.R;

/**
 * 轮播广告页：显示标题"title"，加载网址"loadUrl"
 */
public class LunBoAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ((TextView) findViewById(R.id.tv_tool_bar_title)).setText(getIntent().getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps pages that links lead to inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("loadUrl"));
    }
}

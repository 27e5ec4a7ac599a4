/*
 * Keeps link navigation inside the about-us WebView: each URL the page tries to open is loaded
 * into the same view and reported as handled.
 */
package com.pelvodor.stock.activity.activity.my;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 关于我们 网页加载
 */
class AboutUsWebViewClient extends WebViewClient {
    final MyAboutUsactivity activity;

    AboutUsWebViewClient(MyAboutUsactivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}

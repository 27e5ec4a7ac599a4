/*
 * A WebViewClient that passes each URL navigation to WebViewUtils.handleUrl rather than loading it
 * in the page. It also re-enables image loading once a page finishes.
 */
package com.pelvodor.stock.util;

import android.content.Context;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class SafeWebViewClient extends WebViewClient {
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // configureWebView turns automatic image loading off below KitKat, so images on those
        // devices load only after the page text has finished.
        view.getSettings().setLoadsImagesAutomatically(true);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Context context = view.getContext();
        WebViewUtils.handleUrl(context, url);
        // Returning true marks the URL as handled, so the WebView does not navigate to it itself.
        return true;
    }

}

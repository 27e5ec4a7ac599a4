/*
 * Opens a web page whose address arrives as the url intent extra, in a WebView with JavaScript
 * enabled. The back key steps through the WebView's history first and closes the activity once
 * there is none left.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;

/**
 * 第三方链接
 */
public class BannerActivity extends BaseActivity {


    private String url;

    private void initExtras() {
    }

    private void initWebView() {
        setTitleText("");
        webView = (WebView) findViewById(R.id.html);
        if (url.contains("http")) {
            loadUrl = url;
        } else {
            loadUrl = "http://" + url;
        }
        // The load starts before the WebViewClient is set and before JavaScript is enabled.
        webView.loadUrl(loadUrl);
        webView.setWebViewClient(new BannerWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
    }

    private WebView webView;
    private String loadUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_html);
        super.onCreate(savedInstanceState);
        // url must be set before initWebView, which reads it. If the extra is missing, url is null
        // and url.contains throws.
        url = getIntent().getStringExtra("url");
        initWebView();
        initExtras();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                // After finish, the key event is still passed on to super.onKeyDown.
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

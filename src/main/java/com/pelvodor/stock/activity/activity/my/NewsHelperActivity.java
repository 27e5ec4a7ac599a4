/*
 * Shows the help web page at Constants.WEB_URL plus "/assistance" in a WebView. The back key first
 * steps back through the page history and closes the screen only when no history is left.
 */
package com.pelvodor.stock.activity.activity.my;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.constant.Constants;

/**
 * 新手帮助
 */
public class NewsHelperActivity extends BaseActivity {

    private void initWebView() {
        setTitleText("新手帮助");
        WebView webView = (WebView) findViewById(R.id.webView);
        // The page is loaded once, when the screen is created.
        webView.loadUrl(Constants.WEB_URL + "/assistance");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.webview_layout);
        super.onCreate(savedInstanceState);
        initWebView();
    }

    /**
     * Back steps through the WebView's history and closes the screen when none is left; other keys
     * keep their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // The WebView is looked up again on each back press instead of being kept in a field; the
        // null check covers a layout without that view.
        WebView webView = (WebView) findViewById(R.id.webView);
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // Back is consumed in both branches, so the default back handling never runs for this key.
        NewsHelperActivity.this.finish();
        return true;
    }
}

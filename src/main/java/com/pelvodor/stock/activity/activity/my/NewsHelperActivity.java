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
        webView.loadUrl(Constants.WEB_URL + "/assistance");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.webview_layout);
        super.onCreate(savedInstanceState);
        initWebView();
    }

    /**
     * Any key, not only Back, closes the screen. The WebView's history is never stepped back, and
     * returning true consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NewsHelperActivity.this.finish();
        return true;
    }
}

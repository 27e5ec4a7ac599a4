/*
 * Waits for the topic WebView to report full progress, then shows the share bar and has
 * TopicActivity load its comments.
 */
package com.pelvodor.stock.activity.activity.discover;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class TopicWebChromeClient extends WebChromeClient {

    final TopicActivity activity;

    public TopicWebChromeClient(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Runs on each report of 100, not only the first, so each such report calls loadComments
        // again.
        if (newProgress == 100) {
            activity.shareBar.setVisibility(View.VISIBLE);
            activity.loadComments();
        }
        super.onProgressChanged(view, newProgress);
    }

}

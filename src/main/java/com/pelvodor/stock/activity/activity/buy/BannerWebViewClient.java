/*
 * Keeps navigation inside the banner's WebView by loading each requested URL in that same view.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class BannerWebViewClient extends WebViewClient {
  
  final BannerActivity activity;
  
  BannerWebViewClient(BannerActivity activity) {
	 this.activity = activity;
	 }
  
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
	 view.loadUrl(url);
	 // Returning true tells the WebView that this method has handled the URL itself.
	 return true;
	}
  
}

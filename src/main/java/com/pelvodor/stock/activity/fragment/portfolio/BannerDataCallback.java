/*
 * Receives the banner response for RecommendFragment, keeps the raw text on the fragment, caches
 * it in shared preferences under BANNER_INFO and then has the fragment render the banners.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.SharedPrefsUtil;

class BannerDataCallback implements ResultCallback {
    final RecommendFragment fragment;

    BannerDataCallback(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int statusCode, String error, Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public boolean onResult(int statusCode, String result, String msg) {
        // The response is stored before showBanners runs, because showBanners is called with no
        // arguments.
        fragment.bannerResponse = result;
        DebugLog.logVerbose("============maibanner", result);
        SharedPrefsUtil.putPref(fragment.context, "BANNER_INFO", result);
        fragment.showBanners();
        return false;
    }
}

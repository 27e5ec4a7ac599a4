/*
 * Handles the banner response by parsing it and rebuilding three lists: image URLs, image views
 * and titles. The pager adapter and page listener read all three at the same index. It then
 * installs a new adapter and starts the three-second auto-scroll loop. A failure only prints the
 * stack trace.
 */
package com.pelvodor.stock.activity.fragment.recommend;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.BannerTopic;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.JsonTools;

class BannerCallback implements ResultCallback {
    final RecommendFragment owner;

    BannerCallback(RecommendFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable error) {
        error.printStackTrace();
    }

    @Override
    public boolean onResult(int statusCode, String content, String msg) {
        Log.i("==========banner", content);
        // Stored so BannerStartThread can tell that a banner response has arrived before it asks
        // for a scroll.
        owner.bannerJson = content;
        owner.banner = JsonTools.fromJson(content, BannerTopic.class);
        owner.listView.setVisibility(View.VISIBLE);
        // Cleared together because index i must refer to the same banner in all three lists.
        owner.bannerViews.clear();
        owner.bannerTitles.clear();
        owner.bannerUrls.clear();

        for (int i = 0; i < owner.banner.banners.size(); i++) {
            StringBuilder sb = new StringBuilder();
            sb.append(Constants.API_URL).append(CommonUtil.getStoragePath(owner.banner.banners.get(i).image.id));
            owner.bannerUrls.add(sb.toString());
            ImageView view = new ImageView(owner.context);
            view.setTag(owner.bannerUrls.get(i));
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            owner.bannerViews.add(view);
            owner.bannerTitles.add(owner.banner.banners.get(i).title);
        }
        owner.bannerPager.setAdapter(new BannerPagerAdapter(owner));
        // Starts a few cycles into the very long page range so the user can also swipe backwards;
        // with 4 banners the pager starts at page 12, and 12 % 4 = 0 picks the first banner.
        owner.bannerPager.setCurrentItem(owner.banner.banners.size() * 3);
        owner.handler.removeCallbacks(owner.scrollTask);
        owner.handler.postDelayed(owner.scrollTask, 3000);

        return false;
    }
}

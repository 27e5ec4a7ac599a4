/*
 * Opens the target of a tapped banner: url banners start BannerActivity with the banner's URL,
 * topic banners start TopicActivity with the topic id, and other actions do nothing.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.buy.BannerActivity;
import com.pelvodor.stock.activity.activity.discover.TopicActivity;
import com.pelvodor.stock.model.BannerImage;

class BannerClickListener implements View.OnClickListener {
    final BannerPagerAdapter outer;
    final int position;

    BannerClickListener(BannerPagerAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The pager position is unbounded, so it is reduced modulo the banner view count; with 4
        // views, position 9 picks banner 1, so banners and bannerViews must share order.
        BannerImage.getImage bannerData = outer.fragment.bannerImage.banners.get(position %
                outer.fragment.bannerViews.size());
        String action = bannerData.action;
        if ("url".equals(action)) {

            outer.fragment.clickedBannerUrl = bannerData.data.url;
            Intent i = new Intent(outer.fragment.context, BannerActivity.class);
            i.putExtra("url", outer.fragment.clickedBannerUrl);
            outer.fragment.startActivity(i);


        } else if ("topic".equals(action)) {

            Intent i = new Intent(outer.fragment.getActivity(), TopicActivity.class);
            // data.topic must be a decimal string, or Integer.parseInt throws
            // NumberFormatException.
            i.putExtra("id", Integer.parseInt(bannerData.data.topic));
            i.putExtra("name", "topic");
            outer.fragment.startActivity(i);
        }
    }
}

/*
 * Opens the target of a tapped banner. The pager position, taken modulo the banner count, finds
 * the banner, and its action opens either a URL page or a topic page. Any other action does
 * nothing.
 */
package com.pelvodor.stock.activity.fragment.recommend;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.buy.BannerActivity;
import com.pelvodor.stock.activity.activity.discover.TopicActivity;
import com.pelvodor.stock.model.BannerTopic;

class BannerClickListener implements View.OnClickListener {
    final BannerPagerAdapter adapter;
    final int position;

    BannerClickListener(BannerPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // For example, position 13 with 5 banner views selects banner 13 % 5 = 3.
        BannerTopic.getImage image = adapter.owner.banner.banners.get(position % adapter.owner.bannerViews.size());
        String action = image.action;

        if ("url".equals(action)) {
            String url = image.data.url;
            Intent intent = new Intent(adapter.owner.context, BannerActivity.class);
            intent.putExtra("url", url);
            adapter.owner.startActivity(intent);
        } else if ("topic".equals(action)) {
            Intent intent = new Intent(adapter.owner.getActivity(), TopicActivity.class);
            // The topic value arrives as a string; a non-numeric one makes parseInt throw
            // NumberFormatException.
            intent.putExtra("id", Integer.parseInt(image.data.topic));
            intent.putExtra("name", "topic");
            adapter.owner.startActivity(intent);
        }
    }
}

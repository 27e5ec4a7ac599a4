/*
 * Presents the banner views as an endless pager. The count is Integer.MAX_VALUE and each position
 * maps to view position % size, so the same few ImageViews are reused in every cycle.
 */
package com.pelvodor.stock.activity.fragment.recommend;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class BannerPagerAdapter extends PagerAdapter {
    final RecommendFragment owner;

    public BannerPagerAdapter(RecommendFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (owner.bannerViews.size() == 0) {
            return null;
        } else {
            ImageView imageView = owner.bannerViews.get(position % owner.bannerViews.size());
            // A view that already has a parent cannot be added to another container, so it is
            // removed first.
            if (imageView.getParent() != null) {
                ViewGroup vp = (ViewGroup) (imageView.getParent());
                vp.removeView(imageView);
            }
            String imageUrl = imageView.getTag().toString();
            owner.imageLoader.display(imageView, imageUrl, owner.fallbackBitmap, owner.defaultBitmap);
            container.addView(imageView);

            // The listener gets the raw pager position and applies the modulo by the banner count
            // itself.
            imageView.setOnClickListener(new BannerClickListener(this, position));
            return imageView;
        }
    }
}

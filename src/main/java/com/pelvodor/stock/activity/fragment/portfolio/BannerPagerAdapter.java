/*
 * Feeds RecommendFragment's banner views to a ViewPager as a seemingly endless loop. Every page
 * index maps onto the shared bannerViews list by modulo. Each instantiated page is that view
 * itself, reattached to the container with its image loaded and a click handler bound to the raw
 * position.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class BannerPagerAdapter extends PagerAdapter {
    final RecommendFragment fragment;

    public BannerPagerAdapter(RecommendFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public int getCount() {

        return Integer.MAX_VALUE;// 返回一个很大的数值，实现无限循环轮播
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不需要进行销毁操作

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        // With no banner views the page is null and nothing is added to the container.
        if(fragment.bannerViews.size()!=0) {
            // Example: with 3 views, position 7 reuses view 7 % 3 = 1; because destroyItem never
            // detaches it, the view is first removed from its old parent.
            view = fragment.bannerViews.get(position % fragment.bannerViews.size());
            if(view.getParent()!=null){
                ((ViewGroup) view.getParent()).removeView(view);
            }
            String picUrl = view.getTag().toString();
            fragment.imageLoader.display(view, picUrl, fragment.defaultBitmap2, fragment.defaultBitmap);
            if(view.getParent()!=null){
                ((ViewGroup) view.getParent()).removeView(view);
                fragment.defaultBitmap.recycle();
                fragment.defaultBitmap2.recycle();
                fragment.defaultBitmap = null;
                fragment.defaultBitmap2 = null;
            }
            container.addView(view);
            // 每个页面设置点击事件
            view.setOnClickListener(new BannerClickListener(this, position));
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}

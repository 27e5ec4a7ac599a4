/*
 * Feeds GuideActivity's prebuilt page views to the ViewPager, and each view also serves as its own
 * page key.
 */
package com.pelvodor.stock.activity.activity.guide;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.pelvodor.stock.R;

class GuidePagerAdapter extends PagerAdapter {

    final GuideActivity activity;

    GuidePagerAdapter(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in pages and is added again when the user swipes back
        // to it.
        container.removeView(activity.pages.get(position));
    }

    @Override
    public int getCount() {
        return activity.pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(activity.pages.get(position));
        // Every page comes from the same layout, so each one has the finish button and tap area,
        // and the listener is attached again each time a page is instantiated.
        Button finishButton = (Button) activity.pages.get(position).findViewById(R.id.finish_guide);
        RelativeLayout layout = (RelativeLayout) activity.pages.get(position).findViewById(R.id.finish_layout_guide);
        finishButton.setBackgroundResource(R.color.guide_but);
        layout.setOnClickListener(new GuideFinishListener(this));
        return activity.pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity match works because instantiateItem returns the page view as its key.
        return view == object;
    }

}

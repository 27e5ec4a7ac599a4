/*
 * Pages through the fragments list held by ThreeDayCombinationActivity. Count and items are read
 * live from that list, so it must be filled before the pager asks for pages.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ThreeDayPagerAdapter extends FragmentPagerAdapter {

    final ThreeDayCombinationActivity activity;

    public ThreeDayPagerAdapter(ThreeDayCombinationActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {

        return activity.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }
}

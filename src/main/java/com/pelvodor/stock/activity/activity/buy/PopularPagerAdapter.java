/*
 * Feeds the popular-combination pager straight from the activity's fragments list, so page count
 * and pages are read from that list on each call.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class PopularPagerAdapter extends FragmentPagerAdapter {

    final PopularCombinationActivity activity;

    public PopularPagerAdapter(PopularCombinationActivity actvity, FragmentManager fm){
        super(fm);

        this.activity = actvity;
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the activity's own fragment instance; a position past the list size fails in
        // List.get.
        return activity.fragments.get(position);
    }

}

/*
 * Supplies pages straight from the activity's fragments list on each call, so the count and the
 * items follow that list. Positions passed to getItem must stay below its size.
 */
package com.pelvodor.stock.activity.activity.my;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class StockGamePagerAdapter extends FragmentPagerAdapter {
    final StockGameActivity activity;
    
    public StockGamePagerAdapter(StockGameActivity activity, FragmentManager fm) {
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

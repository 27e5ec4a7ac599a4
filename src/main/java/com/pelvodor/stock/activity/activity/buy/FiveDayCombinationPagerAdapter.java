/*
 * Supplies ViewPager pages for FiveDayCombinationActivity straight from that activity's fragments
 * list, so page count and order follow the list.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

// ViewPager adapter for FiveDayCombinationActivity
public class FiveDayCombinationPagerAdapter extends FragmentPagerAdapter {
    final FiveDayCombinationActivity fiveDayCombinationActivity;

    public FiveDayCombinationPagerAdapter(FiveDayCombinationActivity fiveDayCombinationActivity, FragmentManager fm) {
        super(fm);
        this.fiveDayCombinationActivity = fiveDayCombinationActivity;
    }

    @Override
    public int getCount() {
        // The list must hold every page fragment by the time the pager asks. Position maps one to
        // one onto the list index, 0 to size-1.
        return fiveDayCombinationActivity.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fiveDayCombinationActivity.fragments.get(position);
    }

}

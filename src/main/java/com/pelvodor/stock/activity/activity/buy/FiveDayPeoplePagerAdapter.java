/*
 * Supplies ViewPager pages for FiveDayPeopleActivity straight from that activity's fragments list,
 * so page count and order follow the list.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

// ViewPager adapter for FiveDayPeopleActivity
public class FiveDayPeoplePagerAdapter extends FragmentPagerAdapter {
    final FiveDayPeopleActivity fiveDayPeopleActivity;

    public FiveDayPeoplePagerAdapter(FiveDayPeopleActivity fiveDayPeopleActivity, FragmentManager fm) {
        super(fm);
        this.fiveDayPeopleActivity = fiveDayPeopleActivity;
    }

    @Override
    public int getCount() {
        // The list must be filled before the pager asks for pages. Position maps one to one onto
        // the list index.
        return fiveDayPeopleActivity.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fiveDayPeopleActivity.fragments.get(position);
    }
}

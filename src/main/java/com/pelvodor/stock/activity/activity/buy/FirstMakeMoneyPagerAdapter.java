/*
 * Supplies ViewPager pages for FirstMakeMoneyPeopleActivity straight from that activity's
 * fragments list, so page count and order follow the list.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

// ViewPager adapter for FirstMakeMoneyPeopleActivity
public class FirstMakeMoneyPagerAdapter extends FragmentPagerAdapter {
    final FirstMakeMoneyPeopleActivity firstMakeMoneyPeopleActivity;

    public FirstMakeMoneyPagerAdapter(FirstMakeMoneyPeopleActivity firstMakeMoneyPeopleActivity, FragmentManager fm) {
        super(fm);
        this.firstMakeMoneyPeopleActivity = firstMakeMoneyPeopleActivity;
    }

    @Override
    public int getCount() {
        // The list must hold every page fragment by the time the pager asks. Position maps one to
        // one onto the list index, 0 to size-1.
        return firstMakeMoneyPeopleActivity.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return firstMakeMoneyPeopleActivity.fragments.get(position);
    }
}

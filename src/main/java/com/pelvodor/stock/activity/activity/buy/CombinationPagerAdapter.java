/*
 * Pages through the fragment list held by BigRecommendCombinationActivity. Both the page count and
 * each page come straight from activity.fragments.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class CombinationPagerAdapter extends FragmentPagerAdapter {

final BigRecommendCombinationActivity activity;

public CombinationPagerAdapter(BigRecommendCombinationActivity activity, FragmentManager fm) {
  super(fm);
  this.activity = activity;
 }

@Override
public int getCount() {
	// The count is read live from the list on each call instead of being cached.
	return activity.fragments.size();

  }

@Override
public Fragment getItem(int index) {  
	  return activity.fragments.get(index);  
  }  
  
}

/*
 * Pager adapter that turns each string in a list into one page built by PageFragments.create, so
 * the page count follows the list size.
 */
package com.pelvodor.stock.activity.activity.discover;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pelvodor.stock.activity.fragment.recommend.PageFragments;

import java.util.List;

class StringFragmentAdapter extends FragmentStatePagerAdapter {
	public List<String> items;

	public StringFragmentAdapter(FragmentManager fm, List<String> items) {
		super(fm);
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list yields zero pages instead of throwing.
		return (items == null) ? 0 : items.size();
	}

	@Override
	public Fragment getItem(int i) {
		// The position indexes the same list that getCount measured.
		return PageFragments.create(items.get(i));
	}
}

/*
 * Feeds a ViewPager from a fixed list of ready-made views, one page per view. instantiateItem adds
 * a page's view to the pager and returns that same view as the page key. isViewFromObject matches
 * keys by identity, and destroyItem removes the view again. No pager state is saved or restored.
 */
package com.pelvodor.stock.myface;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * viewpage适配器
 * 
 */
public class ViewPagerAdapter extends PagerAdapter {
	
	/**
	 * Each view is added directly to the pager as a child, so it must not already be attached to
	 * another parent.
	 */
	private List<View> views;
	
	public ViewPagerAdapter(List<View> views) {
		this.views = views;
	}

	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

	public void finishUpdate(View container) { 
	}

	/**
	 * Returns 0 for a null list, so the pager shows no pages instead of throwing.
	 */
	public int getCount() {
		if(views != null) {
			return views.size();
		}
		return 0;
	}

	/**
	 * Returns the view itself as the key, which is why isViewFromObject can compare with ==.
	 */
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position), 0);
		return views.get(position);
	}

	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	public Parcelable saveState() {
		return null;
	}

	public void startUpdate(View container) {
	}
}

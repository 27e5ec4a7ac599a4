/*
 * Switches to the combination tab. It highlights comboTab and its indicator, dims organTab, shows
 * organListView with organAdapter and sets listMode to "0" so taps open portfolios. It then
 * reloads portfolios from offset zero.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import android.view.View;

import com.pelvodor.stock.R;

class TabClickListener implements View.OnClickListener {
	final RecommendFragment fragment;
	
	TabClickListener(RecommendFragment recommendfragment) {
        fragment = recommendfragment;
    }

	@Override
	public void onClick(View v) {
		fragment.comboTab.setTextColor(fragment.getResources().getColor(
				R.color.title_txt_color_red));
		fragment.comboIndicator.setVisibility(View.VISIBLE);
		fragment.organTab.setTextColor(fragment.getResources().getColor(
				R.color.org_tag_color));
		fragment.organIndicator.setVisibility(View.GONE);
		fragment.organListView.setVisibility(View.VISIBLE);
		fragment.organListView.setAdapter(fragment.organAdapter);
		fragment.listMode = "0";

		fragment.organOffset = 0;
		// All three parallel lists are cleared together so their positions stay aligned before
		// showOrganCache appends the new page.
		fragment.portfolioIds.clear();
		fragment.chooseCounts.clear();
		fragment.portfolios.clear();
		fragment.organAdapter.notifyDataSetChanged();
		fragment.loadPortfolios(10, fragment.organOffset);
	}
}

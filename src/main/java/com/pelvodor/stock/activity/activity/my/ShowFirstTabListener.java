package com.pelvodor.stock.activity.activity.my;

import android.view.View;

import com.pelvodor.stock.R;

/**
 * Highlights the first tab with a red label and a visible indicator, turns the other label
 * black, and gives the shared list view back the portfolio adapter and click listener.
 */
class ShowFirstTabListener implements View.OnClickListener {
    final PersinalCenterActivity activity;

    ShowFirstTabListener(PersinalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.tabPortfolio.setTextColor(this.activity.getResources().getColor(R.color.red_style));
        // 0 is View.VISIBLE and 8 is View.GONE.
        this.activity.portfolioIndicator.setVisibility(View.VISIBLE);
        this.activity.stockTab.setTextColor(this.activity.getResources().getColor(R.color.black_style));
        this.activity.stockTabIndicator.setVisibility(View.GONE);
        this.activity.portfolioListView.setAdapter(this.activity.portfolioAdapter);
        this.activity.portfolioListView.setOnItemClickListener(new PortfolioItemClickListener(this.activity));
    }
}

/*
 * Switches PersinalCenterActivity to its second tab. It turns the labels and indicators the
 * opposite way from ShowFirstTabListener and puts a stock adapter and a stock click listener on
 * the same list view that the portfolios use.
 */
package com.pelvodor.stock.activity.activity.my;

import android.view.View;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.adapter4.StockListAdapter;

class ShowSecondTabListener implements View.OnClickListener {
    final PersinalCenterActivity activity;

    ShowSecondTabListener(PersinalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.tabPortfolio.setTextColor(this.activity.getResources().getColor(R.color.black_style));
        this.activity.portfolioIndicator.setVisibility(View.GONE);
        this.activity.stockTab.setTextColor(this.activity.getResources().getColor(R.color.red_style));
        this.activity.stockTabIndicator.setVisibility(View.VISIBLE);
        // A new StockListAdapter is built on every click, so no state from an earlier adapter
        // carries over.
        this.activity.portfolioListView.setAdapter(new StockListAdapter(this.activity));
        // This replaces the portfolio click listener until ShowFirstTabListener puts it back.
        this.activity.portfolioListView.setOnItemClickListener(new StockItemClickListener(this));
    }
}

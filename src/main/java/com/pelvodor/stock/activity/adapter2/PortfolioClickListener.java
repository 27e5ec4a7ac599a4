/*
 * Handles a click on a portfolio row's icon by sending either a follow or an unfollow request for
 * that row's portfolio id.
 */
package com.pelvodor.stock.activity.adapter2;

import android.view.View;

import com.pelvodor.stock.model.AllSearchInfo;

/**
 * Picks follow or unfollow from this row's own shown state at click time.
 */
class PortfolioClickListener implements View.OnClickListener {
    final PortfolioChooseAdapter adapter;
    final AllSearchInfo.getPortfolios portfolio;
    final PortfolioViewHolder holder;

    PortfolioClickListener(PortfolioChooseAdapter adapter, AllSearchInfo.getPortfolios portfolio, PortfolioViewHolder holder) {
        this.adapter = adapter;
        this.portfolio = portfolio;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // VISIBLE means the row is already followed, so the click unfollows. INVISIBLE or GONE
        // sends a follow.
        if (holder.statusText.getVisibility() != View.VISIBLE)
            adapter.follow(portfolio.id, holder.iconView, holder.statusText);
        else
            adapter.unfollow(portfolio.id, holder.iconView, holder.statusText);
    }
}

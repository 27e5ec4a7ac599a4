package com.pelvodor.stock.activity.adapter2;

import android.view.View;

import com.pelvodor.stock.model.AllSearchInfo;

/**
 * Picks follow or unfollow from the adapter-wide followed flag at click time, not from this
 * portfolio's own choosed value.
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
        if (!adapter.followed)
            adapter.follow(portfolio.id, holder.iconView, holder.statusText);
        else
            adapter.unfollow(portfolio.id, holder.iconView, holder.statusText);
    }
}

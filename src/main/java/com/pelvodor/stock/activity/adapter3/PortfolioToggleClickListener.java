package com.pelvodor.stock.activity.adapter3;

import android.view.View;

import com.pelvodor.stock.R;
import com.pelvodor.stock.model.OrganInfo;

/**
 * Flips the flags, which a later bind reads, and the row's look at once, then sends the request.
 * The callbacks only show toasts, so the row keeps its new look whatever the server answers.
 */
class PortfolioToggleClickListener implements View.OnClickListener {
    final PortfolioFollowAdapter adapter;
    final OrganInfo.getPortfolios portfolio;
    final PortfolioViewHolder holder;

    PortfolioToggleClickListener(PortfolioFollowAdapter adapter, OrganInfo.getPortfolios portfolio, PortfolioViewHolder holder) {
        this.adapter = adapter;
        this.portfolio = portfolio;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if(!this.portfolio.isSelected()) {
            this.portfolio.setSelected(true);
            this.portfolio.setChoosed(true);
            this.holder.selectedMark.setVisibility(View.VISIBLE);
            this.holder.checkIcon.setImageResource(R.drawable.check_focus_done);
            this.adapter.followPortfolio(this.portfolio.id, this.portfolio);
        } else {
            this.portfolio.setSelected(false);
            this.portfolio.setChoosed(false);
            this.holder.selectedMark.setVisibility(View.INVISIBLE);
            this.holder.checkIcon.setImageResource(R.drawable.check_unfocus_done);
            this.adapter.unfollowPortfolio(this.portfolio.id, this.portfolio);
        }

    }
}

/*
 * Opens PersinalCenterActivity for the owner of the portfolio bound to a row's avatar, passing the
 * user's id as needed_id. A null portfolio makes the click do nothing.
 */
package com.pelvodor.stock.activity.adapter2;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.my.PersinalCenterActivity;
import com.pelvodor.stock.model.ThreedayInfo;

class UserProfileClickListener implements View.OnClickListener {
    final PortfolioAdapter owner;
    final ThreedayInfo.getPortfolios portfolio;

    UserProfileClickListener(PortfolioAdapter ownerArg, ThreedayInfo.getPortfolios portfolioArg) {
        this.owner = ownerArg;
        this.portfolio = portfolioArg;
    }

    @Override
    public void onClick(View v) {
        if (portfolio != null) {
            // Uses the adapter's context, so the activity starts from whatever context built the
            // list.
            Intent intent = new Intent(owner.context, PersinalCenterActivity.class);
            intent.putExtra("needed_id", portfolio.user.id);
            owner.context.startActivity(intent);
        }
    }
}

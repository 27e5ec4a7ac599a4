package com.pelvodor.stock.activity.adapter2;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.my.PersinalCenterActivity;
import com.pelvodor.stock.model.OrganInfo;

/**
 * Opens the personal center of the portfolio's owner.
 */
class PortfolioClickListener implements View.OnClickListener {

    final PortfolioListAdapter owner;
    final OrganInfo.getPortfolios portfolio;

    PortfolioClickListener(PortfolioListAdapter adapter, OrganInfo.getPortfolios portfolio) {
        owner = adapter;
        this.portfolio = portfolio;
    }

    @Override
    public void onClick(View v) {
        if (portfolio != null) {
            Intent intent1 = new Intent(owner.context, PersinalCenterActivity.class);
            // The portfolio's user must be non-null, since only the portfolio itself is checked.
            intent1.putExtra("needed_id", portfolio.user.id);/**获取到头像发布消息的用户信息传过去**/
            owner.context.startActivity(intent1);
        }
    }
}

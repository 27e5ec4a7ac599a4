/*
 * Opens SingleStockActivity for the stock behind a tapped child row of the reallocation list. It
 * finds that stock in the adapter's reallocs by group position and then child position.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.pelvodor.stock.activity.activity.choose.SingleStockActivity;
import com.pelvodor.stock.model.PortfolioReallocs;

import java.util.List;

class RecordSpaceChildClickListener implements ExpandableListView.OnChildClickListener {

    final RecordSpaceActivity activity;

    RecordSpaceChildClickListener(RecordSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {

        Intent intent = new Intent(activity.context, SingleStockActivity.class);
        Bundle bundle = new Bundle();
        List<PortfolioReallocs.Reallocs> data = activity.adapter.getReallocs();

        // With no reallocs loaded the bundle stays empty, and the stock screen still opens with no
        // market or code extras.
        if (data.size() > 0) {
            PortfolioReallocs.Stocks item = data.get(groupPosition).getStocks().get(childPosition);
            bundle.putString("market", item.getStock().getMarket_id());
            bundle.putString("code", item.getStock().getCode());
        }

        intent.putExtras(bundle);
        activity.startActivity(intent);
        // Returning true marks the child click as handled.
        return true;
    }

}

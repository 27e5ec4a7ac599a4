/*
 * Opens CombinationDataActivity for a tapped portfolio row and passes that portfolio's id as the
 * int extra "team_id".
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.buy.CombinationDataActivity;

class PortfolioItemClickListener implements AdapterView.OnItemClickListener {
    final PersinalCenterActivity activity;

    PortfolioItemClickListener(PersinalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent newIntent = new Intent(this.activity.context, CombinationDataActivity.class);
        Bundle bundle = new Bundle();
        // The position indexes activity.portfolios directly, so the adapter must be showing that
        // same list in the same order.
        bundle.putInt("team_id", this.activity.portfolios.get(position).id);
        newIntent.putExtras(bundle);
        this.activity.startActivity(newIntent);
    }
}

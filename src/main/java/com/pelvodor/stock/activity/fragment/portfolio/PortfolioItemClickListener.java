/*
 * Opens CombinationDataActivity for a tapped portfolio row, passing that portfolio's id as team_id
 * in the extras.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.buy.CombinationDataActivity;

class PortfolioItemClickListener implements AdapterView.OnItemClickListener {
    final PortfolioListFragment fragment;

    PortfolioItemClickListener(PortfolioListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: with the header at position 0, tapping position 3 reads portfolios entry 2;
        // tapping the header itself would index -1 and throw.
        Intent TeamIntent = new Intent(fragment.getActivity(), CombinationDataActivity.class);
        Bundle bundle = new Bundle();
        // position is offset by one for the list header
        bundle.putInt("team_id", fragment.portfolios.get(position - 1).id);
        TeamIntent.putExtras(bundle);
        fragment.startActivity(TeamIntent);
    }
}

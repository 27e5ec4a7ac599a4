/*
 * Opens the portfolio detail screen when a row of FilteredPortfolioFragment's list is tapped, and
 * passes that row's portfolio id as the "team_id" extra.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.buy.CombinationDataActivity;

class LegacyItemClickListener implements AdapterView.OnItemClickListener
{
    final FilteredPortfolioFragment fragment;
    
    LegacyItemClickListener(FilteredPortfolioFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Position 1 is the first data row and reads portfolios.get(0), so the portfolios list
        // must keep the same order as the adapter's rows.
        Intent intent = new Intent(this.fragment.getActivity(), CombinationDataActivity.class);
        Bundle extras = new Bundle();
        // position is shifted by one for the list's header
        extras.putInt("team_id", this.fragment.portfolios.get(position - 1).id);
        intent.putExtras(extras);
        this.fragment.startActivity(intent);
    }
}

/*
 * Opens CombinationDataActivity for the tapped portfolio row, passing its numeric id as the
 * team_id extra; taps on the list header and on the row after the last item are ignored.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.buy.CombinationDataActivity;
import com.pelvodor.stock.util.DebugLog;

class PortfolioItemClickListener implements AdapterView.OnItemClickListener {
    final PortfolioListFragment fragment;

    PortfolioItemClickListener(PortfolioListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.pendingOwn = fragment.ownPortfolios;
        DebugLog.logVerbose("=======pos", position + " " + fragment.portfolioAdapter.getItems().size());
        // 第0个为headerview
        if (position != 0 && position != fragment.portfolioAdapter.getItems().size()+1) {
            // With 3 items, positions 1 to 3 open details, while 0 (header) and 4 (one past the
            // items) are skipped.
            Intent intent = new Intent(fragment.getActivity(), CombinationDataActivity.class);
            // portfolioIds is rebuilt by sortAndShow in adapter order, so position minus one (for
            // the header) indexes the same row; Integer.parseInt throws NumberFormatException if
            // an id is not numeric.
            int team_id = Integer.parseInt(fragment.portfolioIds.get(position - 1));
            Bundle bundle = new Bundle();
            bundle.putInt("team_id", team_id);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        }
    }
}

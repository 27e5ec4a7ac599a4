/*
 * Opens a detail screen for a tapped row of organListView, choosing the target from
 * fragment.listMode. When the mode is "0" it opens CombinationDataActivity with the portfolio id
 * at that position as team_id. When the mode is "1" it opens PersinalCenterActivity with the
 * income user's id as needed_id. Any other mode does nothing.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.buy.CombinationDataActivity;
import com.pelvodor.stock.activity.activity.my.PersinalCenterActivity;
import com.pelvodor.stock.util.DebugLog;

class ComboItemClickListener implements AdapterView.OnItemClickListener {
    final RecommendFragment fragment;
    ComboItemClickListener(RecommendFragment recommendfragment){
        fragment = recommendfragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long id) {
        if ("0".equals(fragment.listMode)) {
            Intent intent = new Intent(fragment.getActivity(), CombinationDataActivity.class);
            Bundle bundle = new Bundle();
            // The position indexes portfolioIds directly, so that list must stay in step with
            // portfolios; RefreshHandler and TabClickListener clear them together.
            bundle.putInt("team_id", fragment.portfolioIds.get(i));
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        } else if ("1".equals(fragment.listMode)) {

            Intent intent = new Intent(fragment.context, PersinalCenterActivity.class);
            DebugLog.logVerbose("====icomeid", fragment.incomeUsers.get(i).id);
            intent.putExtra("needed_id", fragment.incomeUsers.get(i).id);
            fragment.startActivity(intent);
        }
    }
}

/*
 * Opens CombinationDataActivity for the portfolio row tapped in the choose screen's group list,
 * passing that row's id under "team_id".
 */
package com.pelvodor.stock.activity.activity.choose;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.buy.CombinationDataActivity;
import com.pelvodor.stock.model.OrganInfo;

class ChooseCombinationClickListener implements AdapterView.OnItemClickListener {

    final ChooseActivity activity;

    ChooseCombinationClickListener(ChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // ignore clicks on the footer row
        if (activity.groupAdapter.getDataCount() != position) {
            // With 10 data items, positions 0 to 9 reach this block and position 10, which equals
            // getDataCount(), is skipped.
            Intent intent = new Intent(activity.getActivity(),
                    CombinationDataActivity.class);
            Bundle bundle = new Bundle();
            // The id is sent as an int, taken from the groupAdapter item at the same list position
            // as the tap.
            bundle.putInt("team_id",
                    activity.groupAdapter.getItem(position).id);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}

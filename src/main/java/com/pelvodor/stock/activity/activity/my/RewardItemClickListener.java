/*
 * Opens PersinalCenterActivity for the user behind a tapped reward row, unless the tapped row is
 * the footer.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class RewardItemClickListener implements AdapterView.OnItemClickListener {
    final MyrewardActivity activity;

    RewardItemClickListener(MyrewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the position after the last item is the footer
        if (this.activity.rewardAdapter.getItems().size() != position) {
            Intent newIntent = new Intent(this.activity.context, PersinalCenterActivity.class);
            // The tapped reward's user id is passed as "needed_id". getItem uses the same position
            // that the check above has just ruled out as the footer.
            newIntent.putExtra("needed_id", this.activity.rewardAdapter.getItem(position).user.id);
            this.activity.startActivity(newIntent);
        }
    }
}

/*
 * Click listener on the team buy screen whose onClick does nothing. It stores the activity but
 * never reads it.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class TeamBuyNoOpClickListener implements View.OnClickListener {
    final CombinationTeamBuyActivity activity;

    TeamBuyNoOpClickListener(CombinationTeamBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}

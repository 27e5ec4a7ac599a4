/*
 * Opens PersinalCenterActivity for the user who owns the loaded portfolio. The owner's id is
 * passed as the "needed_id" extra.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.my.PersinalCenterActivity;

class OpenOwnerProfileClickListener implements View.OnClickListener {

    final CombinationDataActivity activity;

    OpenOwnerProfileClickListener(CombinationDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Until PortfolioInfoCallback has set portfolioInfo, a click does nothing.
        if (activity.portfolioInfo != null) {
            Intent intent = new Intent(activity.context, PersinalCenterActivity.class);
            intent.putExtra("needed_id", activity.portfolioInfo.user.id);
            activity.startActivity(intent);
        }

    }
}

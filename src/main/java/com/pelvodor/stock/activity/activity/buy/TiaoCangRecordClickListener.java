/*
 * Opens RecordSpaceActivity, whose callbacks load and show reallocation records, and hands it this
 * activity's id under the team_id extra.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.view.View;

class TiaoCangRecordClickListener implements View.OnClickListener {

    final TiaoCangActivity activity;

    TiaoCangRecordClickListener(TiaoCangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, RecordSpaceActivity.class);
        intent.putExtra("team_id", activity.id);
        activity.startActivity(intent);
    }
}

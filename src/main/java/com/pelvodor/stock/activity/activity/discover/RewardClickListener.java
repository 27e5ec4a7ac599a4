/*
 * Sends the reward chosen in RewardActivity, calling rewardComment or rewardTopic according to
 * rewardType. A type matching neither string sends nothing, but rewardAmount is still logged.
 */
package com.pelvodor.stock.activity.activity.discover;

import android.util.Log;
import android.view.View;

class RewardClickListener implements View.OnClickListener {

    final RewardActivity activity;

    RewardClickListener(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.rewardType.equals("comment")) {
            activity.rewardComment();
        } else if (activity.rewardType.equals("toptic")) {
            activity.rewardTopic();
        }
        Log.i("========", activity.rewardAmount + "");
    }
}

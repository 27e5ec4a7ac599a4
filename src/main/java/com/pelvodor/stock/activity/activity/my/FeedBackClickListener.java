/*
 * Click handler that hands the tap to FeedBackActivity.submitFeedback.
 */
package com.pelvodor.stock.activity.activity.my;

import android.view.View;

class FeedBackClickListener implements View.OnClickListener{

    final FeedBackActivity activity;

    FeedBackClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitFeedback();
    }
}

/*
 * Finishes MonthCombinationActivity when the bound view is clicked, removing that screen from the
 * back stack.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class MonthCombinationFinishClick implements View.OnClickListener {
    final MonthCombinationActivity activity;

    MonthCombinationFinishClick(MonthCombinationActivity actvity) {
        this.activity = actvity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

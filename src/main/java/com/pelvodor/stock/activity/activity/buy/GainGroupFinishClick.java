/*
 * Finishes GainGroupCombinationActivity when the bound view is clicked, removing that screen from
 * the back stack.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class GainGroupFinishClick implements View.OnClickListener {
    final GainGroupCombinationActivity activity;

    GainGroupFinishClick(GainGroupCombinationActivity actvity) {
        this.activity = actvity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

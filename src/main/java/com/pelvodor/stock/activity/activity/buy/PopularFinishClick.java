/*
 * Finishes PopularCombinationActivity when the bound view is clicked, removing that screen from
 * the back stack.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class PopularFinishClick implements View.OnClickListener {
    final PopularCombinationActivity activity;

    PopularFinishClick(PopularCombinationActivity actvity) {
        this.activity = actvity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Finishes PriceCenterActivity when the bound view is clicked, closing the price-center screen.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class PriceCenterFinishClick implements View.OnClickListener {
    final PriceCenterActivity activity;

    PriceCenterFinishClick(PriceCenterActivity actvity) {
        this.activity = actvity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

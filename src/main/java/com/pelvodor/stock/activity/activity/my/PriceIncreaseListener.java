package com.pelvodor.stock.activity.activity.my;

import android.view.View;

import com.pelvodor.stock.util.NumberFormatter;

class PriceIncreaseListener implements View.OnClickListener {
    final SimulationBuyActivity activity;

    PriceIncreaseListener(SimulationBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // If the field does not hold a number, Float.parseFloat throws and the tap is ignored.
        // The step is +0.01 then reformat, e.g. 10.25 becomes 10.26.
        float currentPrice;
        try {
            currentPrice = Float.parseFloat(this.activity.priceInput.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        this.activity.currentPrice = (float)((double)currentPrice + 0.01D);
        float formatted = Float.parseFloat(NumberFormatter.getInstance().formatPrice(this.activity.currentPrice));
        this.activity.priceInput.setText(formatted + "");
    }
}

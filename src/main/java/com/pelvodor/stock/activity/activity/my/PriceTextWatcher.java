package com.pelvodor.stock.activity.activity.my;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.NumberFormatter;

/**
 * Recomputes the buyable quantity on every price edit, using the typed price instead of the
 * current price.
 */
public class PriceTextWatcher implements TextWatcher {
    final SimulationBuyActivity activity;
    
    public PriceTextWatcher(SimulationBuyActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void afterTextChanged(Editable s) {
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        DebugLog.logVerbose("======count", s.toString() + " " + start + " " + before + " " + count);
        float enterPrice = 0;
        
        // An empty field, or text that is not yet a number such as a lone ".", counts as price 0.
        if (s.toString().equals("")) {
            enterPrice = 0f;
        } else {
            try {
                enterPrice = NumberFormatter.getInstance().parseFloat(s);
            } catch (NumberFormatException e) {
                enterPrice = 0f;
            }
        }
        // Selling keeps the held quantity, so only buy updates the label.
        if (activity.tradeType.equals("buy")) {
            // the entered price is the divisor, so an empty or zero price must not be divided by
            // Before a current price is known, no shares are counted as buyable.
            if (activity.currentPrice == 0) {
                activity.availableQty = 0;
            } else if (enterPrice == 0) {
                activity.availableQty = activity.availableCash;
            } else {
                // Rounds down to lots of 100. For example, 5000 at 9.9 gives 5 lots, so 500
                // shares.
                int amount = (int)(activity.availableCash / enterPrice / 100);
                activity.availableQty = amount * 100;
            }
            activity.accountText.setText("可买" + activity.availableQty
                    + "股");
        }
    }
    
}

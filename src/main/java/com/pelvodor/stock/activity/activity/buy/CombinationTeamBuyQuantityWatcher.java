/*
 * Keeps the buy quantity field at 1 or more and passes each parsed quantity to
 * CombinationTeamBuyActivity.updateTotal as the text changes.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.text.Editable;
import android.text.TextWatcher;

// Listens for quantity edit text changes; enforces minimum value of 1
public class CombinationTeamBuyQuantityWatcher implements TextWatcher {
    final CombinationTeamBuyActivity combinationTeamBuyActivity;

    public CombinationTeamBuyQuantityWatcher(CombinationTeamBuyActivity combinationTeamBuyActivity) {
        this.combinationTeamBuyActivity = combinationTeamBuyActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Empty text returns before any parsing, so clearing the field leaves the last total
        // shown.
        if (s.toString() == " " || s == null || s.toString() == null || s.toString().isEmpty()) {
            return;
        }

        int quantity = Integer.parseInt(s.toString());
        // A value of 0 or below is replaced with "1". setText fires this watcher again, so
        // updateTotal(1) runs in that nested call as well as here.
        if (quantity < 1) {
            combinationTeamBuyActivity.quantityEdit.setText(1 + "");
            quantity = 1;
        }
        combinationTeamBuyActivity.updateTotal(quantity);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

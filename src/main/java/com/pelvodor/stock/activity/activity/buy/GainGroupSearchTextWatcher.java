package com.pelvodor.stock.activity.activity.buy;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the day count typed in the filter popup (null while the box is empty);
 * GainGroupCustomDaysClick applies it.
 */
class GainGroupSearchTextWatcher implements TextWatcher {

    final GainGroupCombinationActivity activity;

    GainGroupSearchTextWatcher(GainGroupCombinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.customDays = s.length() == 0 ? null : s.toString();
    }
}

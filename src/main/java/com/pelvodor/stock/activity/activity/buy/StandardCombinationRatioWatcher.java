/*
 * Keeps a typed day count and the six preset day buttons from both looking chosen: once the custom
 * days field holds text, every preset button is deselected.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.text.Editable;
import android.text.TextWatcher;

// Listens for changes in the days edit text in CreateStandardCombinationThirdActivity
// Deselects all day preset buttons when the field is not empty
public class StandardCombinationRatioWatcher implements TextWatcher {
    final CreateStandardCombinationThirdActivity createStandardCombinationThirdActivity;

    public StandardCombinationRatioWatcher(CreateStandardCombinationThirdActivity createStandardCombinationThirdActivity) {
        this.createStandardCombinationThirdActivity = createStandardCombinationThirdActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The field itself is read and trimmed, so text of only spaces counts as empty and leaves
        // the presets alone. Clearing the field does not reselect any preset.
        if (!"".equals(createStandardCombinationThirdActivity.customDaysEdit.getText().toString().trim())) {
            createStandardCombinationThirdActivity.day3Button.setSelected(false);
            createStandardCombinationThirdActivity.day5Button.setSelected(false);
            createStandardCombinationThirdActivity.day10Button.setSelected(false);
            createStandardCombinationThirdActivity.day15Button.setSelected(false);
            createStandardCombinationThirdActivity.day20Button.setSelected(false);
            createStandardCombinationThirdActivity.day30Button.setSelected(false);
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}

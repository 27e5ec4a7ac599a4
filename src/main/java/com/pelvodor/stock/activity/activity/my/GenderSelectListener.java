/*
 * Applies the gender picked in the dialog, using genderIndex rather than its own which argument.
 * It shows items at genderIndex in genderText and sets activity.gender to "male" for index 0 and
 * "female" for any other index.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.DialogInterface;

class GenderSelectListener implements DialogInterface.OnClickListener {
    final UserDataActivity activity;
    final String[] items;
    GenderSelectListener(UserDataActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.genderText.setText(items[activity.genderIndex]);
        if (activity.genderIndex == 0) {
            activity.gender = "male";
        } else {
            activity.gender = "female";
        }
    }
}

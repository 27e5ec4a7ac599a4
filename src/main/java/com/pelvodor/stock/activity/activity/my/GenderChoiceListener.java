/*
 * Records which dialog row was tapped in activity.genderIndex, which GenderSelectListener reads
 * later when the choice is confirmed.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.DialogInterface;

class GenderChoiceListener implements DialogInterface.OnClickListener {
    final UserDataActivity activity;
    GenderChoiceListener(UserDataActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.genderIndex = which;
    }
}

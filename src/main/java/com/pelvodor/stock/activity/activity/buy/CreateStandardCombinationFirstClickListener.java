/*
 * Routes the tap in the first standard creation step to
 * CreateStandardCombinationFirstActivity.validateName and leaves all checking and any navigation
 * to that method.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

// Click handler in CreateStandardCombinationFirstActivity
class CreateStandardCombinationFirstClickListener implements View.OnClickListener {
    final CreateStandardCombinationFirstActivity createStandardCombinationFirstActivity;

    CreateStandardCombinationFirstClickListener(CreateStandardCombinationFirstActivity createStandardCombinationFirstActivity) {
        this.createStandardCombinationFirstActivity = createStandardCombinationFirstActivity;
    }

    @Override
    public void onClick(View v) {
        createStandardCombinationFirstActivity.validateName();
    }
}

/*
 * Opens the first step of combination creation in "standard" mode.
 * CreateNormalCombinationClickListener does the same with "normal".
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.view.View;

// Click handler in CreateCombinationActivity
// Opens CreateStandardCombinationFirstActivity with model="standard"
class CreateStandardCombinationClickListener implements View.OnClickListener {
    final CreateCombinationActivity createCombinationActivity;

    CreateStandardCombinationClickListener(CreateCombinationActivity createCombinationActivity) {
        this.createCombinationActivity = createCombinationActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(createCombinationActivity.context, CreateStandardCombinationFirstActivity.class);
        // The "standard" branch of StandardCombinationNextClickListener requires between 2 and 20
        // stocks before moving to the third step.
        intent.putExtra("model", "standard");
        createCombinationActivity.startActivity(intent);
    }
}

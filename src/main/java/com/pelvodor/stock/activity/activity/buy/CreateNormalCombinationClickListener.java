/*
 * Opens the first step of combination creation in "normal" mode.
 * CreateStandardCombinationClickListener does the same with "standard".
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.view.View;

// Click handler in CreateCombinationActivity
// Opens CreateStandardCombinationFirstActivity with model="normal"
class CreateNormalCombinationClickListener implements View.OnClickListener {
    final CreateCombinationActivity createCombinationActivity;

    CreateNormalCombinationClickListener(CreateCombinationActivity createCombinationActivity) {
        this.createCombinationActivity = createCombinationActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(createCombinationActivity.context, CreateStandardCombinationFirstActivity.class);
        // "normal" is one of the two model strings that StandardCombinationNextClickListener
        // compares against. Its branch there goes on without any stock count check.
        intent.putExtra("model", "normal");
        createCombinationActivity.startActivity(intent);
    }
}

/*
 * Starts AddStockActivity from CreateCommentCombinationSecondActivity with a bare intent and
 * leaves the calling screen open beneath it.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.view.View;

// Click handler in CreateCommentCombinationSecondActivity
// Opens AddStockActivity
class CreateCommentCombinationAddStockClickListener implements View.OnClickListener {
    final CreateCommentCombinationSecondActivity createCommentCombinationSecondActivity;

    CreateCommentCombinationAddStockClickListener(CreateCommentCombinationSecondActivity createCommentCombinationSecondActivity) {
        this.createCommentCombinationSecondActivity = createCommentCombinationSecondActivity;
    }

    @Override
    public void onClick(View v) {
        // Unlike StandardCombinationAddStockClickListener, this sends no stock map or name and
        // does not finish the current activity.
        Intent intent = new Intent(createCommentCombinationSecondActivity.context, AddStockActivity.class);
        createCommentCombinationSecondActivity.startActivity(intent);
    }
}

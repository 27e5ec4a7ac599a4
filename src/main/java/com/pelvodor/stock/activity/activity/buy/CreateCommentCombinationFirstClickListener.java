/*
 * Handles a click whose only call reads the activity's launching intent and discards it, so a tap
 * changes no state and starts nothing.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

// Click handler in CreateCommentCombinationFirstActivity
// Only fetches the activity's intent; performs no navigation
class CreateCommentCombinationFirstClickListener implements View.OnClickListener {
    final CreateCommentCombinationFirstActivity createCommentCombinationFirstActivity;

    CreateCommentCombinationFirstClickListener(CreateCommentCombinationFirstActivity createCommentCombinationFirstActivity) {
        this.createCommentCombinationFirstActivity = createCommentCombinationFirstActivity;
    }

    @Override
    public void onClick(View v) {
        // The returned Intent is neither stored nor used.
        createCommentCombinationFirstActivity.getIntent();
    }
}

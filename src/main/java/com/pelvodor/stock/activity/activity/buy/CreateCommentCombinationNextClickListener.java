/*
 * Moves from the second to the third step of comment combination creation and carries the group
 * name across.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.view.View;

// Click handler in CreateCommentCombinationSecondActivity
// Opens CreateCommentCombinationThirdActivity, passing the group name
class CreateCommentCombinationNextClickListener implements View.OnClickListener {
    final CreateCommentCombinationSecondActivity createCommentCombinationSecondActivity;

    CreateCommentCombinationNextClickListener(CreateCommentCombinationSecondActivity createCommentCombinationSecondActivity) {
        this.createCommentCombinationSecondActivity = createCommentCombinationSecondActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(createCommentCombinationSecondActivity.context, CreateCommentCombinationThirdActivity.class);
        // The third activity must read the name under the key "getName". A null groupName is
        // passed on as a null String extra.
        intent.putExtra("getName", createCommentCombinationSecondActivity.groupName);
        createCommentCombinationSecondActivity.startActivity(intent);
    }
}

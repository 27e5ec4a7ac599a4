package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

// Click handler in CreateCommentCombinationThirdActivity
// Parses the days field, if not empty, before calling createCombination()
class CreateCommentCombinationThirdSubmitListener implements View.OnClickListener {
    final CreateCommentCombinationThirdActivity createCommentCombinationThirdActivity;

    CreateCommentCombinationThirdSubmitListener(CreateCommentCombinationThirdActivity createCommentCombinationThirdActivity) {
        this.createCommentCombinationThirdActivity = createCommentCombinationThirdActivity;
    }

    @Override
    public void onClick(View v) {

        if (!"".equals(createCommentCombinationThirdActivity.remarkEdit.getText().toString().trim())) {
            createCommentCombinationThirdActivity.days = Integer.parseInt(createCommentCombinationThirdActivity.remarkEdit.getText().toString());
        }

        createCommentCombinationThirdActivity.createCombination();
    }
}

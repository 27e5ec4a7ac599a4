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

        String daysText = createCommentCombinationThirdActivity.remarkEdit.getText().toString().trim();
        if (!"".equals(daysText)) {
            try {
                createCommentCombinationThirdActivity.days = Integer.parseInt(daysText);
            } catch (NumberFormatException e) {
                // not a number: the days chosen with the day buttons stay
            }
        }

        createCommentCombinationThirdActivity.createCombination();
    }
}

/*
 * Decides whether the second creation step may go on to the third. "normal" mode always goes on,
 * "standard" mode needs between 2 and 20 stocks, and any other modelType does nothing.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

import com.pelvodor.stock.util.CommonUtil;

// Click handler in CreateStandardCombinationSecondActivity
// For the "standard" model, requires 2 to 20 stocks before calling openThirdActivity()
class StandardCombinationNextClickListener implements View.OnClickListener {
    final CreateStandardCombinationSecondActivity createStandardCombinationSecondActivity;

    StandardCombinationNextClickListener(CreateStandardCombinationSecondActivity createStandardCombinationSecondActivity) {
        this.createStandardCombinationSecondActivity = createStandardCombinationSecondActivity;
    }

    @Override
    public void onClick(View v) {
        if ("normal".equals(createStandardCombinationSecondActivity.modelType)) {
            createStandardCombinationSecondActivity.openThirdActivity();
        } else if ("standard".equals(createStandardCombinationSecondActivity.modelType)) {
            // Zero stocks gets its own toast asking the user to add stocks, before the range check
            // runs.
            if (createStandardCombinationSecondActivity.stockItems.size() == 0) {
                CommonUtil.showToast(createStandardCombinationSecondActivity.context, "请添加股票");
            } else if (createStandardCombinationSecondActivity.stockItems.size() <= 20 && createStandardCombinationSecondActivity.stockItems.size() >= 2) {
                createStandardCombinationSecondActivity.openThirdActivity();
            } else {
                CommonUtil.showToast(createStandardCombinationSecondActivity.context, "股票2~20之间");
            }
        }
    }
}

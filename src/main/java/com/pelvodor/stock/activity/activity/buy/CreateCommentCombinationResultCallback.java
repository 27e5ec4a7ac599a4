/*
 * Handles the server reply to the comment combination create request from
 * CreateCommentCombinationThirdActivity. Success shows a completion toast and opens
 * MyGroupActivity, and failure shows the error text.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;

import com.pelvodor.stock.activity.activity.my.MyGroupActivity;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

// Result callback used by CreateCommentCombinationThirdActivity
// Toasts on success ("创建完成") and navigates to MyGroupActivity; toasts the message and prints the stack trace on failure
class CreateCommentCombinationResultCallback implements ResultCallback {
    final CreateCommentCombinationThirdActivity createCommentCombinationThirdActivity;

    CreateCommentCombinationResultCallback(CreateCommentCombinationThirdActivity createCommentCombinationThirdActivity) {
        this.createCommentCombinationThirdActivity = createCommentCombinationThirdActivity;
    }

    @Override
    public boolean onResult(int statusCode, String result, String errorMessage) {
        // Any call to onResult counts as success: statusCode and errorMessage are not checked, and
        // the raw result is only logged.
        DebugLog.logVerbose("fabu----------", result);
        CommonUtil.showToast(createCommentCombinationThirdActivity.context, "创建完成");
        Intent intent = new Intent(createCommentCombinationThirdActivity.context, MyGroupActivity.class);
        // The third activity is not finished here, so it stays on the back stack under
        // MyGroupActivity.
        createCommentCombinationThirdActivity.startActivity(intent);
        return false;
    }

    @Override
    public void onFailure(int statusCode, String errorMessage, Throwable exception) {
        // The errorMessage string is shown to the user exactly as received.
        CommonUtil.showToast(createCommentCombinationThirdActivity.context, errorMessage);
        exception.printStackTrace();
    }
}

/*
 * Handles the reply to the dialog-creation request that UserSearchAdapter.createTalk sends. It
 * updates the tapped row's action icon and reports the outcome to the user with a toast.
 */
package com.pelvodor.stock.activity.adapter2;

import android.widget.ImageView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

/**
 * Code 0 marks the icon as added and shows the success toast. Any other code, and any transport
 * failure, shows a failure toast.
 */
class CreateTalkCallback implements ResultCallback {
    /**
     * Supplies the context that every toast uses.
     */
    final UserSearchAdapter adapter;
    /**
     * The row icon captured at click time; only a reply with status 0 switches it to the completed
     * image.
     */
    final ImageView iconView;

    CreateTalkCallback(UserSearchAdapter adapter, ImageView iconView) {
        this.adapter = adapter;
        this.iconView = iconView;
    }

    @Override
    public boolean onResult(int statusCode, String content, String errorMessage) {
        // The raw reply body is logged before the status is checked, including on failure.
        DebugLog.logVerbose("==========CreateTalk", content);
        if (statusCode != 0) {
            CommonUtil.showToast(adapter.context, "添加联系人失败");
            return false;
        }
        iconView.setImageResource(R.drawable.add_complete);
        CommonUtil.showToast(adapter.context, "添加联系人成功");
        return false;
    }

    @Override
    public void onFailure(int code, String msg, Throwable exception) {
        CommonUtil.showToast(adapter.context, "添加联系人失败");
    }
}

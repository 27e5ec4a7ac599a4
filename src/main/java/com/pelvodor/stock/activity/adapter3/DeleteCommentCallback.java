/*
 * Handles the server reply for removing a choice on one row of a StockChooseAdapter and mirrors
 * AddCommentCallback. On code 0 it hides the status view, shows the unfocused icon and sets the
 * row's checkStates flag back to true. Other codes and transport failures only toast the server
 * message.
 */
package com.pelvodor.stock.activity.adapter3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

class DeleteCommentCallback implements ResultCallback {
    final StockChooseAdapter adapter;
    final TextView statusView;
    final ImageView imageView;
    final int position;

    DeleteCommentCallback(StockChooseAdapter adapter, TextView statusView, ImageView imageView, int position) {
        this.adapter = adapter;
        this.statusView = statusView;
        this.imageView = imageView;
        this.position = position;
    }

    @Override
    public void onFailure(int code, String message, Throwable error) {
        CommonUtil.showToast(this.adapter.context, message);
        DebugLog.logInfo("why", error.toString());
        DebugLog.logInfo("why", "" + code);
    }

    @Override
    public boolean onResult(int code, String response, String message) {
        if(code == 0) {
            this.statusView.setVisibility(View.INVISIBLE);
            this.imageView.setImageResource(R.drawable.check_unfocus_done);
            // With the flag true again, ToggleClickListener2 sends the next tap to chooseStock, so
            // add and delete alternate for each row.
            this.adapter.checkStates.set(this.position, Boolean.valueOf(true));
            CommonUtil.showToast(this.adapter.context, "删除成功");
        } else {
            CommonUtil.showToast(this.adapter.context, message);
        }

        return false;
    }
}

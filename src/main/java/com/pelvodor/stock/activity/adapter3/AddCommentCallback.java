/*
 * Handles the server reply to a request made for one row of a StockChooseAdapter, and holds that
 * row's status view, icon and position. On code 0 it marks the row as chosen and clears the row's
 * checkStates flag. Other codes and transport failures only show the server message as a toast.
 */
package com.pelvodor.stock.activity.adapter3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

class AddCommentCallback implements ResultCallback {
    final StockChooseAdapter adapter;
    final TextView statusView;
    final ImageView imageView;
    final int position;

    AddCommentCallback(StockChooseAdapter adapter, TextView statusView, ImageView imageView, int position) {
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
            this.statusView.setVisibility(View.VISIBLE);
            this.imageView.setImageResource(R.drawable.check_focus_done);
            // Setting the flag to false makes the next tap, through ToggleClickListener2, take the
            // unchooseStock branch instead of chooseStock.
            this.adapter.checkStates.set(this.position, Boolean.valueOf(false));
            CommonUtil.showToast(this.adapter.context, "添加成功");
            DebugLog.logVerbose("==========second", response);
        } else {
            CommonUtil.showToast(this.adapter.context, message);
        }

        return false;
    }
}

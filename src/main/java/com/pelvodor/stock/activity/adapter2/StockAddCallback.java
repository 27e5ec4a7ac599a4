/*
 * Applies the result of an add-stock request from StockChooseAdapter to the tapped row. Success
 * shows the status text, switches the icon and flips the row's entry so that the next click
 * removes the stock. Any failure shows the message that came with the reply.
 */
package com.pelvodor.stock.activity.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

class StockAddCallback implements ResultCallback {
    final StockChooseAdapter adapter;
    final TextView statusText;
    final ImageView iconView;
    /**
     * An index into the adapter's checkedStates, which must still be in range when the reply
     * arrives.
     */
    final int position;

    StockAddCallback(StockChooseAdapter adapter, TextView statusText, ImageView iconView, int position) {
        this.adapter = adapter;
        this.statusText = statusText;
        this.iconView = iconView;
        this.position = position;
    }

    @Override
    public boolean onResult(int statusCode, String content, String errorMessage) {
        if (statusCode == 0) {
            this.statusText.setVisibility(View.VISIBLE);
            this.iconView.setImageResource(R.drawable.add_complete);
            // Without this, the next click on the row would send another add instead of a remove.
            adapter.checkedStates.set(position, false);
            CommonUtil.showToast(adapter.context, "添加成功");
            DebugLog.logVerbose("==========second", content);
        } else {
            // The server's errorMessage is shown to the user as it is.
            CommonUtil.showToast(adapter.context, errorMessage);
        }
        return false;
    }

    @Override
    public void onFailure(int code, String msg, Throwable exception) {
        CommonUtil.showToast(adapter.context, msg);
        // The transport failure's exception and code are written to the log after the toast.
        DebugLog.logInfo("why", exception.toString());
        DebugLog.logInfo("why", "" + code);
    }
}

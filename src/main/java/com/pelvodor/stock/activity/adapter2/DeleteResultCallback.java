/*
 * Handles the server's reply to a delete request for one StockChooseAdapter row. On status 0 it
 * hides the row's label, shows the unchecked icon, marks the row's checkedStates entry true and
 * shows a success toast. Any other status, and any transport failure, only shows a toast.
 */
package com.pelvodor.stock.activity.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

class DeleteResultCallback implements ResultCallback {
    final StockChooseAdapter adapter;
    final TextView label;
    final ImageView icon;
    final int position;

    DeleteResultCallback(StockChooseAdapter adapterArg, TextView labelArg, ImageView iconArg, int positionArg) {
        adapter = adapterArg;
        label = labelArg;
        icon = iconArg;
        position = positionArg;
    }

    @Override
    public boolean onResult(int statusCode, String statusMessage, String json) {
        if (statusCode == 0) {
            label.setVisibility(View.INVISIBLE);
            icon.setImageResource(R.drawable.circle_uncheck);
            // Here true goes with the unchecked icon, the same pairing StockToggleListener uses
            // for its flag.
            adapter.checkedStates.set(position, true);
            CommonUtil.showToast(adapter.context, "删除成功");
        } else {
            // On a non-zero status the toast text is the raw json of the reply.
            CommonUtil.showToast(adapter.context, json);
        }
        return false;
    }

    @Override
    public void onFailure(int statusCode, String body, Throwable throwable) {
        // On failure the body is shown as is; the status code and the throwable only go to the
        // log.
        CommonUtil.showToast(adapter.context, body);
        DebugLog.logInfo("why", throwable.toString());
        DebugLog.logInfo("why", statusCode+"");
    }
}

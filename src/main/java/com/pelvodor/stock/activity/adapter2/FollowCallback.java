/*
 * Applies the result of a portfolio follow request to the row that was tapped. On success it sets
 * the adapter's followed flag, shows the status text and switches the icon; a non-zero code or a
 * transport failure shows a toast instead.
 */
package com.pelvodor.stock.activity.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

class FollowCallback implements ResultCallback {
    final PortfolioChooseAdapter adapter;
    final TextView statusText;
    final ImageView iconView;

    FollowCallback(PortfolioChooseAdapter adapter, TextView statusText, ImageView iconView) {
        this.adapter = adapter;
        this.statusText = statusText;
        this.iconView = iconView;
    }

    @Override
    public boolean onResult(int statusCode, String content, String errorMessage) {
        if (statusCode == 0) {
            // This flag only records the latest outcome; the next click reads the row's statusText
            // visibility, which is set just below.
            adapter.followed = true;
            this.statusText.setVisibility(View.VISIBLE);
            this.iconView.setImageResource(R.drawable.add_complete);
            CommonUtil.showToast(adapter.context, "关注成功");
        } else {
            CommonUtil.showToast(adapter.context, "关注失败");
            // The server's error message is only logged, not shown to the user.
            DebugLog.logInfo("why", errorMessage);
        }
        return false;
    }

    @Override
    public void onFailure(int code, String msg, Throwable exception) {
        CommonUtil.showToast(adapter.context, "关注失败");
    }
}

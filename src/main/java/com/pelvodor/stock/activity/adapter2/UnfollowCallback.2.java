package com.pelvodor.stock.activity.adapter2;

import android.content.Context;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

/**
 * Handles the unfollow reply. Code 0 is treated as success.
 */
class UnfollowCallback implements ResultCallback {

    final PortfolioListAdapter owner;
    final Context context;
    final int position;
    final TextView view;

    UnfollowCallback(PortfolioListAdapter adapter, Context ctx, int pos, TextView v) {
        owner = adapter;
        context = ctx;
        position = pos;
        view = v;
    }

    @Override
    public void onFailure(int statusCode, String message, Throwable error) {
        // A network failure and a nonzero code give the same toast.
        CommonUtil.showToast(context, "取消关注失败");
        DebugLog.logInfo("why", message);
    }

    @Override
    public boolean onResult(int code, String message, String data) {
        if (code == 0) {
            // true marks the row as not followed, so the next click follows again.
            owner.followStates.set(position, true);
            CommonUtil.showToast(context, "取消关注");
            view.setBackgroundResource(R.mipmap.xjkm_ico_favorite1);
        } else {
            CommonUtil.showToast(context, "取消关注失败");
            DebugLog.logInfo("why", data);
        }
        return false;
    }
}

package com.pelvodor.stock.activity.adapter2;

import android.content.Context;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

/**
 * Handles the follow reply. Code 0 is treated as success.
 */
class FollowCallback implements ResultCallback {

    final PortfolioListAdapter owner;
    final int position;
    final Context context;
    final TextView view;

    FollowCallback(PortfolioListAdapter adapter, int pos, Context ctx, TextView v) {
        owner = adapter;
        position = pos;
        context = ctx;
        view = v;
    }

    @Override
    public void onFailure(int statusCode, String message, Throwable error) {
        // A network failure and a nonzero code give the same toast.
        CommonUtil.showToast(context, "关注失败");
        DebugLog.logInfo("why", message);
    }

    @Override
    public boolean onResult(int code, String message, String data) {
        if (code == 0) {
            // false marks the row as followed, so the next click unfollows. The view is the button
            // captured when the row was bound.
            owner.followStates.set(position, false);
            CommonUtil.showToast(context, "关注成功");
            view.setBackgroundResource(R.mipmap.xjkm_ico_favorite2);
        } else {
            CommonUtil.showToast(context, "关注失败");
            DebugLog.logInfo("why", data);
        }
        return false;
    }
}

/*
 * Handles the server's reply to PortfolioAdapter.follow for one row. Status 0 stores false in the
 * row's followStates entry and switches the button to the unsubscribe background, so the next tap
 * on that row goes to unfollow. Any other status, and any transport failure, shows a failure toast
 * and logs the body.
 */
package com.pelvodor.stock.activity.adapter2;

import android.content.Context;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

class FollowCallback2 implements ResultCallback {
    final PortfolioAdapter owner;
    final int position;
    final Context context;
    final TextView button;

    FollowCallback2(PortfolioAdapter ownerArg, int p, Context contextArg, TextView buttonArg) {
        this.owner = ownerArg;
        this.position = p;
        this.context = contextArg;
        this.button = buttonArg;
    }

    @Override
    public boolean onResult(int statusCode, String statusMessage, String json) {
        if (statusCode == 0) {
            // False means followed, because FollowClickListener calls follow only while the entry
            // is true.
            owner.followStates.set(position, false);
            CommonUtil.showToast(context, "关注成功");
            button.setBackgroundResource(R.drawable.bg_btn_unsubscribe);
        } else {
            CommonUtil.showToast(context, "关注失败");
            DebugLog.logInfo("why", json);
        }
        return false;
    }

    @Override
    public void onFailure(int statusCode, String body, Throwable throwable) {
        CommonUtil.showToast(context, "关注失败");
        DebugLog.logInfo("why", body);
    }
}

/*
 * Handles the reply to TextSpanHelper.searchUser. It parses the JSON into a user list and opens
 * the personal center for the first user. It shows a toast when no user is found or the request
 * fails.
 */
package com.pelvodor.stock.util;

import android.content.Context;
import android.content.Intent;

import com.pelvodor.stock.activity.activity.my.PersinalCenterActivity;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.MsgSearchInfo;

class UserSearchCallback implements ResultCallback{
    private final Context context;

    UserSearchCallback(TextSpanHelper outer, Context context) {
        this.outer = outer;
        this.context = context;
    }

    private final TextSpanHelper outer;

    @Override
    public void onFailure(int statusCode, String errorMsg, Throwable e) {
        CommonUtil.showToast(context, "很抱歉! 系统出错");
    }

    @Override
    public boolean onResult(int code, String data, String msg) {
        DebugLog.logVerbose("==========serachMsg", data);
        MsgSearchInfo searchInfo = com.pelvodor.stock.util.JsonTools.fromJson(data, MsgSearchInfo.class);
        // A null parse result ends the call with no toast.
        if (searchInfo != null) {
            if (searchInfo.users.size() != 0) {
                Intent intent = new Intent(context, PersinalCenterActivity.class);
                // The numeric id is passed as a string under "needed_id"; only the first user is
                // used, which matches the limit 1 request.
                intent.putExtra("needed_id", String.valueOf(searchInfo.users.get(0).id));
                context.startActivity(intent);
            } else {
                CommonUtil.showToast(context, "很抱歉! 没有找到这个股友");
            }
        }
        return false;
    }
}

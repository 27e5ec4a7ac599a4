/*
 * Fills the up/down ranking list. A code-0 reply is parsed as a JSON array, each element is
 * converted to IncreaseInfo and appended to rankItems, then the adapter is refreshed and the
 * pull-to-refresh ends. A failure only logs strMsg and ends the refresh.
 */
package com.pelvodor.stock.activity.activity.choose;

import org.json.JSONArray;
import org.json.JSONException;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.IncreaseInfo;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

/**
 * 涨幅榜/跌幅榜数据返回回调接口
 */
class UpDownDataCallback implements ResultCallback {

    final UpDownActivity activity;

    UpDownDataCallback(UpDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int errorNo, String strMsg, Throwable t) {
        DebugLog.logVerbose("===========updown", strMsg);
        activity.listView.onRefreshComplete();
    }

    @Override
    public boolean onResult(int code, String data, String msg) {
        DebugLog.logVerbose("===========updown", data);
        // Rows are added and the refresh completed only when code is 0.
        if (0 == code) {
            JSONArray array = null;
            try {
                array = new JSONArray(data);
                int size = array.length();
                IncreaseInfo upDownInfo;
                for (int i = 0; i < size; i++) {
                    // Each array element is turned back into text with String.valueOf and parsed a
                    // second time through JsonTools.
                    upDownInfo = JsonTools.fromJson(String.valueOf(array.get(i)),
                            IncreaseInfo.class);
                    activity.rankItems.add(upDownInfo);
                }
            } catch (JSONException e) {
                // A JSONException stops the loop, but rows added before it stay and the adapter is
                // still refreshed.
                e.printStackTrace();
            }
            activity.rankAdapter.notifyDataSetChanged();
            activity.listView.onRefreshComplete();
        }
        return false;
    }
}

/*
 * Stores the parsed person return data on SharpManActivity and lets the activity rebuild its view
 * through onDataLoaded. A failed request ends the pull-to-refresh.
 */
package com.pelvodor.stock.activity.activity.buy;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.TotalreturnPerson;
import com.pelvodor.stock.util.JsonTools;

class SharpManDataCallback implements ResultCallback {

    final SharpManActivity activity;

    SharpManDataCallback(SharpManActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResult(int code, String json, String msg) {

        // Exceptions from parsing or from onDataLoaded are swallowed silently, and this success
        // path does not call refreshComplete itself.
        try {

            activity.totalReturnPerson = JsonTools.fromJson(json,
                    TotalreturnPerson.class);

            activity.onDataLoaded();

        } catch (Exception e) {

        }

        return false;
    }

    @Override
    public void onFailure(int code, String msg,
                          Throwable t) {
        // On failure only refreshLayout.refreshComplete() runs. Nothing is shown to the user.
        activity.refreshLayout.refreshComplete();
    }
}

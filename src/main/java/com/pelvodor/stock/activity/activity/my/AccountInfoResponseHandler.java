package com.pelvodor.stock.activity.activity.my;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.VirtualAccountInfo;
import com.pelvodor.stock.util.JsonTools;

/**
 * Loads the virtual account and binds it to the screen.
 */
class AccountInfoResponseHandler implements ResultCallback {
    final SimulatedTradeActivity activity;

    AccountInfoResponseHandler(SimulatedTradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResult(int code, String data, String err) {
        try {
            VirtualAccountInfo info = JsonTools.fromJson(data, VirtualAccountInfo.class);
            if(info != null) {
                // bindAccountInfo runs only when both the reply and its vaccount are non-null.
                // Parse errors are swallowed.
                this.activity.accountInfo = info.getVaccount();
                if(this.activity.accountInfo == null) {
                    return false;
                }

                if(this.activity.accountInfo == null) {
                    return false;
                }

                this.activity.bindAccountInfo();
            }
        } catch (Exception ignored) {
        }

        return false;
    }

    @Override
    public void onFailure(int code, String data, Throwable error) {
    }
}

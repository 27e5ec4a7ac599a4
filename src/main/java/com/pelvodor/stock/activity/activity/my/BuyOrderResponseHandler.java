/*
 * Turns the buy order reply into a toast. When the request itself fails, the same generic failure
 * text is shown whatever the status code.
 */
package com.pelvodor.stock.activity.activity.my;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

/**
 * Handles the buy order reply. Only errCode 0 closes the screen and calls resultListener with
 * true.
 */
class BuyOrderResponseHandler implements ResultCallback {
    final SimulationBuyActivity activity;
    BuyOrderResponseHandler(SimulationBuyActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFailure(int statusCode, String response, Throwable throwable) {
        DebugLog.logVerbose("=======simulateFai", response);
        CommonUtil.showToast(activity.context, "虚拟委托失败");
    }
    
    @Override
    public boolean onResult(int errCode, String json, String msg) {
        
        DebugLog.logVerbose("=======simulateBuy", json);
        if (errCode == 0) {
            CommonUtil.showToast(activity.context, "虚拟委托成功");
            activity.finish();
            // resultListener is static on SimulationBuyActivity and is called after finish(), so
            // it must be assigned before a successful reply arrives or this line throws.
            SimulationBuyActivity.resultListener.onResult(true);
        } else {
            // Non-zero codes other than 3901 and 3902 show no message.
            if (errCode == 3901) {
                CommonUtil.showToast(activity.context, "虚拟交易价格类型不存在");
            } else if (errCode == 3902) {
                CommonUtil.showToast(activity.context, "虚拟委托失败");
            }
        }
        return false;
    }
}

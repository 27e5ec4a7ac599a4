package com.pelvodor.stock.activity.activity.my;

import org.json.JSONObject;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

/**
 * Handles the sell order reply. Success closes the screen without calling resultListener.
 */
class SellOrderResponseHandler implements ResultCallback {
    final SimulationBuyActivity activity;
    SellOrderResponseHandler(SimulationBuyActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFailure(int statusCode, String response, Throwable throwable) {
        DebugLog.logVerbose("=======simulateFai", response);
        JSONObject jo = null;
        try {
            // On failure the body is read as JSON with an integer "code". A missing body, or one
            // that is not such JSON, prints a stack trace and shows a generic failure message.
            jo = new JSONObject(response);
            int errCode = jo.getInt("code");
            if (errCode == 3901) {
                CommonUtil.showToast(activity.context, "虚拟委托类型不正确");
            } else if (errCode == 3902) {
                CommonUtil.showToast(activity.context, "虚拟委托失败");
            } else if (errCode == 3903) {
                CommonUtil.showToast(activity.context, "证券不正确");
            } else {
                // Any unlisted code shows the raw response text.
                CommonUtil.showToast(activity.context, response);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.showToast(activity.context, "虚拟委托失败");
        }
    }
    
    @Override
    public boolean onResult(int errCode, String json, String msg) {
        DebugLog.logVerbose("=======simulateBuy", json);
        if (errCode == 0) {
            CommonUtil.showToast(activity.context, "虚拟委托成功");
            activity.finish();
        } else {
            // Unlisted error codes show no message on this path.
            if (errCode == 3901) {
                CommonUtil.showToast(activity.context, "虚拟委托类型不正确");
            } else if (errCode == 3902) {
                CommonUtil.showToast(activity.context, "虚拟委托失败");
            } else if (errCode == 3903) {
                CommonUtil.showToast(activity.context, "证券不正确");
            }
        }
        return false;
    }
}

package com.pelvodor.stock.activity.activity.buy;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

class SimulateBuyCallback implements ResultCallback {
    final CombinationTeamBuyActivity activity;

    SimulateBuyCallback(CombinationTeamBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable error) {
        DebugLog.logVerbose("=======simulateFai", content);
    }

    /**
     * Flag 0 toasts success and closes the screen. 3902 (the order refused) keeps the screen
     * open; 3901 reports an unknown price type; other flags stay silent.
     */
    @Override
    public boolean onResult(int flag, String entity, String msg) {
        DebugLog.logVerbose("=======simulateBuy", entity);

        if (flag == 0) {
            CommonUtil.showToast(activity.context, "虚拟委托成功");
            activity.finish();
        } else if (flag == 3901) {
            CommonUtil.showToast(activity.context, "虚拟交易价格类型不存在");
        } else if (flag == 3902) {
            CommonUtil.showToast(activity.context, "虚拟委托失败");
        }
        return false;
    }
}

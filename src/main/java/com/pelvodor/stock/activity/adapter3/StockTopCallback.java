/*
 * Maps the result codes of a stock top request to toasts. Only code 0 also notifies the static
 * pinResultListener of StockOptionalAdapter.
 */
package com.pelvodor.stock.activity.adapter3;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;

class StockTopCallback implements ResultCallback {
    final StockOptionalAdapter adapter;

    StockTopCallback(StockOptionalAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFailure(int code, String message, Throwable error) {
    }

    @Override
    public boolean onResult(int code, String response, String message) {
        // Codes other than -1, 0, 1001, 2512 and 3001 show no toast, and every path returns false.
        if(code == -1) {
            CommonUtil.showToast(this.adapter.context, "choose.stock.top.not");
        } else if(code == 0) {
            CommonUtil.showToast(this.adapter.context, "自选股票置顶成功");
            // pinResultListener must be set first, or a success throws NullPointerException after
            // the toast.
            StockOptionalAdapter.pinResultListener.onStockPinResult(true);
        } else if(code == 1001) {
            CommonUtil.showToast(this.adapter.context, "用户不存在");
        } else if(code == 2512) {
            CommonUtil.showToast(this.adapter.context, "该股票未自选");
        } else if(code == 3001) {
            CommonUtil.showToast(this.adapter.context, "未找到该证券");
        }

        return false;
    }
}

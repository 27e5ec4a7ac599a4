/*
 * Loads a stock group reply into the choose screen. It parses AddRecommendGroup, appends every
 * stock id to stockCodes and hands the stock list to the stock adapter. On failure it prints the
 * stack trace and shows strMsg as a toast.
 */
package com.pelvodor.stock.activity.activity.choose;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.AddRecommendGroup;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.JsonTools;

class ChooseStockGroupCallback implements ResultCallback {

    final ChooseActivity activity;

    ChooseStockGroupCallback(ChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int errorNo, String strMsg, Throwable t) {
        t.printStackTrace();
        CommonUtil.showToast(activity.context, strMsg);
    }

    @Override
    public boolean onResult(int code, String data, String msg) {
        AddRecommendGroup contentBean = JsonTools.fromJson(data,
                AddRecommendGroup.class);
        // stockCodes is not cleared here, so repeated replies add ids after those already held.
        int length = contentBean.stocks.size();
        for (int i = 0; i < length; i++) {
            activity.stockCodes.add(Integer.valueOf(contentBean.stocks.get(i).id));
        }
        activity.stockAdapter.setItems(contentBean.stocks);
        return false;
    }
}

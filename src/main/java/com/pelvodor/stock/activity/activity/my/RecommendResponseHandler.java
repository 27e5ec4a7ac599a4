package com.pelvodor.stock.activity.activity.my;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.AddRecommendGroup;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.JsonTools;

/**
 * Fills the stock list from a group reply.
 */
class RecommendResponseHandler implements ResultCallback {
    final SimulateBuyActivity activity;

    RecommendResponseHandler(SimulateBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResult(int code, String data, String err) {
        // Once a key is typed the list holds its search, which a late reply here must not replace.
        if(this.activity.searchInput.getText().toString().trim().length() != 0) {
            return false;
        }
        AddRecommendGroup group = JsonTools.fromJson(data, AddRecommendGroup.class);
        // This replaces the whole list with group.stocks. The result code and err are not checked.
        this.activity.stockAdapter.setItems(group.stocks);
        return false;
    }

    @Override
    public void onFailure(int code, String errorInfo, Throwable throwable) {
        // throwable must be non-null.
        throwable.printStackTrace();
        CommonUtil.showToast(this.activity.context, errorInfo);
    }
}

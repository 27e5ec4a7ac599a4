/*
 * Handles the reply to the DELETE sent by ChooseStockFragment.cancelAttention. On success it shows
 * a toast, restarts the refresh timer at 10 seconds and reloads the list so the removed stock
 * disappears. A failure shows the error text.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;

class CancelAttentionCallback implements ResultCallback {

    final ChooseStockFragment fragment;

    CancelAttentionCallback(ChooseStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int resultCode, String errorText, Throwable exception) {
        CommonUtil.showToast(fragment.context, errorText);
    }

    @Override
    public boolean onResult(int resultCode, String data, String message) {
        if (resultCode == 0) {
            CommonUtil.showToast(fragment.context, "取消关注");
            // Removing first keeps a single pending refreshTask.
            fragment.handler.removeCallbacks(fragment.refreshTask);
            fragment.handler.postDelayed(fragment.refreshTask, 10000);

            fragment.loadStocks(fragment.requestSize, fragment.offset);

        }
        return false;
    }
}

/*
 * On pull-to-refresh, empties the four price-center lists and then requests each of them again.
 */
package com.pelvodor.stock.activity.activity.buy;

class PriceCenterRefreshHandler extends in.srain.cube.views.ptr.PtrDefaultHandler {
    final PriceCenterActivity activity;

    PriceCenterRefreshHandler(PriceCenterActivity actvity) {
        this.activity = actvity;
    }

    @Override
    public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        // 清空全部
        activity.plates.clear();
        // Clearing first matters because the response callbacks append rows, so skipping it would
        // duplicate every list.
        activity.orderOneStocks.clear();
        activity.orderTwoStocks.clear();
        activity.newShares.clear();
        // 重新请求
        activity.loadSectionRanking(30, 0, 1);
        // Each stock ranking gets its own list, the same one cleared above.
        activity.loadStockRanking(5, 0, 1, activity.orderOneStocks);
        activity.loadStockRanking(5, 0, 2, activity.orderTwoStocks);
        activity.loadNewShares(5, 0);
    }
}

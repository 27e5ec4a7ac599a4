/*
 * Pull-to-refresh handler: a pull calls loadAll on the trade activity it was built with, and
 * PositionResponseHandler later ends the refresh through refreshComplete.
 */
package com.pelvodor.stock.activity.activity.my;

/**
 * Reloads all trade screen data through loadAll.
 */
class RefreshHandler extends in.srain.cube.views.ptr.PtrDefaultHandler {
    final SimulatedTradeActivity activity;

    RefreshHandler(SimulatedTradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        this.activity.loadAll();
    }
}

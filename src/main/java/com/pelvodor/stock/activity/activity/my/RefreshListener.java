package com.pelvodor.stock.activity.activity.my;

/**
 * Reloads all trade screen data through loadAll.
 */
class RefreshListener extends in.srain.cube.views.ptr.d {
    final SimulatedTradeActivity activity;

    RefreshListener(SimulatedTradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(in.srain.cube.views.ptr.e frame) {
        this.activity.loadAll();
    }
}

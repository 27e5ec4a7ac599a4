/*
 * Connects the pull-to-refresh frame to the history screen: starting a refresh calls reload, and
 * HistoryTradeCallback ends the refresh when a request fails.
 */
package com.pelvodor.stock.activity.activity.my;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class HistoryRefreshHandler implements PtrHandler {
    final SimulationTradeHistoryTradeActivity activity;
    HistoryRefreshHandler(SimulationTradeHistoryTradeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.reload();
    }
    
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The activity's listView is checked instead of the content view passed in, so a pull is
        // allowed only while that list sits at its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.listView, header);
    }
}

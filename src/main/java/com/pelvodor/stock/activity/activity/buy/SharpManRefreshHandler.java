/*
 * Connects the pull-to-refresh frame to SharpManActivity. A pull calls activity.refresh(), and it
 * is allowed only while the list view can still be pulled down from its top.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class SharpManRefreshHandler implements PtrHandler {

    final SharpManActivity activity;

    SharpManRefreshHandler(SharpManActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.refresh();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The check uses the activity's list view rather than the content view the frame passes
        // in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.listView, header);
    }
}

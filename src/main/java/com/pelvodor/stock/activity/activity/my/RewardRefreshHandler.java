/*
 * On pull-to-refresh, empties the current reward list, sets initialLoad so that RewardLoadCallback
 * replaces the items rather than appending, and requests the first page at offset 0.
 */
package com.pelvodor.stock.activity.activity.my;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class RewardRefreshHandler extends PtrDefaultHandler {
    final MyrewardActivity activity;

    RewardRefreshHandler(MyrewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        this.activity.rewardList.clear();
        this.activity.initialLoad = true;
        this.activity.pageOffset = 0;
        this.activity.loadRewards(this.activity.pageSize, this.activity.pageOffset);
    }
}

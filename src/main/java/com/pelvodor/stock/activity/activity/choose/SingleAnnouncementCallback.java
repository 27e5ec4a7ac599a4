/*
 * Appends the announcements from a stock detail reply to the activity's announceList, then
 * reapplies the selected tab's list type on tabAdapter. Both success and failure end the ptrFrame
 * refresh.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.util.Log;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.SingleAnnouncement;
import com.pelvodor.stock.util.JsonTools;

class SingleAnnouncementCallback implements ResultCallback {

    final SingleStockActivity activity;

    SingleAnnouncementCallback(SingleStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int errorNo, String strMsg, Throwable t) {
        activity.ptrFrame.refreshComplete();
    }

    @Override
    public boolean onResult(int code, String data, String msg) {
        Log.i("=========announce", data);
        SingleAnnouncement announcement = JsonTools.fromJson(data,
                SingleAnnouncement.class);
        // Items are added after those already held; nothing here clears announceList.
        activity.announceList.addAll(announcement.announce);
        activity.tabAdapter.setListType(activity.selectedTab, activity.selectedItemView);
        activity.ptrFrame.refreshComplete();
        return false;
    }
}

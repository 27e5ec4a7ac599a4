/*
 * Handles the reply to EventActivity's event request. On success it parses a NewbieToptic and
 * replaces the adapter's rows; failures are only logged.
 */
package com.pelvodor.stock.activity.activity.my;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.NewbieToptic;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

/**
 * Fills the event list from one page of topics.
 */
class EventListCallback implements ResultCallback {

    final EventActivity activity;

    EventListCallback(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable error) {
        DebugLog.logInfo("event---failure", response);
    }

    @Override
    public boolean onResult(int statusCode, String responseString, String des) {
        DebugLog.logInfo("event---success", responseString);
        NewbieToptic events = JsonTools.fromJson(responseString, NewbieToptic.class);
        // statusCode 0 counts as success. A null parse result or missing topics leave the list and
        // its footer unchanged.
        if (statusCode == 0 && events != null && events.topics != null) {
            // Footer state 0 shows the empty text, 4 hides the footer.
            activity.adapter.setFooterState(events.topics.size() == 0 ? 0 : 4);
            activity.adapter.setItems(events.topics);
        }
        // Returns false in every case.
        return false;
    }
}

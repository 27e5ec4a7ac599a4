/*
 * Refills FindStockFriendCommentActivity's user list from the reply to a user search and hands
 * that list to the list adapter.
 */
package com.pelvodor.stock.activity.activity.buy;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.MsgSearchInfo;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

// Search result callback in FindStockFriendCommentActivity
// Parses the MsgSearchInfo JSON response and updates the user list for display
class FindStockFriendSearchCallback implements ResultCallback {
    final FindStockFriendCommentActivity findStockFriendCommentActivity;

    FindStockFriendSearchCallback(FindStockFriendCommentActivity findStockFriendCommentActivity) {
        this.findStockFriendCommentActivity = findStockFriendCommentActivity;
    }

    /**
     * A failed search leaves the list and adapter as they were, and no message is shown.
     */
    @Override
    public void onFailure(int statusCode, String errorMessage, Throwable exception) {

    }

    @Override
    public boolean onResult(int statusCode, String result, String errorMessage) {
        DebugLog.logVerbose("==========serachMsg", result);
        // The list is cleared before parsing, so a reply that fails to parse or has no users array
        // leaves an empty list on screen.
        findStockFriendCommentActivity.users.clear();
        MsgSearchInfo msgSearchInfo = JsonTools.fromJson(result, MsgSearchInfo.class);
        if (msgSearchInfo != null && msgSearchInfo.users != null) {
            findStockFriendCommentActivity.users.addAll(msgSearchInfo.users);
        }

        // The adapter receives the same list object each time, after it has been refilled.
        findStockFriendCommentActivity.userAdapter.setUsers(findStockFriendCommentActivity.users);
        return false;
    }
}

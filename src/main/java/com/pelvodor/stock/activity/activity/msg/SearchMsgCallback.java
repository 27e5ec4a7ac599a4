/*
 * Shows a user search reply in FindMechanismActivity. It installs a new MessageSearchAdapter,
 * switches listMode to "two" so FindMechanismItemClickListener reads userResults, and replaces
 * userResults with the parsed users. The same body is then read as MyAttentionInfo to refresh
 * attentionItems.
 */
package com.pelvodor.stock.activity.activity.msg;

import com.pelvodor.stock.activity.groupmessage.MessageSearchAdapter;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.MsgSearchInfo;
import com.pelvodor.stock.model.MyAttentionInfo;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

class SearchMsgCallback implements ResultCallback {

    final FindMechanismActivity activity;

    SearchMsgCallback(FindMechanismActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable err) {

    }

    @Override
    public boolean onResult(int statusCode, String content, String error) {
        DebugLog.logVerbose("==========serachMsg", content);

        // A new adapter built from activity.mode is set on listView on each reply, before the
        // results arrive, so the list shows only this reply's users.
        activity.userAdapter = new MessageSearchAdapter(activity.context, activity.mode);
        activity.listView.setAdapter(activity.userAdapter);
        activity.userResults.clear();
        activity.listMode = "two";
        activity.searchResult = JsonTools.fromJson(content, MsgSearchInfo.class);
        // When the body does not parse, userResults stays empty from the clear above, and the
        // adapter is given an empty list.
        if (activity.searchResult != null) {
            activity.userResults.addAll(activity.searchResult.users);
        }
        activity.userAdapter.setUsers(activity.userResults);

        // The same body is also parsed as MyAttentionInfo and replaces attentionItems, so
        // overlapping replies don't pile up. This needs attentionAdapter to exist already.
        if (content != null) {
            DebugLog.logVerbose("==========attention", content);
            activity.attentionInfo = JsonTools.fromJson(content, MyAttentionInfo.class);
            if (activity.attentionInfo != null) {
                activity.attentionItems.clear();
                activity.attentionItems.addAll(activity.attentionInfo.items);

                activity.attentionAdapter.notifyDataSetChanged();
            }
        }
        return false;
    }
}

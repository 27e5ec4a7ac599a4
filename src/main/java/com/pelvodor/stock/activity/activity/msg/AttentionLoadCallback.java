/*
 * Fills FindMechanismActivity's list with the accounts the user follows. On a successful reply it
 * installs a fresh AttentionAdapter over attentionItems and sets listMode to "one", so
 * FindMechanismItemClickListener reads attentionItems. It then appends the parsed items.
 */
package com.pelvodor.stock.activity.activity.msg;

import com.pelvodor.stock.activity.groupmessage.AttentionAdapter;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.MyAttentionInfo;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

class AttentionLoadCallback implements ResultCallback {

    final FindMechanismActivity activity;

    AttentionLoadCallback(FindMechanismActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String responseString,
                          Throwable err) {
        DebugLog.logInfo("failure--getAtteention", responseString);
        DebugLog.logInfo("failure--getAtteention", err.toString());
    }

    @Override
    public boolean onResult(int statusCode,String content, String error) {
        // Both status 0 and a non-null body are required; any other reply leaves the old adapter,
        // mode and items untouched.
        if (statusCode == 0 && content != null) {
            activity.attentionAdapter = new AttentionAdapter(
                    activity.context, activity.attentionItems);
            activity.listView.setAdapter(activity.attentionAdapter);

            DebugLog.logVerbose("==========attention", content);
            activity.listMode = "one";
            activity.attentionInfo = JsonTools.fromJson(content, MyAttentionInfo.class);

            if (activity.attentionInfo != null) {
                // Items are appended, not replaced. FindMechanismResetListener clears the list
                // before calling loadAttention so that repeated loads do not duplicate rows.
                activity.attentionItems.addAll(activity.attentionInfo.items);
                activity.attentionAdapter.notifyDataSetChanged();
            }
        }
        return false;
    }
}

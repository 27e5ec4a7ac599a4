/*
 * Handles the contact list reply for the Msg tab. It parses the JSON into QueryContactInfo,
 * replaces the fragment's members and the matching list of avatar ids, then refreshes the adapter.
 * A failure shows the response text as a toast.
 */
package com.pelvodor.stock.activity.fragment;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.QueryContactInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

class MemberListResponseHandler implements ResultCallback {
    final MsgFragment fragment;

    MemberListResponseHandler(MsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int statusCode, String responseData, Throwable throwable) {
        CommonUtil.showToast(fragment.context, responseData);
    }

    @Override
    public boolean onResult(int statusCode, String responseData, String errorMsg) {
        DebugLog.logVerbose("==========QueryContact", responseData);
        QueryContactInfo info = JsonTools.fromJson(responseData, QueryContactInfo.class);
        // When fromJson gives null, the members and ids already shown stay as they are and nothing
        // is redrawn.
        if (info != null) {
            // members and iconIds (the avatar of each row) are both refilled from this reply.
            fragment.members.clear();
            fragment.iconIds.clear();
            fragment.members.addAll(info.members);
            // One id is added per member in the same order, so iconIds stays the same length as
            // members and index i always belongs to member i.
            for (int i = 0; i < info.members.size(); i++) {
                if(info.members.get(i).icon!=null) {
                    fragment.iconIds.add(info.members.get(i).icon.id);
                } else {
                    // A member with no icon gets the literal string "null", which keeps the two
                    // lists aligned.
                    fragment.iconIds.add("null");
                }
            }
            fragment.adapter.notifyDataSetChanged();
        }
        return false;
    }
}

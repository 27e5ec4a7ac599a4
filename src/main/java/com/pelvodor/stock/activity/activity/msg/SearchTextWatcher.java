/*
 * Runs a user search on FindMechanismActivity each time the search text changes. It shows the tabs
 * and list, swaps the icons and clears the highlight from all five tabs. It then empties
 * attentionItems and calls searchUsers with the new text.
 */
package com.pelvodor.stock.activity.activity.msg;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.pelvodor.stock.R;

public class SearchTextWatcher implements TextWatcher {
    final FindMechanismActivity activity;

    public SearchTextWatcher(FindMechanismActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        activity.tabContainer.setVisibility(View.VISIBLE);
        activity.listView.setVisibility(View.VISIBLE);
        activity.iconPrimary.setVisibility(View.VISIBLE);
        activity.iconTertiary.setVisibility(View.GONE);
        // Every keystroke resets each tab to no background and white text, so no tab stays
        // highlighted while results come from a free-text search.
        activity.tabBroker.setBackground(null);
        activity.tabPrivate.setBackground(null);
        activity.tabBank.setBackground(null);
        activity.tabFuture.setBackground(null);
        activity.tabPublic.setBackground(null);
        activity.tabBroker.setTextColor(activity.getResources().getColor(R.color.text_color_white));
        activity.tabPrivate.setTextColor(activity.getResources().getColor(R.color.text_color_white));
        activity.tabBank.setTextColor(activity.getResources().getColor(R.color.text_color_white));
        activity.tabFuture.setTextColor(activity.getResources().getColor(R.color.text_color_white));
        activity.tabPublic.setTextColor(activity.getResources().getColor(R.color.text_color_white));
        // attentionItems is cleared here, before the request, and SearchMsgCallback fills it again
        // from the reply. Empty text also triggers a search, with an empty string.
        activity.attentionItems.clear();
        activity.searchUsers(s.toString());
    }
}

/*
 * Resets FindMechanismActivity to its followed-accounts view. It clears the search box, hides the
 * tabs, empties both result lists and reloads the followed accounts through loadAttention.
 */
package com.pelvodor.stock.activity.activity.msg;

import android.view.View;

class FindMechanismResetListener implements View.OnClickListener{
    final FindMechanismActivity activity;

    FindMechanismResetListener(FindMechanismActivity activity){
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.searchEdit.setText("");
        activity.tabContainer.setVisibility(View.GONE);
        activity.listView.setVisibility(View.VISIBLE);
        activity.iconTertiary.setVisibility(View.VISIBLE);
        activity.iconPrimary.setVisibility(View.GONE);
        // Clearing must happen before loadAttention, because AttentionLoadCallback appends to
        // attentionItems.
        activity.attentionItems.clear();
        activity.userResults.clear();
        activity.loadAttention();
    }
}

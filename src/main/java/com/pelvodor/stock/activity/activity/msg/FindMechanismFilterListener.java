/*
 * Opens the filter view of FindMechanismActivity. It shows the tab strip and list and swaps the
 * tertiary icon for the primary one, the reverse of what FindMechanismResetListener does.
 */
package com.pelvodor.stock.activity.activity.msg;

import android.view.View;

class FindMechanismFilterListener implements  View.OnClickListener {
    final FindMechanismActivity activity;

    FindMechanismFilterListener(FindMechanismActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabContainer.setVisibility(View.VISIBLE);
        activity.listView.setVisibility(View.VISIBLE);
        activity.iconPrimary.setVisibility(View.VISIBLE);
        activity.iconTertiary.setVisibility(View.GONE);
    }
}

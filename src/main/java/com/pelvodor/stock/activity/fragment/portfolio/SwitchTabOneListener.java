/*
 * Handles a tap on organTab by highlighting it, hiding comboIndicator and switching the shared
 * list view to incomeAdapter with listMode 1, the mode in which LoadMoreClickListener pages
 * through userOffset. It then clears incomeUsers and requests the first 10 user recommendations
 * from offset 0.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import android.view.View;
import com.pelvodor.stock.R;

class SwitchTabOneListener implements View.OnClickListener {
    final RecommendFragment fragment;

    SwitchTabOneListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.organTab.setTextColor(fragment.getResources().getColor(R.color.red));
        fragment.organIndicator.setVisibility(View.VISIBLE);
        fragment.comboTab.setTextColor(fragment.getResources().getColor(R.color.text_color));
        fragment.comboIndicator.setVisibility(View.GONE);
        fragment.organListView.setAdapter(fragment.incomeAdapter);
        fragment.listMode = "1";
        // The offset and list are reset before the request, so the response starts a fresh list
        // instead of adding to rows from an earlier session.
        fragment.userOffset = 0;
        fragment.incomeUsers.clear();
        fragment.loadPersonRecommend(10, fragment.userOffset);
    }
}

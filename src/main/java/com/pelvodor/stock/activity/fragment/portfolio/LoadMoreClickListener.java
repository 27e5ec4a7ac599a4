package com.pelvodor.stock.activity.fragment.portfolio;

import android.view.View;

/**
 * Requests the next page of ten for the tab that listMode selects. Any mode other than "0" or "1"
 * does nothing.
 */
class LoadMoreClickListener implements View.OnClickListener {
    final RecommendFragment fragment;

    LoadMoreClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if ("0".equals(fragment.listMode)) {
            if (fragment.organInfo != null) {
                fragment.organOffset += 10;
                // The offset has already been advanced. Once it reaches the reported count, a toast
                // is shown after one second and no request is sent. For example, with count 25,
                // offset 20 still loads but offset 30 stops.
                if (fragment.organOffset >= fragment.organInfo.paged.count) {
                    fragment.organListView.postDelayed(new NoMoreInstitutionsTask(this), 1000);
                } else {
                    fragment.loadPortfolios(10, fragment.organOffset);
                }
            }
        } else if ("1".equals(fragment.listMode)) {
            if (fragment.incomeInfo != null) {
                fragment.userOffset += 10;
                if (fragment.userOffset >= fragment.incomeInfo.paged.count) {
                    fragment.organListView.postDelayed(new NoMoreDataTask(this), 1000);
                } else {
                    fragment.loadPersonRecommend(10, fragment.userOffset);
                }
            }
        }
    }
}

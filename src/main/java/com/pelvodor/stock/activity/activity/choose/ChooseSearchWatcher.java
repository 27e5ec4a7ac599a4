/*
 * Reruns the choose screen's search on every text change with the full current text. It calls
 * searchStocks for searchType 1 and searchPortfolios for 0, after resetting pageSize to
 * currentLimit. Other searchType values send nothing.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入搜索俩率
 */
public class ChooseSearchWatcher implements TextWatcher {

    final ChooseActivity activity;

    public ChooseSearchWatcher(ChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //判断搜索类型
        if (activity.searchType == 1) {
            // Resetting pageSize drops any rows added by scrolling, so each new query starts again
            // at one page.
            activity.pageSize = activity.currentLimit;
            activity.searchStocks(s.toString(), activity.pageSize, activity.initialOffset);
        } else if (activity.searchType == 0) {
            activity.pageSize = activity.currentLimit;
            activity.searchPortfolios(s.toString(), activity.pageSize, activity.initialOffset);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

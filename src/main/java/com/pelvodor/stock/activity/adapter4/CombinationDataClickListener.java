/*
 * Forwards a click on a comment name to sharePortfolio on the adapter's context, which must be a
 * CombinationDataActivity or the cast fails.
 */
package com.pelvodor.stock.activity.adapter4;

import android.view.View;

import com.pelvodor.stock.activity.activity.buy.CombinationDataActivity;

class CombinationDataClickListener implements View.OnClickListener{
    final CommentAdapter adapter;

    CombinationDataClickListener(CommentAdapter adapter){

        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ((CombinationDataActivity)adapter.context).sharePortfolio();
    }
}

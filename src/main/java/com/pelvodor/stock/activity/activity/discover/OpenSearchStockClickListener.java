/*
 * Click handler that starts SearchStockActivity from PublishTopicActivity with a bare intent.
 * Nothing is passed, and plain startActivity is used, so no result comes back through this path.
 */
package com.pelvodor.stock.activity.activity.discover;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.buy.SearchStockActivity;

class OpenSearchStockClickListener implements View.OnClickListener {

    final PublishTopicActivity activity;

    OpenSearchStockClickListener(PublishTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SearchStockActivity.class);
        activity.startActivity(intent);
    }
}

/*
 * When the list asks for more rows, it posts a LoadMoreTask on loadMoreContainer one second later,
 * and that task fetches the next page.
 */
package com.pelvodor.stock.activity.activity.choose;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;

class LoadMoreListener implements LoadMoreHandler {

    final SingleStockActivity activity;

    LoadMoreListener(SingleStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {

        activity.loadMoreContainer.postDelayed(new LoadMoreTask(this), 1000);
    }
}

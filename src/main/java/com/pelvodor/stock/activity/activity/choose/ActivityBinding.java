/*
 * Wraps a SingleStockActivity reference under the CommentItemMarker type and adds no behavior
 * beyond holding it.
 */
package com.pelvodor.stock.activity.activity.choose;

import com.pelvodor.stock.activity.adapter3.CommentItemMarker;

class ActivityBinding implements CommentItemMarker{

    private final SingleStockActivity activity;

    ActivityBinding(SingleStockActivity activity) {
        this.activity = activity;
    }
}

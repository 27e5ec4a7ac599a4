package com.pelvodor.stock.activity.adapter4;

import android.content.Context;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.FixedRowsAdapter;

/**
 * Order rows of the stock game detail screen. It has no backing data: every row is the layout as
 * inflated.
 */
public class StockGameItemAdapter extends FixedRowsAdapter {

    public StockGameItemAdapter(Context context) {
        super(context, R.layout.item_stock_game_order, 10);
    }

    @Override
    protected Object newHolder() {
        return new PlaceholderHolder();
    }
}

package com.pelvodor.stock.activity.adapter4;

import android.content.Context;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.FixedRowsAdapter;

/**
 * Stock rows of the personal center's second tab. It has no backing data: every row is the layout
 * as inflated.
 */
public class StockListAdapter extends FixedRowsAdapter {

    public StockListAdapter(Context context) {
        super(context, R.layout.item_stock_list, 5);
    }

    @Override
    protected Object newHolder() {
        return new PlaceholderHolder();
    }
}

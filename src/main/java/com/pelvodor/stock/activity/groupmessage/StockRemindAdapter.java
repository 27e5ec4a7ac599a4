package com.pelvodor.stock.activity.groupmessage;

import android.content.Context;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.FixedRowsAdapter;

/**
 * Stock price reminder rows with no backing data: every row shows the layout's own text.
 */
public class StockRemindAdapter extends FixedRowsAdapter {

    public StockRemindAdapter(Context context) {
        super(context, R.layout.item_stock_remind, 3);
    }
}

package com.pelvodor.stock.activity.adapter2;

import android.content.Context;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.FixedRowsAdapter;

/**
 * Rows of the portfolio buy screen. It has no backing data: every row is the layout as inflated.
 */
public class CombinationBuyAdapter extends FixedRowsAdapter {

    public CombinationBuyAdapter(Context context) {
        super(context, R.layout.item_combination_buy, 3);
    }

    @Override
    protected Object newHolder() {
        return new Placeholder();
    }
}

package com.pelvodor.stock.activity.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelvodor.stock.R;

/**
 * Rows of the portfolio buy screen. It has no backing data: every row is the layout as inflated.
 */
public class CombinationBuyAdapter extends BaseAdapter {

    private Context context;

    public CombinationBuyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Always three rows.
        return 3;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_combination_buy, null);
            convertView.setTag(new Placeholder());
        }
        return convertView;
    }
}

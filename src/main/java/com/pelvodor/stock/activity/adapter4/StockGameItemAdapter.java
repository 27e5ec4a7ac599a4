package com.pelvodor.stock.activity.adapter4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelvodor.stock.R;

/**
 * Order rows of the stock game detail screen. It has no backing data: every row is the layout as
 * inflated.
 */
public class StockGameItemAdapter extends BaseAdapter {

    private Context context;

    public StockGameItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Always ten rows.
        return 10;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_stock_game_order, null);
            convertView.setTag(new PlaceholderHolder());
        }
        return convertView;
    }
}

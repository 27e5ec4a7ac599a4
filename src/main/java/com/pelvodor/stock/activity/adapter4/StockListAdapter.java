package com.pelvodor.stock.activity.adapter4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelvodor.stock.R;

/**
 * Stock rows of the personal center's second tab. It has no backing data: every row is the layout
 * as inflated.
 */
public class StockListAdapter extends BaseAdapter {

    private Context context;

    public StockListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Always five rows.
        return 5;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_stock_list, null);
            convertView.setTag(new PlaceholderHolder());
        }
        return convertView;
    }
}

package com.pelvodor.stock.activity.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list with no backing data: a fixed number of rows, each its layout as inflated.
 */
public class FixedRowsAdapter extends BaseAdapter {

    private final Context context;
    private final int layout;
    private final int count;

    public FixedRowsAdapter(Context context, int layout, int count) {
        this.context = context;
        this.layout = layout;
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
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
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
            convertView.setTag(newHolder());
        }
        return convertView;
    }

    /** The tag a new row carries; none unless a subclass gives one. */
    protected Object newHolder() {
        return null;
    }
}

/*
 * Abstract list adapter over DetailInfo rows that keeps its list non-null and leaves getView to
 * subclasses. Subclasses build each row with inflater and may format numbers through the shared
 * NumberFormatter instance.
 */
package com.pelvodor.stock.activity.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.pelvodor.stock.model.DetailInfo;
import com.pelvodor.stock.util.NumberFormatter;

import java.util.ArrayList;

public abstract class DetailInfoAdapter extends BaseAdapter
{

    protected ArrayList<DetailInfo> details;

    protected LayoutInflater inflater;

    protected Context context;

    public DetailInfoAdapter(ArrayList<DetailInfo> details, Context context)
    {
        super();
        // A null list becomes an empty one, so getCount returns 0 and nothing throws.
        this.details = details == null ? new ArrayList<DetailInfo>() : details;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    protected NumberFormatter getNumberFormatter()
    {
        return NumberFormatter.getInstance();
    }

    public void setDetails(ArrayList<DetailInfo> details)
    {
        this.details = details == null ? new ArrayList<DetailInfo>() : details;
        // Tells the attached list to redraw with the new rows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return details == null ? 0 : details.size();
    }

    @Override
    public Object getItem(int i)
    {
        // An index outside the list throws, so callers should stay below getCount.
        return details.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // The row position doubles as its id, so ids are not stable across data changes.
        return i;
    }
}

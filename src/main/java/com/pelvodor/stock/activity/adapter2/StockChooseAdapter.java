/*
 * Lists stocks from a search result, each with an icon that adds the stock to, or removes it from,
 * the signed-in user's chosen list. getView binds each row from the stock's choosed value and
 * writes the matching state into checkedStates at that position. StockClickListener reads that
 * entry on a click and calls addStock or removeStock. The callbacks for those requests update the
 * row's views, and a successful add also flips the entry. ids supplies the request id for each
 * position.
 */
package com.pelvodor.stock.activity.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.AllSearchInfo;
import com.pelvodor.stock.util.DebugLog;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class StockChooseAdapter extends BaseAdapter {
    Context context;
    private ArrayList<AllSearchInfo.getStocks> stocks;
    /**
     * Runs parallel to stocks by position: a click on row n sends ids.get(n), so the list needs at
     * least as many entries as there are rows.
     */
    List<Integer> ids;
    /**
     * Mirrors the state of the last row bound, not of any particular row.
     */
    public boolean checked = true;
    /**
     * One entry per row, set when the row is bound. true means a click adds the stock; false means
     * a click removes it.
     */
    List<Boolean> checkedStates;

    public StockChooseAdapter(Context context, ArrayList<AllSearchInfo.getStocks> stocks, List<Integer> ids) {
        this.context = context;
        this.stocks = stocks;
        this.ids = ids;
        this.checkedStates = new ArrayList<>();

    }

    /**
     * Returns before building any request when no user is cached.
     */
    public void addStock(int id, int position, TextView statusText, ImageView iconView) {
        if (MyApplication.cachedUserInfo == null)
            return;//未登录
        RequestParams p = new RequestParams();
        p.put("stock_id", id);
        // The position travels with the callback so that a successful add can update this row's
        // entry.
        new ApiClient(context).post("/choose/stock/user", p, new StockAddCallback(this, statusText, iconView, position));
    }

    /**
     * Also requires a cached user. It sends deleteWithHeaders on the same path that addStock posts
     * to.
     */
    public void removeStock(int id, int pos, TextView label, ImageView icon) {
        if (MyApplication.cachedUserInfo == null)
            return;

        RequestParams p = new RequestParams();
        p.put("stock_id", id);
        ApiClient client = new ApiClient(context);

        client.deleteWithHeaders("/choose/stock/user", p, new DeleteResultCallback(this, label, icon, pos));

    }

    @Override
    public int getCount() {
        return stocks.size();
    }

    @Override
    public Object getItem(int position) {
        // Every position returns null here and 0 from getItemId, so rows cannot be looked up
        // through these methods.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        StockListHolder holder = null;
        // A recycled view without a tag is treated like a missing one and gets a new holder and
        // layout.
        if (convertView == null || convertView.getTag() == null) {
            holder = new StockListHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_choose3, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.txt_title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.txt_subtitle);
            holder.imageView = (ImageView) convertView.findViewById(R.id.img_icon);
            holder.valueView = (TextView) convertView.findViewById(R.id.txt_value);
            convertView.setTag(holder);
        } else {
            holder = (StockListHolder) convertView.getTag();
        }

        AllSearchInfo.getStocks stock = stocks.get(position);
        holder.titleView.setText(stock.name);
        holder.subtitleView.setText(stock.code);

        DebugLog.logVerbose("=====pos", "" + position);
        while (checkedStates.size() <= position) checkedStates.add(true);
        // A non-zero choosed value means the stock is already chosen. The row shows as added, and
        // its entry becomes false so that a click removes it.
        if (stock.choosed != 0) {
            holder.valueView.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(R.drawable.add_complete);
            this.checked = false;
            checkedStates.set(position, checked);
        } else {
            holder.valueView.setVisibility(View.INVISIBLE);
            holder.imageView.setImageResource(R.drawable.add_origin);
            this.checked = true;
            checkedStates.set(position, checked);
        }

        // A new listener is attached on each bind so that it captures this position and holder.
        holder.imageView.setOnClickListener(new StockClickListener(this, position, holder));
        return convertView;
    }

}

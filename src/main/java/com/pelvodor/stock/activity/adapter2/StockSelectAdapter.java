/*
 * Shows stocks to choose from, each with a name, a closing price, a check icon and an editable
 * quantity. checkedStates and quantities belong to the caller and are indexed by row position. The
 * adapter reads them on every bind and reports user changes through SwitchListener and
 * ChooseListener instead of writing them. touchFlag and previousText are shared with
 * StockInputTouchListener and QuantityTextWatcher across all rows.
 */
package com.pelvodor.stock.activity.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.model.PortfoliosInfo;

import java.util.ArrayList;

public class StockSelectAdapter extends BaseAdapter {

    /**
     * 个股调仓列表的适配器
     */
    Context context;
    /**
     * Receives each validated quantity from QuantityTextWatcher.
     */
    ChooseListener chooseListener;
    /**
     * While it is "click", QuantityTextWatcher ignores text changes. A touch on any quantity field
     * changes it to "NO".
     */
    String touchFlag;
    /**
     * One value for all rows, overwritten by whichever row's watcher ran last.
     */
    String previousText;
    /**
     * A single flag for all rows. It holds the state of the row bound last or tapped last.
     */
    boolean checked;
    /**
     * Must be set before a check icon is tapped; StockCheckListener calls it without a null check.
     */
    SwitchListener switchListener;
    private ArrayList<PortfoliosInfo.getStock> stocks;
    private int limit;
    /**
     * Needs a non-null entry for every row position, because getView unboxes it directly.
     */
    ArrayList<Boolean> checkedStates;
    /**
     * Stays null until setTouchFlagAndQuantities is called, so that call must come before any row is
     * bound.
     */
    ArrayList<Integer> quantities; //每支股票的数量

    public StockSelectAdapter(Context context, ArrayList<PortfoliosInfo.getStock> plist, int limit, ArrayList<Boolean> checkedStates) {
        this.context = context;
        this.stocks = plist;
        this.limit = limit;
        quantities = quantities;
        this.checkedStates = checkedStates;
    }

    public void setChooseListener(ChooseListener listener) {
        this.chooseListener = listener;
    }

    public void setSwitchListener(SwitchListener listener) {
        this.switchListener = listener;
    }

    /**
     * Also replaces the quantities list that getView reads, so calling it again with a new list
     * changes what later binds show.
     */
    public void setTouchFlagAndQuantities(String touchFlag, ArrayList<Integer> quantities) {
        this.touchFlag = touchFlag;
        this.quantities = quantities;
    }

    @Override
    public int getCount() {
        return stocks == null ? 0 : stocks.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final RecommendGroupViewHolder holder;
        // A recycled view with no tag is handled like a missing view.
        if (convertView == null || convertView.getTag() == null) {
            holder = new RecommendGroupViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.stock_select_cell, null);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.select_check_icon);
            holder.nameText = (TextView) convertView.findViewById(R.id.group_name);
            holder.codeText = (TextView) convertView.findViewById(R.id.stock_shares);
            holder.input = (EditText) convertView.findViewById(R.id.stock_number_input);
            convertView.setTag(holder);
        } else {
            holder = (RecommendGroupViewHolder) convertView.getTag();
        }
        PortfoliosInfo.getStock stock = stocks.get(position);
        holder.nameText.setText(stock.stock.name);
        // Concatenating with "" shows the closing price as text rather than passing a number to
        // setText.
        holder.codeText.setText("" + stock.stock.tclose);

        // setText runs any watcher already attached to this field, and those watchers skip the
        // change while touchFlag is "click".
        holder.input.setText("" + quantities.get(position));

        // Sets the icon from the caller's state and overwrites the shared checked flag with this
        // row's state.
        if (checkedStates.get(position) == true) {
            holder.checkIcon.setImageResource(R.mipmap.xjkm_ico_checkbox_checked);
            checked = true;
        } else {
            holder.checkIcon.setImageResource(R.mipmap.xjkm_ico_checkbox_normal);
            checked = false;
        }

        holder.checkIcon.setOnClickListener(new StockCheckListener(this, holder, position));

        //输入监听
        holder.input.setOnTouchListener(new StockInputTouchListener(this));

        holder.input.addTextChangedListener(new QuantityTextWatcher(this, position, holder));

        return convertView;
    }
}

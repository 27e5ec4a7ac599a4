/*
 * List adapter over the caller's items list that also edits the caller's selectedMap and
 * threeStockMap, since it keeps those references rather than copies. getView binds each row
 * through an ItemViewHolder stored as the view's tag and attaches new click listeners that capture
 * the row's position. A ratio tap is handed to ChoiceItemClickListener with the row's TextView.
 * onChoiceClick builds a wheel of 0% to 100% in a BottomDialog whose cancel and confirm buttons go
 * to DialogDismissClick and PercentConfirmClick.
 */
package com.pelvodor.stock.activity.adapter2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.pelvodor.stock.R;
import com.pelvodor.stock.model.MyCreateSecondList;
import com.pelvodor.stock.model.ThreeStock;
import com.pelvodor.stock.util.NumberFormatter;

import java.util.LinkedHashMap;
import java.util.List;

import kankan.wheel.widget.ArrayWheelAdapter;
import kankan.wheel.widget.WheelView;

/**
 * 调仓列表的适配器: each row shows a stock's name, code and ratio. Tapping the ratio opens a
 * percent wheel at the bottom (PercentConfirmClick applies it), and the remove text drops the
 * row (RemoveStockClick).
 */
public class ChoiceAdapter extends BaseAdapter {
    Context context;
    /**
     * Used to build and inflate the wheel dialog, while context inflates the list rows.
     */
    private Activity activity;
    List<MyCreateSecondList> items;
    /**
     * The host's ratios keyed by stock id; RemoveStockClick drops the removed row's entry.
     */
    LinkedHashMap<String, Float> selectedMap;
    String selectedKey;
    /**
     * The host's stocks keyed by code; PercentConfirmClick puts the confirmed ratio here.
     */
    LinkedHashMap<String, ThreeStock> threeStockMap;
    /**
     * Stays null until setStockChangeListener is called.
     */
    PairCallback pairListener;
    /**
     * Stays null until setCallback is called.
     */
    OnStocksSelectedListener stocksListener;
    /**
     * Replaced on each onChoiceClick with a new adapter over that dialog's percent labels.
     */
    ArrayWheelAdapter<String> wheelAdapter;
    /**
     * The wheel's current text; confirming without turning the wheel applies "0%".
     */
    String percentText = "0%";
    String previousPercent;
    String percentValue;
    String ratioValue;

    public ChoiceAdapter(Context context, List<MyCreateSecondList> items, LinkedHashMap<String, Float> selectedMap,
                         Activity activity, LinkedHashMap<String, ThreeStock> threeStockMap) {
        this.context = context;
        this.items = items;
        this.selectedMap = selectedMap;
        this.activity = activity;
        this.threeStockMap = threeStockMap;
    }

    public void setStockChangeListener(PairCallback listener) {
        this.pairListener = listener;
    }

    public void setCallback(OnStocksSelectedListener listener) {
        this.stocksListener = listener;
    }

    @Override
    public int getCount() {
        // items must be non-null here, or this throws a NullPointerException.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it shifts when an earlier row is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        // A recycled view without a holder tag is treated like a missing one and inflated anew.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ItemViewHolder(this);
            // Inflating with a null parent drops the layout params of the row layout's root.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choice_stock, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.choice_stock_name);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.choice_stock_code);
            holder.valueView = (TextView) convertView.findViewById(R.id.choice_stock_percent);
            holder.removeView = (TextView) convertView.findViewById(R.id.choice_stock_remove);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        MyCreateSecondList item = items.get(position);
        holder.titleView.setText(item.name);
        holder.subtitleView.setText(item.title);
        // money holds the ratio, e.g. 0.25 shows as "25.00%"
        holder.valueView.setText(NumberFormatter.getInstance().format(item.money * 100) + "%");
        // Listeners are replaced on every bind because a recycled row can show another position,
        // and old ones would still point at the earlier row.
        holder.valueView.setOnClickListener(new ChoiceItemClickListener(this, holder.valueView, position));
        holder.removeView.setOnClickListener(new RemoveStockClick(this, position));
        return convertView;
    }

    /**
     * Shows the percent wheel for the row at position; confirming writes the choice into textView.
     */
    void onChoiceClick(TextView textView, int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_percent_wheel, null);
        WheelView wheel = (WheelView) view.findViewById(R.id.view_wheel);
        // 101 entries give 0% through 100% in steps of one, so index i holds i%.
        String[] percents = new String[101];
        for (int i = 0; i < percents.length; i++) {
            percents[i] = i + "%";
        }
        wheelAdapter = new ArrayWheelAdapter<>(percents);
        wheel.setAdapter(wheelAdapter);
        // Reset on each opening so a value left by an earlier row's dialog is not applied to this
        // row.
        percentText = wheelAdapter.getItem(wheel.getCurrentItem());
        wheel.addChangingListener(new WheelChangeListener2(this));
        BottomDialog dialog = new BottomDialog.Builder(activity).setCustomView(view).show();
        view.findViewById(R.id.pop_but_false).setOnClickListener(new DialogDismissClick(this, dialog));
        // The confirm listener gets this row's TextView and position so the chosen ratio goes to
        // the tapped row.
        view.findViewById(R.id.pop_but_true).setOnClickListener(new PercentConfirmClick(this, textView, position, dialog));
    }
}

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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kankan.wheel.widget.ArrayWheelAdapter;
import kankan.wheel.widget.WheelView;

/**
 * 创建标准组合时已选股票的列表: each row shows a stock's name, code and ratio. Tapping the ratio
 * opens a percent wheel at the bottom (PercentChoiceListener applies it), and the remove text
 * drops the row (RemoveGroupClickListener).
 */
public class CombinationListAdapter extends BaseAdapter {
    Context context;
    private Activity activity;
    List<MyCreateSecondList> groups;
    /**
     * Ratios keyed by stock id; may be null.
     */
    LinkedHashMap<String, Float> rateMap;
    String removedKey;
    /**
     * The ratio text shown by each row, in row order.
     */
    List<String> percents = new ArrayList<>();
    /**
     * The host's stocks; PercentChoiceListener puts the chosen ratio here keyed by title.
     */
    LinkedHashMap<String, ThreeStock> selectedStocks;
    GroupRemoveCallback removeCallback;
    StockSaveCallback saveCallback;
    ArrayWheelAdapter<String> wheelAdapter;
    /**
     * The wheel's current text; choosing without turning the wheel applies "0%".
     */
    String selectedPercent = "0%";
    String previousPercent;
    String percentText;

    public CombinationListAdapter(Context context, List<MyCreateSecondList> groups, LinkedHashMap<String, Float> rateMap,
                                  Activity activity, LinkedHashMap<String, ThreeStock> selectedStocks) {
        this.context = context;
        this.groups = groups;
        this.rateMap = rateMap;
        this.activity = activity;
        this.selectedStocks = selectedStocks;
    }

    public void setStockRemovedListener(GroupRemoveCallback callback) {
        this.removeCallback = callback;
    }

    public void setStockAddedListener(StockSaveCallback callback) {
        this.saveCallback = callback;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            holder = new GroupHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_combination_list, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.combination_stock_name);
            holder.codeView = (TextView) convertView.findViewById(R.id.combination_stock_code);
            holder.rateView = (TextView) convertView.findViewById(R.id.combination_stock_percent);
            holder.removeView = (TextView) convertView.findViewById(R.id.combination_stock_remove);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // Rows not shown before take their ratio from money, e.g. 0.25 gives "25.00%".
        while (percents.size() <= position) {
            percents.add(NumberFormatter.getInstance().format(groups.get(percents.size()).money * 100) + "%");
        }
        MyCreateSecondList group = groups.get(position);
        holder.nameView.setText(group.name);
        holder.codeView.setText(group.title);
        holder.rateView.setText(percents.get(position));
        holder.rateView.setOnClickListener(new ChoiceClickListener(this, holder.rateView, position));
        holder.removeView.setOnClickListener(new RemoveGroupClickListener(this, position));
        return convertView;
    }

    /**
     * Shows the percent wheel for the row at position; choosing writes it into textView.
     */
    void onChoiceClick(TextView textView, int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_percent_wheel, null);
        WheelView wheel = (WheelView) view.findViewById(R.id.view_wheel);
        String[] items = new String[101];
        for (int i = 0; i < items.length; i++) {
            items[i] = i + "%";
        }
        wheelAdapter = new ArrayWheelAdapter<>(items);
        wheel.setAdapter(wheelAdapter);
        selectedPercent = wheelAdapter.getItem(wheel.getCurrentItem());
        wheel.addChangingListener(new WheelChangeListener(this));
        BottomDialog dialog = new BottomDialog.Builder(activity).setCustomView(view).show();
        view.findViewById(R.id.pop_but_false).setOnClickListener(new DialogDismissListener(this, dialog));
        view.findViewById(R.id.pop_but_true).setOnClickListener(new PercentChoiceListener(this, position, textView, dialog));
    }
}

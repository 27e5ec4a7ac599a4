/*
 * Shows stocks that can be added to a recommendation group and marks the ones already chosen.
 * getItemView binds each row from the list the constructor stores in items. It checks the row's id
 * against the keys of selectedMap to choose the chosen or plain look, and records the matching
 * state by position in checkedStates. It then attaches a StockToggleListener built from this
 * adapter, the position, the holder and the stock.
 */
package com.pelvodor.stock.activity.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.LoadMoreAdapter;
import com.pelvodor.stock.model.AddRecommendGroup;
import com.pelvodor.stock.model.MyCreateSecondList;
import com.pelvodor.stock.util.DebugLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RecommendGroupAdapter extends LoadMoreAdapter<AddRecommendGroup.getStocks> {
    Context context;
    private List<Integer> ids;
    /**
     * Held by reference, so changes made by its owner appear on the next bind. A null map marks no
     * row as chosen.
     */
    private LinkedHashMap<String, MyCreateSecondList> selectedMap;
    /**
     * Holds the last key that matched a bound row, so it follows the most recent bind, not a
     * click.
     */
    private String selectedId;

    private ArrayList<MyCreateSecondList> secondLists;
    private ArrayList<String> names;
    public boolean checked = true;
    List<Boolean> checkedStates;
    StringCallback changeListener;
    ThreeStringCallback selectListener;

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setChangeListener(StringCallback changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setSelectListener(ThreeStringCallback selectListener) {
        this.selectListener = selectListener;
    }

    public RecommendGroupAdapter(Context context, ArrayList<AddRecommendGroup.getStocks> tradeInfo, List<Integer> ids, LinkedHashMap<String, MyCreateSecondList> selectedMap) {
        this.context = context;
        this.ids = ids;
        this.selectedMap = selectedMap;
        this.items = tradeInfo;
        this.checkedStates = new ArrayList<>();

        this.secondLists = new ArrayList<>();
        this.names = new ArrayList<>();
        this.checkedStates.clear();
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        TradeViewHolder holder = null;
        // A recycled view without a tag gets a new holder and layout.
        if (convertView == null || convertView.getTag() == null) {
            holder = new TradeViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_choose3, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.txt_title);
            holder.codeView = (TextView) convertView.findViewById(R.id.txt_subtitle);
            holder.iconView = (ImageView) convertView.findViewById(R.id.img_icon);
            holder.ratioView = (TextView) convertView.findViewById(R.id.txt_value);
            convertView.setTag(holder);
        } else {
            holder = (TradeViewHolder) convertView.getTag();
        }

        AddRecommendGroup.getStocks info = items.get(position);
        holder.nameView.setText(info.name);
        holder.codeView.setText(info.code);
        // Each bind starts from the plain look, and the scan below switches to the chosen look
        // only on a key match.
        holder.ratioView.setVisibility(View.INVISIBLE);
        holder.iconView.setImageResource(R.drawable.add_origin);

        if (selectedMap != null && selectedMap.size() != 0) {
            // The whole map is scanned for every row, so the cost of a bind grows with the number
            // of selections.
            for (Map.Entry<String, MyCreateSecondList> entry : selectedMap.entrySet()) {
                String key = entry.getKey();
                MyCreateSecondList value = entry.getValue();
                DebugLog.logVerbose("========key", key + " " + value.id + " " + value.title);
                if (key.equals(info.id)) {
                    holder.ratioView.setVisibility(View.VISIBLE);
                    holder.iconView.setImageResource(R.drawable.add_complete);
                    selectedId = key;
                }
            }
        }
        // checked is false only when this row's id is a key of selectedMap, and true otherwise.
        this.checked = true;
        if (selectedMap != null && selectedMap.containsKey(info.id))
            this.checked = false;
        // One entry is kept per position and replaced on every bind.
        while (this.checkedStates.size() <= position) this.checkedStates.add(true);
        // Binding position 2 into an empty list first pads it to three true entries, then writes
        // the state at index 2.
        this.checkedStates.set(position, checked);


        // A new listener is attached on each bind so that it captures this position, holder and
        // stock.
        holder.iconView.setOnClickListener(new StockToggleListener(this, position, holder, info));

        return convertView;
    }

}

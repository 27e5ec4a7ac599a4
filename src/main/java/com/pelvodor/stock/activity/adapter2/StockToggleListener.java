/*
 * Toggles one recommended stock between added and removed on each tap. It updates the row's ratio
 * view and icon and reports the change to RecommendGroupAdapter's selectListener or
 * changeListener.
 */
package com.pelvodor.stock.activity.adapter2;

import android.view.View;

import com.pelvodor.stock.R;
import com.pelvodor.stock.model.AddRecommendGroup;
import com.pelvodor.stock.util.CommonUtil;

class StockToggleListener implements View.OnClickListener {
    final RecommendGroupAdapter owner;
    final int position;
    final TradeViewHolder holder;
    final AddRecommendGroup.getStocks stock;
    /**
     * Starts from the adapter's checkedStates entry. True means not yet added, so the first tap
     * adds.
     */
    boolean selected;

    StockToggleListener(RecommendGroupAdapter ownerArg, int p, TradeViewHolder hArg, AddRecommendGroup.getStocks data) {
        this.owner = ownerArg;
        this.position = p;
        this.holder = hArg;
        this.stock = data;
        this.selected = owner.checkedStates.get(position);
    }

    @Override
    public void onClick(View v) {
        // The flag is local to this listener and checkedStates is not written. A new listener made
        // for the row starts again from checkedStates.
        if (selected) {
            holder.ratioView.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(R.drawable.circle_checked);
            selected = false;
            CommonUtil.showToast(owner.context, "添加成功");
            owner.selectListener.onThreeStrings(stock.id, stock.name, stock.code);
        } else {
            holder.ratioView.setVisibility(View.INVISIBLE);
            holder.iconView.setImageResource(R.drawable.circle_uncheck);
            selected = true;
            CommonUtil.showToast(owner.context, "删除成功");
            owner.changeListener.onString(stock.id);
        }
    }
}

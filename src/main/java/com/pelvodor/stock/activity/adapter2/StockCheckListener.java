/*
 * Toggles the check icon on one stock row. It reads the row's checkedStates entry, shows the
 * opposite icon, sets the adapter's shared checked flag, and reports the new state with the row
 * position and quantity to switchListener. It does not write checkedStates itself.
 */
package com.pelvodor.stock.activity.adapter2;

import android.view.View;

import com.pelvodor.stock.R;

class StockCheckListener implements View.OnClickListener {

    final StockSelectAdapter owner;
    final RecommendGroupViewHolder holder;
    final int position;

    StockCheckListener(StockSelectAdapter adapter, RecommendGroupViewHolder holder1, int pos) {
        owner = adapter;
        holder = holder1;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        // Toggles from this row's entry in checkedStates, which the switch listener updates.
        // switchListener must be set.
        if (owner.checkedStates.get(position)) {
            holder.checkIcon.setImageResource(R.mipmap.xjkm_ico_checkbox_normal);
            owner.checked = false;
            // Passes the quantity stored in quantities for this row, not the text currently in the
            // field. For example, a checked row holding 300 reports onSwitch(false, position,
            // 300).
            owner.switchListener.onSwitch(false, position, owner.quantities.get(position));
        } else {
            holder.checkIcon.setImageResource(R.mipmap.xjkm_ico_checkbox_checked);
            owner.checked = true;
            owner.switchListener.onSwitch(true, position, owner.quantities.get(position));
        }
    }
}

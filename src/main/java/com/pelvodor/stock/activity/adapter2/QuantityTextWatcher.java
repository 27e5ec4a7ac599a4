/*
 * Watches one row's quantity field in StockSelectAdapter. beforeTextChanged saves the old text
 * into the adapter's previousText, which all rows share. Unless the adapter's touchFlag is
 * "click", onTextChanged takes a non-empty value that differs from previousText and parses it. It
 * raises any value under 100 to 100, rounds down to a multiple of 100, writes a corrected value
 * back to the field, and reports the result with the row position to chooseListener.
 */
package com.pelvodor.stock.activity.adapter2;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

class QuantityTextWatcher implements TextWatcher {

    final StockSelectAdapter owner;
    final int position;
    final RecommendGroupViewHolder holder;

    QuantityTextWatcher(StockSelectAdapter adapter, int pos, RecommendGroupViewHolder holder1) {
        owner = adapter;
        position = pos;
        holder = holder1;
    }

    @Override
    public void afterTextChanged(Editable s) {
        DebugLog.logVerbose("======ed", s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Runs before every change, so onTextChanged compares the new text against the text it is
        // replacing.
        owner.previousText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // While touchFlag is "click", programmatic text set during binding is not validated or
        // reported.
        if (!"click".equals(owner.touchFlag)) {
            DebugLog.logVerbose("======nums", "" + position);
            if (s.toString() != " " && s != null && s.toString() != null && !s.toString().isEmpty() && !s.toString().equals(owner.previousText)) {
                // Text that is not a whole number makes parseInt throw.
                int num = Integer.parseInt(s.toString());
                // For example, 42 is raised to 100 and 250 is rounded down to 200, while 300
                // passes both checks unchanged.
                if (num < 100) {
                    CommonUtil.showToast(owner.context, "不能小于100");
                    num = 100;
                    // This setText runs the watcher again on the corrected text, which already
                    // meets both rules.
                    holder.input.setText(num + "");
                }
                if (num % 100 != 0) {
                    num = num - num % 100;
                    CommonUtil.showToast(owner.context, "股数为100的倍数");
                    holder.input.setText(num + "");
                }
                DebugLog.logVerbose("======num", num + " " + position);
                // chooseListener must be set before the user edits a quantity.
                owner.chooseListener.onChoose(position, num, owner.touchFlag);
            }
        }
    }
}

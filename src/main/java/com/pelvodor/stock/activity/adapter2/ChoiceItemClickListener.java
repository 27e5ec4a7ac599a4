/*
 * Forwards a click to ChoiceAdapter.onChoiceClick. It passes the TextView and index captured at
 * construction, so each item's listener reports its own choice.
 */
package com.pelvodor.stock.activity.adapter2;

import android.view.View;
import android.widget.TextView;

class ChoiceItemClickListener implements View.OnClickListener {
    final ChoiceAdapter owner;
    final TextView textView;
    final int index;

    ChoiceItemClickListener(ChoiceAdapter ownerArg, TextView textViewArg, int indexArg) {
        this.owner = ownerArg;
        this.textView = textViewArg;
        this.index = indexArg;
    }

    @Override
    public void onClick(View v) {
        owner.onChoiceClick(textView, index);
    }
}

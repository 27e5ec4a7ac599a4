/*
 * Forwards a click to CombinationListAdapter.onChoiceClick. It passes the TextView and index
 * captured at construction, so each row's listener reports its own choice.
 */
package com.pelvodor.stock.activity.adapter2;

import android.view.View;
import android.widget.TextView;

class ChoiceClickListener implements View.OnClickListener {
    final CombinationListAdapter owner;
    final TextView textView;
    final int index;

    ChoiceClickListener(CombinationListAdapter ownerArg, TextView textViewArg, int indexArg) {
        this.owner = ownerArg;
        textView = textViewArg;
        index = indexArg;
    }

    @Override
    public void onClick(View v) {
        owner.onChoiceClick(textView, index);
    }
}

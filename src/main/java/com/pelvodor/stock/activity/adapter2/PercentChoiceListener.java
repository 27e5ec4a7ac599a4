/*
 * Applies the percentage picked in the wheel dialog to one CombinationListAdapter row. It stores
 * and shows the value, records the group in selectedStocks and reports it through saveCallback. It
 * then resets the selection and closes the dialog.
 */
package com.pelvodor.stock.activity.adapter2;

import android.view.View;
import android.widget.TextView;

import com.pelvodor.stock.model.ThreeStock;
import com.github.javiersantos.bottomdialogs.BottomDialog;

class PercentChoiceListener implements View.OnClickListener {
    final CombinationListAdapter owner;
    final int position;
    final TextView valueView;
    final BottomDialog dialog;

    PercentChoiceListener(CombinationListAdapter ownerArg, int pArg, TextView vArg, BottomDialog dArg) {
        this.owner = ownerArg;
        this.position = pArg;
        this.valueView = vArg;
        this.dialog = dArg;
    }

    @Override
    public void onClick(View v) {
        owner.percents.set(position, owner.selectedPercent);
        // previousPercent keeps the text that was shown before this choice.
        owner.previousPercent = valueView.getText().toString();
        valueView.setText(owner.selectedPercent);
        owner.percentText = valueView.getText().toString();
        // It cuts at the first % and divides by 100, so "25%" gives "0.25". Text without a % makes
        // substring throw.
        String rate = String.valueOf(new Float(owner.percentText.substring(0, owner.percentText.indexOf("%"))).floatValue() / 100);
        if (owner.percentText != null) {
            // The map key is the group title, so choosing again for the same title replaces the
            // earlier entry.
            owner.selectedStocks.put(owner.groups.get(position).title, new ThreeStock(rate, owner.groups.get(position).id));
            owner.saveCallback.saveStocks(owner.selectedStocks, owner.groups.get(position).title, rate, owner.groups.get(position).name, owner.groups.get(position).id);
        }
        // This reset makes the next dialog start at 0% unless the wheel moves.
        owner.selectedPercent = "0%";
        dialog.dismiss();
    }
}

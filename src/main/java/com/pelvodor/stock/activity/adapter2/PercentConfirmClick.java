/*
 * On confirming the percent dialog, writes the wheel-picked percentText into the row's TextView
 * and converts the old and new percents to ratios. It then records the new ratio in the
 * ChoiceAdapter's threeStockMap under the item's title and reports both ratios to stocksListener.
 * Finally it resets percentText and closes the dialog.
 */
package com.pelvodor.stock.activity.adapter2;
 import com.github.javiersantos.bottomdialogs.BottomDialog;
import android.view.View;
import android.widget.TextView;

import com.pelvodor.stock.model.ThreeStock;

class PercentConfirmClick implements View.OnClickListener {
	final ChoiceAdapter adapter;
	final int position;
	final BottomDialog dialog;
	final TextView percentView;

	PercentConfirmClick(ChoiceAdapter choiceadapter, TextView textview, int pos,
			BottomDialog d) {
		adapter = choiceadapter;
		percentView = textview;
		position = pos;
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		// The old text must be read before setText below overwrites it, and it must contain "%",
		// since the number is taken from the text before it; for example, "25%" gives 25 / 100 =
		// "0.25".
		adapter.previousPercent = percentView.getText().toString();
		String previousRatio = String.valueOf(new Float(adapter.previousPercent.substring(0,
				adapter.previousPercent.indexOf("%"))).floatValue() / 100F);
		percentView.setText(adapter.percentText);
		adapter.percentValue = percentView.getText().toString();
		if (adapter.percentValue.equals("0.0%") && adapter.percentValue == null) {
			adapter.ratioValue = "0";
		} else {
			adapter.ratioValue = String.valueOf(new Float(adapter.percentValue.substring(0,
					adapter.percentValue.indexOf("%"))).floatValue() / 100F);
		}
		if (adapter.percentValue != null) {
			adapter.threeStockMap.put(
					adapter.items.get(position).title,
					new ThreeStock(adapter.ratioValue,
							adapter.items.get(position).id));
			adapter.stocksListener.onStocksSelected(adapter.threeStockMap,
					adapter.items.get(position).title, previousRatio,
					adapter.ratioValue,
					adapter.items.get(position).name,
					adapter.items.get(position).id);
		}
		adapter.percentText = "0%";
		dialog.dismiss();
	}
}

/*
 * Opens SimulationTradeCurrentHaveDataActivity for the clicked holding, passing only the stock's
 * id as the "stock" extra. getView attaches it to the holding button only when the row has a
 * stock.
 */
package com.pelvodor.stock.activity.adapter4;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.my.SimulationTradeCurrentHaveDataActivity;
import com.pelvodor.stock.model.PortfolioReallocs;

class HoldingClickListener implements View.OnClickListener {
	final TransactionAdapter adapter;
	final PortfolioReallocs.Stock stock;

	HoldingClickListener(TransactionAdapter adapter,
			PortfolioReallocs.Stock stock) {
		this.adapter = adapter;
		this.stock = stock;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				SimulationTradeCurrentHaveDataActivity.class);
		intent.putExtra("stock", stock.getId());
		adapter.context.startActivity(intent);
	}

}

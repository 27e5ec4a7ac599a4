/*
 * Sends the top request for the portfolio at a captured row through
 * OptionalGroupAdapter.pinPortfolio.
 */
package com.pelvodor.stock.activity.adapter3;

import android.view.View;


class OptionalGroupTopClickListener implements View.OnClickListener {
    final OptionalGroupAdapter adapter;
    final int position;

    OptionalGroupTopClickListener(OptionalGroupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The id is held as a string and parsed here, so a non-numeric id throws
        // NumberFormatException.
        int portfolioId = Integer.parseInt(this.adapter.items.get(this.position).id);
        this.adapter.pinPortfolio(portfolioId);
    }
}

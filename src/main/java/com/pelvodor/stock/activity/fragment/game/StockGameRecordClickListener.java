/*
 * Click handler for the record list: any tapped row starts StockGameItemActivity through the
 * owning StockGameRecordFragment.
 */
package com.pelvodor.stock.activity.fragment.game;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.my.StockGameItemActivity;

class StockGameRecordClickListener implements  AdapterView.OnItemClickListener {
    final StockGameRecordFragment fragment;

    StockGameRecordClickListener(StockGameRecordFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position and id are ignored, so every row opens the same screen and passes no extras to
        // it.
        fragment.startActivity(new Intent(fragment.getActivity(), StockGameItemActivity.class));
    }
}

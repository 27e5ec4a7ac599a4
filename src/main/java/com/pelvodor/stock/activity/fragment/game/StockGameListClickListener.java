/*
 * Click handler for the game list: any tapped row starts StockGameItemActivity through the
 * fragment that created it.
 */
package com.pelvodor.stock.activity.fragment.game;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.my.StockGameItemActivity;

class StockGameListClickListener implements AdapterView.OnItemClickListener {
    final StockGameListFragment fragment;

    StockGameListClickListener(StockGameListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position and id are ignored, so every row opens the same screen with no extras.
        fragment.startActivity(new Intent(fragment.getActivity(), StockGameItemActivity.class));
    }
}

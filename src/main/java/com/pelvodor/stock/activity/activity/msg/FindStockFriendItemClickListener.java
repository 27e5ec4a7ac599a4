/*
 * Opens the personal center for the tapped search result. It passes the id as the string extra
 * "needed_id", the same key FindMechanismItemClickListener uses.
 */
package com.pelvodor.stock.activity.activity.msg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.my.PersinalCenterActivity;

class FindStockFriendItemClickListener implements AdapterView.OnItemClickListener{
    final FindStockFriendActivity activity;

    FindStockFriendItemClickListener(FindStockFriendActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(activity.context,
                PersinalCenterActivity.class);
        // The position indexes results directly, so results must match the adapter's rows;
        // FindStockFriendSearchCallback sets both from the same list.
        intent.putExtra("needed_id",
                String.valueOf(activity.results.get(position).id));
        activity.startActivity(intent);
    }
}

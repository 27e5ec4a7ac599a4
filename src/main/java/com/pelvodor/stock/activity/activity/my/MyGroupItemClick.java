/*
 * Opens CombinationDataActivity for a tapped portfolio row and passes the portfolio's id under
 * "team_id" in the extras bundle.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.buy.CombinationDataActivity;

/**
 * 列表项点击事件
 */
class MyGroupItemClick implements AdapterView.OnItemClickListener {
    final MyGroupActivity activity;

    MyGroupItemClick(MyGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 opens nothing. Other positions are shifted down by one to index the adapter,
        // so tapping position 3 reads adapter item 2.
        if (position != 0) {
            // 组合详情
            Intent intent = new Intent(activity.context, CombinationDataActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("team_id", activity.adapter.getItem(position - 1).id);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}

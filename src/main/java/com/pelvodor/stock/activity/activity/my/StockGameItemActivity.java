/*
 * Shows a stock-game order detail list under a fixed title, with an inflated header view above the
 * rows supplied by StockGameItemAdapter.
 */
package com.pelvodor.stock.activity.activity.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.adapter4.StockGameItemAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;

public class StockGameItemActivity extends BaseActivity {
    private ListView listView;
    private View headerView;

    private void initList() {
        setTitleText("炒股比赛");

        headerView = LayoutInflater.from(context).inflate(R.layout.stock_game_order_detail_header, null);

        listView = (ListView) findViewById(R.id.stock_game_order_detail_list);
        // The header is added before setAdapter, because before Android 4.4 a ListView throws if a
        // header is added after its adapter is set.
        listView.addHeaderView(headerView);
        listView.setAdapter(new StockGameItemAdapter(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_stock_game_order_detail);

        super.onCreate(savedInstanceState);
        initList();
    }
}

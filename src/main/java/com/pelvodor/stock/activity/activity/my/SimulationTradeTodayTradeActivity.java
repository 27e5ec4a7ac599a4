/*
 * Lists today's simulated-trade fills. onCreate sets the shared list layout and wraps an initially
 * empty list in a TransactionMultiAdapter. It then sends a parameterless GET to
 * /vtransaction/today/trade, whose reply is handed to TodayTradeCallback.
 */
package com.pelvodor.stock.activity.activity.my;

import android.os.Bundle;
import android.widget.ListView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.adapter4.TransactionMultiAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.VTransaction;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class SimulationTradeTodayTradeActivity extends BaseActivity {

    private ListView listView;
    TransactionMultiAdapter adapter;
    /**
     * Package-visible list that the adapter is built on; it starts empty.
     */
    List<VTransaction.Transaction> transactions = new ArrayList<>();

    private void requestTodayTrade() {
        RequestParams params = new RequestParams();
        new ApiClient(context).get("/vtransaction/today/trade",params,
                new TodayTradeCallback(this));
    }

    private void initList() {
        setTitleText("模拟交易当日成交");
        listView = (ListView) findViewById(R.id.listView);
        adapter = new TransactionMultiAdapter(context, transactions);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.listview);
        super.onCreate(savedInstanceState);
        // The list and adapter are set up after setContentView, which they depend on, and before
        // the request is sent.
        initList();
        requestTodayTrade();
    }
}

/*
 * Lists today's simulated-trade orders. onCreate sets the shared list layout and builds a
 * TransactionAdapter3 over an initially empty list. It then sends a parameterless GET to
 * /vtransaction/today/delegate, whose reply goes to EntrustCallback.
 */
package com.pelvodor.stock.activity.activity.my;

import android.os.Bundle;
import android.widget.ListView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.adapter4.TransactionAdapter3;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.VTransaction;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class SimulationTradeTodayEntrustActivity extends BaseActivity {
    private ListView listView;
    TransactionAdapter3 adapter;
    private List<VTransaction.Transaction> transactions = new ArrayList<>();

    private void initList() {
        setTitleText("模拟交易当日委托");

        listView = (ListView) findViewById(R.id.listView);
        // The adapter is built on the transactions field, which starts empty.
        adapter = new TransactionAdapter3(context, transactions);
        listView.setAdapter(adapter);
    }

    private void requestTodayDelegate() {
        RequestParams params = new RequestParams();
        new ApiClient(context).get("/vtransaction/today/delegate", params, new EntrustCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.listview);
        // initList must follow setContentView, since it looks up the ListView in that layout. It
        // also runs before the request, so the adapter is in place before any reply.
        super.onCreate(savedInstanceState);
        initList();
        requestTodayDelegate();
    }
}

/*
 * Shows the stock reminder list. onCreate sets the layout. initViews then shows the right-hand
 * title text, fills the list from StockRemindAdapter and finds the trade button. bindListeners
 * wires up the setting, row and trade listeners.
 */
package com.pelvodor.stock.activity.activity.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.groupmessage.StockRemindAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;

public class StockRemingActivity extends BaseActivity {
    private ListView listView;
    private Button tradeButton;
    private void initViews(){
        setTitleText("股价提醒");
        // rightText and rightLayout are inherited from BaseActivity; the settings listener is
        // attached to rightLayout in bindListeners.
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("设置");
        listView = (ListView)findViewById(R.id.stock_remind_list);
        listView.setAdapter(new StockRemindAdapter(context));
        tradeButton = (Button)findViewById(R.id.create_future);
    }
    /**
     * Must run after initViews, because listView and tradeButton are null until initViews looks
     * them up.
     */
    private void bindListeners(){
        rightLayout.setOnClickListener(new StockRemindSettingClickListener(StockRemingActivity.this));
        listView.setOnItemClickListener(new StockRemindItemClickListener(StockRemingActivity.this));
        tradeButton.setOnClickListener(new StockRemindTradeClickListener(StockRemingActivity.this));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_stock_reminding);
        super.onCreate(savedInstanceState);
        initViews();
        bindListeners();
    }
}

/*
 * Shows a buy screen for a combination. It sets the title, shows the right-hand text as the
 * action, fills a list from CombinationBuyAdapter, and gives the confirm row and the right-hand
 * layout each a click listener built with this activity.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.os.Bundle;
import android.view.View;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.adapter2.CombinationBuyAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.util.CustomListView;

public class CombinationBuyActivity extends BaseActivity {

    private CustomListView itemList;

    private void initViews() {
        setTitleText("组合买入");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("买入");
        itemList = (CustomListView) findViewById(R.id.itemList);
        // The adapter is given only the activity, not a data list.
        itemList.setAdapter(new CombinationBuyAdapter(this));
    }

    private void bindListeners() {
        findViewById(R.id.rlConfirm).setOnClickListener(new NoOpBuyClickListener(this));
        rightLayout.setOnClickListener(new NoOpBuyClickListenerB(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_buy);
        super.onCreate(savedInstanceState);
        initViews();
        bindListeners();
    }
}

/*
 * Shows the stock reminder settings layout under a title. It is started from
 * StockRemindSettingClickListener and holds no state or listeners.
 */
package com.pelvodor.stock.activity.activity.msg;

import android.os.Bundle;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;

public class StockRemindSettingActivity extends BaseActivity {
    private void initViews(){
        setTitleText("设置");

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_stock_remind_setting);
        super.onCreate(savedInstanceState);
        initViews();
    }
}

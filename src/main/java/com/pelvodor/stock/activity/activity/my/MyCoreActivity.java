/*
 * Shows a coin balance passed in by intent, with a button wired to MyCoreTaskClick. The "balance"
 * string extra is displayed as it arrives. The title is set last, after the views are bound.
 */
package com.pelvodor.stock.activity.activity.my;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;

public class MyCoreActivity extends BaseActivity {

    // 声明控件
    private TextView balanceText;
    private Button actionButton;

    // 设置标题
    private void initTitle() {
        setTitleText("金币");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_credit);
        super.onCreate(savedInstanceState);

        actionButton = (Button) findViewById(R.id.action_button);
        balanceText = (TextView) findViewById(R.id.balance_text);

        // A missing extra gives null here.
        String balance = getIntent().getStringExtra("balance");

        balanceText.setText(balance);

        actionButton.setOnClickListener(new MyCoreTaskClick(this));

        initTitle();
    }
}

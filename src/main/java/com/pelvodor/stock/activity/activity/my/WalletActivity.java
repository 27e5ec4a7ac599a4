/*
 * Shows the user's coin balance together with recharge and withdraw entries. onCreate finds the
 * views, requests the balance and then attaches click listeners to the two rows. The balance
 * request goes to /coin/balance, and its reply is handled by WalletBalanceCallback.
 */
package com.pelvodor.stock.activity.activity.my;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;

// 金币的界面
public class WalletActivity extends BaseActivity {
    /**
     * Package-visible, so classes in this package can read and write the balance and its label.
     */
    TextView balanceText;
    String balance;
    private LinearLayout rechargeLayout;
    private LinearLayout withdrawLayout;

    private void initViews() {
        setTitleText("金币");
        rechargeLayout = (LinearLayout) findViewById(R.id.wallet_recharge);
        withdrawLayout = (LinearLayout) findViewById(R.id.wallet_withdraw);
        balanceText = (TextView) findViewById(R.id.wallet_balance);
        // The balance request starts before the listeners are bound. loadBalance is public, so it
        // can be run again to refresh.
        loadBalance();  // 金币数量
    }

    private void bindListeners() {
        rechargeLayout.setOnClickListener(new WalletToCoreClickListener(this) );
        withdrawLayout.setOnClickListener(new WalletBalanceClickListener(this) );
    }

    // 从服务器拿到数据源
    public void loadBalance() {
        // 有用户信息时才请求金币余额
        if (MyApplication.cachedUserInfo != null) {
            // Sent without parameters. With no cached user info no request goes out, and the
            // balance label is left unchanged.
            new ApiClient(context).get("/coin/balance", null, new WalletBalanceCallback(this));
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet);
        super.onCreate(savedInstanceState);
        initViews();
        bindListeners();
    }
}

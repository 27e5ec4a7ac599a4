/*
 * Shows the user's coin balance and a paged list of coin records. initViews sets up the title bar
 * with a "筛选" right text. It then requests the balance from "/coin/balance" and the first page of
 * records from "/coin/user", each reply going to its own callback. showFilterPopup opens a
 * drop-down with expense, income and all choices, each wired to a helper click class. coinType,
 * pageSize and offset hold the current query.
 */
package com.pelvodor.stock.activity.activity.my;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.adapter4.CoinInfoAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.CoinDetails;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class MyBalanceActivity extends BaseActivity {

    // 声明控件
    ListView listView;
    private RelativeLayout summaryLayout;
    TextView totalText;
    private LinearLayout toolbar;
    TextView loadMoreButton;
    PopupWindow filterPopup;

    // 初始化参数
    List<CoinDetails.CoinInfo> coinInfos;
    CoinInfoAdapter adapter;
    String coinType;
    String balance;
    int pageSize = 10;
    int offset = 0;

    // 初始化Bean对象
    CoinDetails coinDetails;

    private void initViews() {
        setTitleText("我的金币");
        rightText.setText("筛选");
        rightText.setVisibility(View.VISIBLE);

        listView = (ListView) findViewById(R.id.balance_list_view);
        totalText = (TextView) findViewById(R.id.total_text);
        summaryLayout = (RelativeLayout) findViewById(R.id.summary_layout);
        toolbar = (LinearLayout) findViewById(R.id.right_layout);
        loadMoreButton = (TextView) findViewById(R.id.filter_button);

        coinInfos = new ArrayList<CoinDetails.CoinInfo>();
        // The adapter is built from the context alone and is not given the coinInfos list. Both
        // requests below run inside initViews, before bindListeners, so loading starts as soon as
        // the screen is created.
        adapter = new CoinInfoAdapter(context);

        listView.setAdapter(adapter);

        // 默认显示全部类型
        coinType = "all";

        // 首次加载余额
        loadBalance();

        // 然后再加载列表
        loadCoinRecords(coinType, pageSize, offset);
    }

    public void loadCoinRecords(final String type,
                                final int limit,
                                final int start) {
        if (MyApplication.cachedUserInfo != null) {

            RequestParams params = new RequestParams();
            params.put("limit", limit);
            params.put("offset", start);

            // type must not be null, since equals is called on it. "all" sends no type parameter
            // and any other value is sent as "type"; e.g. ("all", 10, 0) sends only limit=10 and
            // offset=0.
            if (!type.equals("all")) {
                params.put("type", type);
            }

            new ApiClient(context).get(
                    "/coin/user",
                    params,
                    new MyBalanceDetailsCallback(this));
        }
    }

    // 定义获取钱包余额的方法
    public void loadBalance() {
        if (MyApplication.cachedUserInfo != null) {
            // The balance request has no parameters and passes null for them.
            new ApiClient(context).get("/coin/balance", null, new MyBalanceGoldCallback(this));
        }
    }

    // 定义显示弹窗过滤条件的方法
    public void showFilterPopup() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.window_coin_filter, null);

        TextView expendButton = (TextView) contentView.findViewById(R.id.expend_button);
        TextView incomeButton = (TextView) contentView.findViewById(R.id.income_button);
        TextView allButton = (TextView) contentView.findViewById(R.id.all_button);

        expendButton.setOnClickListener(new MyBalanceExpendFilterClick(this));
        incomeButton.setOnClickListener(new MyBalanceIncomeFilterClick(this));
        allButton.setOnClickListener(new MyBalanceAllFilterClick(this));

        // Each call builds a new PopupWindow sized to its content and replaces the filterPopup
        // field.
        filterPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        filterPopup.setFocusable(true);
        filterPopup.setTouchable(true);
        filterPopup.setOutsideTouchable(true);
        // A non-null background lets the popup close on an outside touch, and being focusable it
        // also takes key input such as back.
        filterPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The popup drops down below right_layout, the title bar's right area.
        filterPopup.showAsDropDown(toolbar);
    }

    private void bindListeners() {
        // rightText, labelled "筛选", gets MyBalanceRefreshClick, while the filter_button view gets
        // MyBalanceLoadMoreClick.
        rightText.setOnClickListener(new MyBalanceRefreshClick(this));
        loadMoreButton.setOnClickListener(new MyBalanceLoadMoreClick(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_balance);
        super.onCreate(savedInstanceState);
        initViews();
        bindListeners();
    }
}

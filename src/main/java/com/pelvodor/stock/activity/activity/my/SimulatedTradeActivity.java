/*
 * Shows the user's simulated trading account: a header with account figures and an earnings chart
 * sits above a sticky-header list of positions with pull-to-refresh. Each `onResume` calls
 * `loadAll`, which requests the balance, the account info and the positions, passing this activity
 * to each response handler. `bindAccountInfo` copies `accountInfo` and `availableCash` into the
 * header texts and then requests 15 return-history entries. The two period tabs request 15 or 365
 * entries. `refreshEarningsChart` turns `returns` into chart points, keeps them in the static
 * `drawInfoList`, and hands that list to the earnings view.
 */
package com.pelvodor.stock.activity.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.adapter4.TransactionAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.HistroyReturnInfo;
import com.pelvodor.stock.model.OrganHistroyDrawInfo;
import com.pelvodor.stock.model.VTransaction;
import com.pelvodor.stock.model.VirtualAccountInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.ImageUtils;
import com.pelvodor.stock.view.MyEarningsView;
import com.loopj.android.http.RequestParams;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SimulatedTradeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so it outlives a single activity instance. When `returnInfo` is null, the chart is
     * given whatever list this holds, which may come from an earlier instance.
     */
    public static List<OrganHistroyDrawInfo> drawInfoList = new ArrayList<OrganHistroyDrawInfo>();
    long totalAssets;
    TransactionAdapter positionAdapter;
    PtrClassicFrameLayout refreshLayout;
    /**
     * Created empty in `initHeaderViews`; `returnInfo` and `accountInfo` stay null until they are
     * assigned outside the methods shown.
     */
    List<HistroyReturnInfo.getReturns> returns;
    HistroyReturnInfo returnInfo;
    VirtualAccountInfo.Virtualaccount accountInfo;
    private TextView monthReturnText;
    private TextView winRateText;
    private TextView positionText;
    private TextView averageHoldDaysText;
    private TextView monthTradeCountText;
    private TextView firstTradeText;
    private TextView recentTradeText;
    private TextView totalReturnText;
    private StickyListHeadersListView historyList;
    private TextView dayReturnText;
    private TextView rankText;
    private TextView navText;
    TextView totalAssetsText;
    private TextView shortPeriodTab;
    private TextView longPeriodTab;
    private LinearLayout headerLayout;
    private MyEarningsView earningsView;
    private OrganHistroyDrawInfo drawInfo;
    /**
     * 可用资金
     */
    TextView availableCashText;
    double availableCash;
    /**
     * Of these four lists, only `positionTransactions` is passed to the adapter, so only changes
     * to that instance show up in the list view.
     */
    List<VTransaction.Transaction> transactions = new ArrayList<>();
    List<VTransaction.Transaction> pendingTransactions = new ArrayList<>();
    List<VTransaction.Transaction> holdingTransactions = new ArrayList<>();
    List<VTransaction.Transaction> positionTransactions = new ArrayList<>();

    /**
     * `limit` is the number of entries to fetch. Every caller here passes offset 0, with limit 15
     * for the short tab and after binding account info, or 365 for the long tab.
     */
    private void loadReturnHistory(int limit, int offset){
        RequestParams params = new RequestParams();
        params.put("offset", offset);
        params.put("limit", limit);
        ApiClient client = new ApiClient(context);
        client.get("/vtransaction/history/return", params, new ReturnHistoryResponseHandler(this));
    }

    private void loadPositions() {
        RequestParams requestParams = new RequestParams();
        ApiClient client = new ApiClient(context);
        client.get("/vtransaction/position", requestParams, new PositionResponseHandler(this));
    }

    /**
     * Always asks for the first 10 records.
     */
    private void loadAccountInfo() {
        RequestParams params = new RequestParams();
        params.put("offset", 0);
        params.put("limit", 10);
        ApiClient client = new ApiClient(context);
        client.get("/vaccount/user", params, new AccountInfoResponseHandler(this));
    }

    /**
     * Requires `accountInfo` to be non-null. The first and recent transaction values must be
     * numeric strings, because `Long.parseLong` throws `NumberFormatException` on null or
     * non-digits.
     */
    final void bindAccountInfo() {
        availableCashText.setText(String.valueOf(ImageUtils.formatTwoDecimals(availableCash)));
        dayReturnText.setText(String.valueOf(ImageUtils.formatTwoDecimals(accountInfo.getDayreturn())));
        navText.setText(String.valueOf(ImageUtils.formatFourDecimals(accountInfo.getNav())));
        // The rate is turned into a string before formatting, so 0.05 reaches
        // `formatRatioPercentValue` as "0.05".
        totalReturnText.setText(ImageUtils.formatRatioPercentValue(
                String.valueOf(accountInfo.getTotalreturnrate())));
        rankText.setText(String.valueOf(accountInfo.getRank()));
        monthReturnText.setText(String.valueOf(ImageUtils.formatTwoDecimals(accountInfo.getMonthreturn())));
        winRateText.setText(String.valueOf(ImageUtils.formatPercent(accountInfo.getWinrate())));
        positionText.setText(String.valueOf(ImageUtils.formatPercent(accountInfo.getCurrentposition())));
        // The count is joined with a "天" (days) suffix; the next line appends "(次)" to the trade
        // count.
        averageHoldDaysText.setText(accountInfo.getAverage_hangdays()+"天");
        monthTradeCountText.setText(String.valueOf(accountInfo.getMonth_transaction_time() + "(次)"));
        firstTradeText.setText(String.valueOf(CommonUtil.formatTimestamp("yyyy-MM-dd HH:mm:ss",
                Long.valueOf(Long.parseLong(accountInfo.getFirsttransactioned())))));
        recentTradeText.setText(String.valueOf(CommonUtil.formatTimestamp("yyyy-MM-dd HH:mm:ss",
                Long.valueOf(Long.parseLong(accountInfo.getRecenttransactioned())))));
        // Ends by requesting 15 entries, which matches the short tab's request.
        loadReturnHistory(15, 0);
    }

    private void loadBalance() {
        RequestParams params = new RequestParams();
        ApiClient client = new ApiClient(context);
        client.get("/vaccount/balance", params, new BalanceResponseHandler(this));
    }

    /**
     * Most header views come from the inflated header (inflated with a null parent), but
     * `headerLayout`, `historyList` and `refreshLayout` are looked up in the activity layout. This
     * must run before `bindListeners`, which uses `refreshLayout`, `headerLayout` and both tabs.
     */
    private void initHeaderViews() {
        setTitleText("我的模拟交易");
        returns = new ArrayList<>();
        View headerView = View.inflate(this, R.layout.fraction_holding_account_header, null);
        headerLayout = (LinearLayout) findViewById(R.id.searchBar);
        totalAssetsText = (TextView)headerView.findViewById(R.id.titleText5);
        availableCashText = (TextView) headerView.findViewById(R.id.assetText);
        dayReturnText = (TextView)headerView.findViewById(R.id.dayReturnText);
        navText = (TextView)headerView.findViewById(R.id.navText);
        totalReturnText = (TextView) headerView.findViewById(R.id.totalReturnText);
        rankText = (TextView)headerView.findViewById(R.id.rankText);
        monthReturnText = (TextView) headerView.findViewById(R.id.monthReturnText);
        winRateText = (TextView)headerView.findViewById(R.id.winRateText);
        positionText = (TextView)headerView.findViewById(R.id.positionText);
        averageHoldDaysText = (TextView) headerView.findViewById(R.id.averageHoldDaysText);
        monthTradeCountText = (TextView)headerView.findViewById(R.id.monthTradeCountText);
        firstTradeText = (TextView)headerView.findViewById(R.id.firstTradeText);
        recentTradeText = (TextView)headerView.findViewById(R.id.recentTradeText);

        historyList = (StickyListHeadersListView) findViewById(R.id.rankView);
        earningsView = (MyEarningsView) headerView.findViewById(R.id.earnings);
        shortPeriodTab = (TextView) headerView.findViewById(R.id.shortPeriodTab);
        longPeriodTab = (TextView) headerView.findViewById(R.id.longPeriodTab);

        historyList.addHeaderView(headerView);
        // Headers stay pinned while the list scrolls, and list rows are drawn beneath the pinned
        // header.
        historyList.setDrawingListUnderStickyHeader(true);
        historyList.setAreHeadersSticky(true);
        positionAdapter = new TransactionAdapter(this, positionTransactions);
        historyList.setAdapter(positionAdapter);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.pull_to_refresh);
    }

    private void bindListeners() {
        findViewById(R.id.timePickerBar).setOnClickListener(new PeriodTabClickListener(this));
        findViewById(R.id.backBtn).setOnClickListener(new BackClickListener(this));
        refreshLayout.setPtrHandler(new RefreshHandler(this));
        headerLayout.setOnClickListener(new DetailClickListener(this));
        shortPeriodTab.setOnClickListener(this);
        longPeriodTab.setOnClickListener(this);
    }

    /**
     * Each entry in `returns` becomes one point from its `dayrate` and `created`, in the same
     * order; for example, three returns give three points. The static list is replaced with a new
     * list rather than filled in place. `drawInfo` is left pointing at the last point.
     */
    public void refreshEarningsChart() {
        if (returnInfo != null) {
            int len = returns.size();
            List<OrganHistroyDrawInfo> chartPoints = new ArrayList<OrganHistroyDrawInfo>();
            for (int i = 0; i < len; i++) {
                float ratio = returns.get(i).dayrate;
                long date = returns.get(i).created;
                drawInfo = new OrganHistroyDrawInfo(ratio, date);
                DebugLog.logVerbose("=======da", ratio + " " + date);
                chartPoints.add(drawInfo);
            }
            drawInfoList = chartPoints;
        }
        earningsView.setHistroyList(drawInfoList);
    }

    /**
     * Runs on every `onResume`, so all three requests are sent again each time the screen comes
     * back to the foreground, including on first start.
     */
    public void loadAll() {
        loadBalance();
        loadAccountInfo();
        loadPositions();
    }

    @Override
    public int getTintColorResId() {
        return R.color.common_status_bar_blue_light;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // `initHeaderViews` must come before `bindListeners`, because the listeners are attached
        // to views that it assigns.
        setContentView(R.layout.activity_simulate_trade_info);
        super.onCreate(savedInstanceState);
        initHeaderViews();
        bindListeners();
    }

    @Override
    public void onClick(View v) {
        // The tabs are styled as a pair: the clicked tab gets the red background and
        // `white_shallow` text, and the other gets the round-button background and
        // `text_color_more` text.
        switch (v.getId()) {
            case R.id.shortPeriodTab: {
                shortPeriodTab.setBackgroundResource(R.drawable.pelvodor_bg_text_red);
                longPeriodTab.setBackgroundResource(R.drawable.pelvodor_bg_round_btn);
                shortPeriodTab.setTextColor(getResources().getColor(R.color.white_shallow));
                longPeriodTab.setTextColor(getResources().getColor(R.color.text_color_more));
                loadReturnHistory(15, 0);
                break;
            }
            case R.id.longPeriodTab: {
                shortPeriodTab.setBackgroundResource(R.drawable.pelvodor_bg_round_btn);
                longPeriodTab.setBackgroundResource(R.drawable.pelvodor_bg_text_red);
                shortPeriodTab.setTextColor(getResources().getColor(R.color.text_color_more));
                longPeriodTab.setTextColor(getResources().getColor(R.color.white_shallow));
                // The long tab asks for 365 entries, against 15 for the short tab.
                loadReturnHistory(365, 0);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropped after `super.onDestroy` so the activity no longer holds the refresh layout.
        refreshLayout = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAll();
    }
}

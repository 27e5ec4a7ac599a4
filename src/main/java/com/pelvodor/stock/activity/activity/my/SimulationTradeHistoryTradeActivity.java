/*
 * Shows a paged list of simulated-trade history, either orders or fills depending on the "tag"
 * intent extra, limited to a start and an end date. onCreate reads the tag, builds the views and
 * the date picker, binds listeners and sends the first request. Every request sends fromdate,
 * todate, limit and offset to the endpoint the tag selects, and parseResponse turns a reply into
 * rows. reload resets offset and sets refreshing so a reply replaces the rows, while scrolling to
 * the footer advances offset and clears refreshing so a reply is appended. The tag extra must be
 * present, since several methods call equals on it.
 */
package com.pelvodor.stock.activity.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.adapter4.TransactionAdapter3;
import com.pelvodor.stock.activity.adapter4.TransactionMultiAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.activity.base.LoadMoreAdapter;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.VTransaction;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DateUtil;
import com.pelvodor.stock.util.JsonTools;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SimulationTradeHistoryTradeActivity extends BaseActivity implements TimePickerView.OnTimeSelectListener, View.OnClickListener, AbsListView.OnScrollListener {
    ListView listView;
    private TextView startDateView;
    private TextView endDateView;
    private Date startDate;
    private Date endDate;
    private TimePickerView datePicker;
    /**
     * Stays 0 until a date view is clicked, and onTimeSelect ignores a pick when it matches
     * neither id.
     */
    private int pickedViewId;
    private String fromDate;
    private String toDate;
    private LoadMoreAdapter adapter;
    /**
     * offset is how many rows the server should skip. pageSize, fixed at 10, is both the request
     * limit and the threshold parseResponse uses to judge whether more pages remain.
     */
    private int offset, pageSize = 10;
    /**
     * Server-side total taken from the reply's paged count, compared against the size of each
     * page.
     */
    private int totalCount;
    /**
     * True after reload, so parseResponse replaces the list; false after a load-more scroll, so it
     * appends.
     */
    private boolean refreshing;
    in.srain.cube.views.ptr.PtrFrameLayout refreshLayout;
    private List<VTransaction.Transaction> transactions = new ArrayList<>();  // 交易记录列表
    private String tag;  // 从上个页面中传过来的Intent值

    private void readTagFromIntent() {
        tag = getIntent().getStringExtra("tag");
    }

    private void bindListeners() {
        startDateView.setOnClickListener(this);  // 开始时间的点击事件
        endDateView.setOnClickListener(this);  // 结束时间的点击事件
        datePicker.setOnTimeSelectListener(this);  // 日期选择器的点击事件
    }

    // 网络请求模拟交易历史成交
    private void requestTradeHistory() {
        RequestParams params = new RequestParams();
        params.put("fromdate", fromDate);
        params.put("limit", pageSize);
        params.put("offset", offset);
        params.put("todate", toDate);
        new ApiClient(context).get("/vtransaction/history/trade", params, new HistoryTradeCallback(this));
    }

    private void initViews() {
        // A tag matching neither value leaves the title unset and, further down, the adapter null.
        if (tag.equals("tag_history_delegate")) {  // 模拟交易历史委托
            setTitleText("模拟交易历史委托");
        } else if (tag.equals("tag_history_trade")) {  // 模拟交易历史成交
            setTitleText("模拟交易历史成交");
        }

        startDateView = (TextView) findViewById(R.id.history_trade_start_date);  // 开始时间
        endDateView = (TextView) findViewById(R.id.history_trade_end_date);  // 结束时间
        // The Date fields and the displayed strings both start as a one-month window ending today.
        // Each is built from its own Calendar. The picker checks in onTimeSelect(Date) compare against the
        // Date fields, not the strings.
        endDate = new Date();
        startDate = DateUtil.subtractOneMonth(Calendar.getInstance()).getTime();
        toDate = CommonUtil.formatTimestamp("yyyy-MM-dd", new Date().getTime());  // 结束时间
        fromDate = CommonUtil.formatTimestamp("yyyy-MM-dd", DateUtil.subtractOneMonth(Calendar.getInstance()).getTimeInMillis());  // 开始时间
        endDateView.setText(toDate);
        startDateView.setText(fromDate);
        // 设置显示日期样式
        datePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        // The picker opens on today, whichever bound is being edited.
        datePicker.setTime(new Date());
        datePicker.setCyclic(false);
        datePicker.setCancelable(true);
        listView = (ListView) findViewById(R.id.listView);
        // 给ListView填充适配器
        if (tag.equals("tag_history_delegate")) {  // 标签是"模拟交易历史委托"
            adapter = new TransactionAdapter3(context, transactions);
            listView.setAdapter(adapter);
        } else if (tag.equals("tag_history_trade")) {  // 标签是"模拟交易历史成交"
            adapter = new TransactionMultiAdapter(context, transactions);
            listView.setAdapter(adapter);
        }
        refreshLayout = (in.srain.cube.views.ptr.PtrFrameLayout) findViewById(R.id.ptr_layout);  // 刷新
        // Keeps the refresh header showing for at least 1000 ms, even when the reply comes back
        // sooner.
        refreshLayout.setLoadingMinTime(1000);
        refreshLayout.setPtrHandler(new HistoryRefreshHandler(this) );  // 刷新的处理
        listView.setOnScrollListener(this);  // 列表的监听
    }

    // 网络请求模拟交易历史委托
    private void requestDelegateHistory() {
        RequestParams params = new RequestParams();
        params.put("fromdate", fromDate);
        params.put("limit", pageSize);
        params.put("offset", offset);
        params.put("todate", toDate);
        new ApiClient(context).get("/vtransaction/history/delegate", params, new HistoryDelegateCallback(this));
    }

    // 对请求的数据进行处理
    public void parseResponse(String result) {
        try {
            VTransaction vTransactionHistory = JsonTools.fromJson(result, VTransaction.class);
            if (vTransactionHistory != null) {
                totalCount = vTransactionHistory.getPaged().count;
                // 获取交易记录集合
                if ("tag_history_delegate".equals(tag)) {  // 模拟交易历史委托
                    transactions = vTransactionHistory.getDelegates();
                } else if ("tag_history_trade".equals(tag)) {  // 模拟交易历史成交
                    transactions = vTransactionHistory.getTrades();
                }
                // 根据返回的条数设置列表底部的状态
                if (transactions.size() < pageSize) {
                    // A short page sets footer state 2, and then 4 as well when that page holds
                    // the whole total. A full page sets 1, the only state that lets
                    // onScrollStateChanged load more. Example with pageSize 10: 7 rows with count
                    // 7 ends at 4, 7 rows with count 27 ends at 2, and 10 rows ends at 1.
                    adapter.setFooterState(2);
                    if (transactions.size() == totalCount) {
                        adapter.setFooterState(4);
                    }
                } else {
                    adapter.setFooterState(1);
                }
                if (refreshing) {
                    // A refresh discards the earlier rows and hands the new page to the adapter as
                    // its items. The cast needs the parsed list to be an ArrayList.
                    adapter.getItems().clear();// 清空之前数据
                    adapter.setItems((ArrayList) transactions);
                } else {
                    // Load-more replies are appended after the rows already shown.
                    adapter.getItems().addAll(transactions);
                }
            } else {
                // A null parse result leaves the rows alone and only sets footer state 2.
                adapter.setFooterState(2);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {

        } finally {
            // Runs even when parsing throws, so the pull-to-refresh header always closes.
            // Exceptions are otherwise swallowed.
            refreshLayout.refreshComplete();
        }
    }

    @Override
    public void onTimeSelect(Date date) {
        // Each bound is checked against the other bound's Date field. For example, with the end
        // bound at today, picking tomorrow as the start only shows a toast and keeps the old
        // start. A valid pick updates the Date, the string sent to the server and the label, then
        // reloads from the first page.
        switch (pickedViewId) {
            case R.id.history_trade_start_date:  // 开始时间
                if (date.after(endDate)) {  // 开始时间不能超过结束时间
                    CommonUtil.showToast(this, "开始时间不能大于结束时间");
                } else {
                    startDate = date;
                    fromDate = CommonUtil.formatTimestamp("yyyy-MM-dd", date.getTime());
                    startDateView.setText(fromDate);
                    reload();  // 重新加载
                }
                break;
            case R.id.history_trade_end_date:  // 结束时间
                if (date.before(startDate)) {  // 结束时间不能小于开始时间
                    CommonUtil.showToast(this, "结束时间不能小于开始时间");
                } else {
                    endDate = date;
                    toDate = CommonUtil.formatTimestamp("yyyy-MM-dd", date.getTime());
                    endDateView.setText(toDate);
                    reload();
                }
                break;
        }
    }

    public void reload() {
        // Restarts paging at offset 0 with refreshing set, so the reply replaces the rows instead
        // of being appended to a list filtered by the old dates.
        offset = 0;
        refreshing = true;
        if (tag.equals("tag_history_delegate")) {  // 模拟交易历史委托
            requestDelegateHistory();
        } else if (tag.equals("tag_history_trade")) {  // 模拟交易历史成交
            requestTradeHistory();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.history_trade_start_date:  // 开始时间
                datePicker.show();
                // Recorded so onTimeSelect(Date) knows which bound the picked date belongs to.
                pickedViewId = v.getId();
                break;
            case R.id.history_trade_end_date:  // 结束时间
                datePicker.show();
                pickedViewId = v.getId();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_simulation_trade_history);
        super.onCreate(savedInstanceState);
        // The tag must be read before initViews, which picks the title and the adapter from it.
        readTagFromIntent();  // 读取上一个页面标签传过来的值
        initViews();
        bindListeners();
        // 根据标签向服务器发网络请求
        if (tag.equals("tag_history_delegate")) {  // 模拟交易历史委托
            requestDelegateHistory();
        } else if (tag.equals("tag_history_trade")) {  // 模拟交易历史成交
            requestTradeHistory();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 不需要重新加载的情况
        if (adapter == null || adapter.getCount() == 0) {
            // With no adapter or no rows there is nothing to page through.
            return;
        }
        boolean loadMore = false;
        try {
            // More rows are wanted only when the footer view is at the last visible position. Any
            // exception from this lookup leaves loadMore false.
            if (view.getPositionForView(adapter.getFooterView()) == view.getLastVisiblePosition()) {
                loadMore = true;
            }
        } catch (Exception e) {
        }
        // 需要重新加载的情况
        if (scrollState == SCROLL_STATE_IDLE && loadMore && adapter.getFooterState() == 1) {
            // Example: after a first page of 10 rows the footer is in state 1. When scrolling
            // stops with the footer last on screen, offset becomes 10, and rows 10 to 19 are
            // requested and then appended.
            refreshing = false;
            offset = offset + pageSize;
            if (tag.equals("tag_history_delegate")) {
                requestDelegateHistory();
            } else if (tag.equals("tag_history_trade")) {
                requestTradeHistory();
            }
        }
    }
}

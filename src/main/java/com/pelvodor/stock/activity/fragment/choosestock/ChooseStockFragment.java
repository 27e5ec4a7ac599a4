/*
 * Shows the user's watched stocks in a paged, sortable list under a header with three
 * benchmark-index rows. initViews starts loadStocks and loadBenchmarkIndex. StockListCallback
 * stores the reply in stockOption and calls showStocks, which sorts the rows, sets the footer
 * state, refills the adapter and stockIds, and requests the indices again; their callback calls
 * showBenchmarkIndex. The handler schedules refreshTask, and lifecycle methods, touches, scrolling
 * and pull-to-refresh cancel it and repost it 5 to 10 seconds later. Fields such as requestSize,
 * isRefresh, sortType and editMode are shared with the sibling listener and callback classes.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.choose.SingleStockActivity;
import com.pelvodor.stock.activity.adapter3.StockOptionalAdapter;
import com.pelvodor.stock.activity.adapter3.StockPinListener;
import com.pelvodor.stock.activity.adapter3.StockPinResultListener;
import com.pelvodor.stock.activity.base.BaseFragment;
import com.pelvodor.stock.activity.fragment.ChooseFragment;
import com.pelvodor.stock.activity.fragment.TouchListener;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.CommentIndexInfo;
import com.pelvodor.stock.model.StockOptton;
import com.pelvodor.stock.util.DebugLog;
import com.loopj.android.http.RequestParams;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChooseStockFragment extends BaseFragment implements AbsListView.OnScrollListener {
    private View headerView;
    private RelativeLayout firstIndexLayout, secondIndexLayout, thirdIndexLayout;
    private TextView firstIndexName, firstIndexPrice, firstIndexChange, firstIndexPercent,
            secondIndexName, secondIndexPrice, secondIndexChange, secondIndexPercent,
            thirdIndexName, thirdIndexPrice, thirdIndexChange, thirdIndexPercent;// 指数
    TextView codeHeader, priceHeader, changeHeader;

    /**
     * 自选股票表
     */
    private ListView stockListView;
    public boolean topClicked;
    /**
     * Copied from stockOption.paged.count in showStocks and compared with pageSize to choose the
     * footer state.
     */
    public int totalCount;
    private ImageView priceArrow, changeArrow;

    private String resumeArg;
    /**
     * Replaced by the stock list of each reply in showStocks; adapters built in initViews or
     * onResume get the reference current at that moment.
     */
    private ArrayList<StockOptton.getStocks> stockList;
    /**
     * Cleared and refilled by BenchmarkIndexCallback; showBenchmarkIndex and openIndexDetail read
     * it by position.
     */
    List<CommentIndexInfo> indexList;// 存放指数列表

    // 自定义的listviewAdpter
    StockOptionalAdapter adapter;

    /**
     * 是否为编辑状态，表头显示置顶和删除
     */
    boolean editMode;

    // 自选股票的id
    List<Integer> stockIds;

    /**
     * Starts at 0 and TopToggleListener2 resets it to 0, so requests begin at the first row and
     * the limit decides how many rows come back.
     */
    int offset;// 偏移
    /**
     * Set from requestSize (20) in initViews; it is the limit of a fresh load and the step added
     * on each load-more.
     */
    int pageSize;// 每页请求条数
    private int updateFlag = 0;
    /**
     * Raw reply text stored by the two callbacks; RefreshThread proceeds only when both are
     * non-null.
     */
    String indexResponse, stockResponse;// 指数和股票的行情数据
    /**
     * Parsed stock reply; showStocks reads its stocks and paged.count.
     */
    StockOptton stockOption;
    /**
     * The host activity cast in onAttach; onResume reports editMode to it as text.
     */
    public PairCallback pairCallback;

    /**
     * showStocks matches this against four sort keys and "all"; any other value keeps the server
     * order and leaves both arrows as they were.
     */
    String sortType = "all";
    boolean currentAscending, isTopMode;
    /**
     * Set false by load-more, and true by pull-to-refresh, by TopToggleListener2 and by the "all"
     * branch of showStocks, which runs before the branch choice.
     */
    boolean isRefresh = true;// 是否为刷新，否则为加载更多
    /**
     * Overwritten in initViews from the "re" argument; onResume reloads unless it is "true".
     */
    private String restoreFlag; // 为"true"时返回页面不重新加载

    /**
     * Grows by pageSize on each load-more (20, 40, 60) and goes back to 20 on pull-to-refresh and
     * onResume. With offset 0, each load fetches the whole list from the top.
     */
    int requestSize = 20;// 决定size的大小，目的只要为了从取到当前位置list的大小

    /**
     * 用于更新自选股股价的Handler
     */
    Handler handler = new RefreshHandler(this);
    /**
     * Created in initViews. Every postDelayed of it in this package follows a removeCallbacks, so
     * at most one run is queued.
     */
    RefreshTask refreshTask;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * 是否在交易时间内自动刷新
     */
    boolean autoRefresh;

    /**
     * Registered with the host ChooseFragment in initViews; it holds the timer back while a finger
     * is down.
     */
    private TouchListener touchListener = new TouchEventListener(this);
    private StockPinListener pinListener = new TopClickListener(this);

    /**
     * TopToggleListener2 stores the pin result here and clears it again at once.
     */
    boolean pinned;// 判断是否置顶

    private StockPinResultListener pinResultListener = new TopToggleListener2(this);

    /**
     * Called once from onCreateView after rootView is inflated. It looks up views in both rootView
     * and the inflated header, adds the header before setAdapter as ListView requires, and needs
     * fragment arguments to be set.
     */
    private void initViews() {
        refreshTask = new RefreshTask(this);
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_self_header, null);
        firstIndexName = (TextView) headerView.findViewById(R.id.header_sh_name);
        firstIndexPrice = (TextView) headerView.findViewById(R.id.header_sh_price);
        firstIndexChange = (TextView) headerView.findViewById(R.id.header_sh_increase);
        firstIndexPercent = (TextView) headerView.findViewById(R.id.header_sh_increase_number);
        secondIndexName = (TextView) headerView.findViewById(R.id.header_sz_name);
        secondIndexPrice = (TextView) headerView.findViewById(R.id.header_sz_price);
        secondIndexChange = (TextView) headerView.findViewById(R.id.header_sz_increase);
        secondIndexPercent = (TextView) headerView.findViewById(R.id.header_sz_increase_number);
        thirdIndexName = (TextView) headerView.findViewById(R.id.header_cyb_name);
        thirdIndexPrice = (TextView) headerView.findViewById(R.id.header_cyb_price);
        thirdIndexChange = (TextView) headerView.findViewById(R.id.header_cyb_increase);
        thirdIndexPercent = (TextView) headerView.findViewById(R.id.header_cyb_increase_number);
        firstIndexLayout = (RelativeLayout) headerView.findViewById(R.id.header_first);
        secondIndexLayout = (RelativeLayout) headerView.findViewById(R.id.header_center);
        thirdIndexLayout = (RelativeLayout) headerView.findViewById(R.id.header_last);

        stockListView = (ListView) rootView.findViewById(R.id.self_stock_list);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.zuixin_swipeRefreshLayout);
        codeHeader = (TextView) headerView.findViewById(R.id.choose_self_stock_code);
        changeHeader = (TextView) headerView.findViewById(R.id.choose_self_stock_now);
        priceHeader = (TextView) headerView.findViewById(R.id.choose_self_stock_deal_number);
        changeArrow = (ImageView) headerView.findViewById(R.id.choose_price_tendency_jiantou);
        priceArrow = (ImageView) headerView.findViewById(R.id.choose_increase_tendency_jiantou);
        // pageSize is fixed here at 20 and never changes afterwards.
        pageSize = requestSize;
        ((ChooseFragment) getActivity()).addTouchListener(touchListener);

        indexList = new ArrayList<CommentIndexInfo>();
        stockList = new ArrayList<StockOptton.getStocks>();
        stockIds = new ArrayList<Integer>();

        resumeArg = this.getArguments().getString("isResume_2");
        this.stockListView.addHeaderView(headerView);
        restoreFlag = this.getArguments().getString("re");

        // Both branches build the adapter over stockList and load the first page; they differ only
        // in whether editMode comes from the "is_2" argument or is forced to false.
        if (!"isResume_2".equals(resumeArg)) {
            editMode = false;
            adapter = new StockOptionalAdapter(getActivity(), stockList, editMode);

            // 设置自定义的listviewAdpter适配器
            stockListView.setAdapter(adapter);

            loadStocks(pageSize, offset);
            resumeArg = null;
        } else {
            editMode = this.getArguments().getBoolean("is_2");
            adapter = new StockOptionalAdapter(getActivity(), stockList, editMode);

            // 设置自定义的listviewAdpter适配器
            stockListView.setAdapter(adapter);
            loadStocks(pageSize, offset);
            resumeArg = null;
        }

        // In edit mode the two sortable header cells get pin and delete labels instead of the
        // price and change labels.
        if (editMode == true) {

            this.priceHeader.setText("置顶");
            this.changeHeader.setText("删除");

        } else {

            this.priceHeader.setText("当前价");
            this.changeHeader.setText("最新涨幅");
        }
        adapter.setPinListener(pinListener);
        adapter.setPinResultListener(pinResultListener);
        // The index request runs alongside the stock request; showStocks asks for the indices
        // again after every list update.
        loadBenchmarkIndex();
    }

    private void initListeners() {
        this.stockListView.setOnScrollListener(this);
        swipeRefreshLayout.setOnRefreshListener(new SortRefreshListener(this));
        stockListView.setOnItemClickListener(new ChooseStockItemClickListener(this));
        firstIndexLayout.setOnClickListener(new FirstIndexClickListener(this));
        secondIndexLayout.setOnClickListener(new SecondIndexClickListener(this));
        thirdIndexLayout.setOnClickListener(new ThirdIndexClickListener(this));
        codeHeader.setOnClickListener(new CodeHeaderClickListener(this));
        priceHeader.setOnClickListener(new PriceHeaderClickListener(this));
        changeHeader.setOnClickListener(new ChangeHeaderClickListener(this));
    }

    /**
     * The thread checks trading time off the calling thread and then messages the handler, which
     * runs the reload.
     */
    final void startRefreshThread() {
        new RefreshThread(this).start();

    }

    /**
     * Load-more fires only when scrolling stops with the adapter footer as the last visible row
     * and footer state 1, which showStocks sets when a reply filled its limit. Example: after a
     * full reply of 20 rows, reaching the footer requests 40 rows from offset 0.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        boolean loadMore = false;
        try {
            // Any exception while locating the footer leaves loadMore false.
            loadMore = view.getPositionForView(adapter.getFooterView()) == view.getLastVisiblePosition();
        } catch (Exception e) {

        }

        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && loadMore && adapter.getFooterState() == 1) {
            // False sends showStocks down the append branch.
            isRefresh = false;
            requestSize += pageSize;
            loadStocks(requestSize, offset);
            // Restarts the timer so an automatic reload does not overlap the load-more for 6
            // seconds.
            this.handler.removeCallbacks(this.refreshTask);
            this.handler.postDelayed(this.refreshTask, 6000);

        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }

    /**
     * 点击进入个股详情
     */
    public void openIndexDetail(int position) {
        // Without index data the activity starts with an empty bundle; otherwise position must be
        // a valid index into indexList.
        Intent stockIntent = new Intent(context, SingleStockActivity.class);
        Bundle bundle = new Bundle();
        if (indexResponse != null && indexList.size() != 0) {
            bundle.putString("market", indexList.get(position).Mkt_type);
            bundle.putString("code", indexList.get(position).Sec_code);
        }
        stockIntent.putExtras(bundle);
        startActivity(stockIntent);

    }

    /**
     * Without a cached user no request is sent and the list and ids are emptied locally. Otherwise
     * StockListCallback keeps limit so showStocks can compare the returned row count with it.
     */
    public void loadStocks(int limit, int offset) {

        if (MyApplication.cachedUserInfo != null) {
            RequestParams params = new RequestParams();
            params.put("limit", limit);
            params.put("offset", offset);
            ApiClient client = new ApiClient(context);
            client.get("/choose/stock/user", params, new StockListCallback(this, limit));
        } else {
            adapter.getItems().clear();
            stockIds.clear();
            adapter.notifyDataSetChanged();
            swipeRefreshLayout.setRefreshing(false);
        }

    }

    /**
     * 判断当前时间是否在早上9点半到下午3点之间，没有数据时直接自动刷新
     */
    public void checkTradingTime(String response) {

        // A null response forces autoRefresh on. Otherwise both times are parsed with the same format, so
        // only the time of day is compared, strictly between the bounds. 09:30:00 and 15:00:00
        // give false and 14:59:59 gives true. On a ParseException, autoRefresh keeps its previous
        // value.
        if (response == null) {
            autoRefresh = true;
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
            Date date = new Date(System.currentTimeMillis());
            String nowText = simpleDateFormat.format(date);
            Date openTime;
            try {
                Date closeTime = simpleDateFormat.parse("15:00:00");

                openTime = simpleDateFormat.parse("09:30:00");
                Date now = simpleDateFormat.parse(nowText);
                Boolean beforeClose = now.before(closeTime);
                Boolean afterOpen = now.after(openTime);
                autoRefresh = afterOpen && beforeClose;
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Reads stockOption.stocks and paged.count first, so it needs a parsed reply. Because
     * stockList is the same list as stockOption.stocks, the sort also reorders stockOption.stocks,
     * and the id loops below read ids in sorted order.
     */
    public void showStocks(int limit) {
        this.stockList = this.stockOption.stocks;
        this.totalCount = this.stockOption.paged.count;
        int i;
        // 当前价升序排行
        if (sortType.equals("current_up")) {
            this.priceArrow.setVisibility(View.VISIBLE);
            this.changeArrow.setVisibility(View.GONE);
            this.priceArrow.setImageResource(R.drawable.rank_icon_upward);
            int j;
            // Bubble sort on the parsed tclose strings: each pass moves the largest remaining
            // price to the end. Example: "12.5", "9.8", "10" become 9.8, 10, 12.5. A non-numeric
            // value makes parseDouble throw.
            for (i = 0; i < stockList.size(); i++)
                for (j = 0; j < stockList.size() - i - 1; j++)
                    if (Double.parseDouble(stockList.get(j).tclose) > Double.parseDouble((stockList
                            .get(j + 1).tclose))) {
                        StockOptton.getStocks swap = stockList.get(j);
                        stockList.set(j, stockList.get(j + 1));
                        stockList.set((j + 1), swap);
                    }
        }
        // 当前价降序排行
        else if (sortType.equals("current_down")) {
            this.priceArrow.setVisibility(View.VISIBLE);
            this.changeArrow.setVisibility(View.GONE);
            this.priceArrow.setImageResource(R.drawable.rank_icon_downward);
            int j;
            // Same bubble sort with the comparison reversed, so the highest price ends first.
            for (i = 0; i < stockList.size(); i++)
                for (j = 0; j < stockList.size() - i - 1; j++)
                    if (Double.parseDouble(stockList.get(j).tclose) < Double.parseDouble((stockList
                            .get(j + 1).tclose))) {
                        StockOptton.getStocks swap = stockList.get(j);
                        stockList.set(j, stockList.get(j + 1));
                        stockList.set((j + 1), swap);
                    }
        }
        // 涨幅升序排名
        else if (sortType.equals("new_up")) {
            this.priceArrow.setVisibility(View.GONE);
            this.changeArrow.setVisibility(View.VISIBLE);
            this.changeArrow.setImageResource(R.drawable.rank_icon_upward);
            int j;
            // Same sort keyed on the parsed chng_pct strings, lowest change first.
            for (i = 0; i < stockList.size(); i++)
                for (j = 0; j < stockList.size() - i - 1; j++)
                    if (Double.parseDouble(stockList.get(j).chng_pct) > Double
                            .parseDouble((stockList.get(j + 1).chng_pct))) {
                        StockOptton.getStocks swap = stockList.get(j);
                        stockList.set(j, stockList.get(j + 1));
                        stockList.set((j + 1), swap);
                    }
        }
        // 涨幅降序排行
        else if (sortType.equals("new_down")) {
            this.priceArrow.setVisibility(View.GONE);
            this.changeArrow.setVisibility(View.VISIBLE);
            this.changeArrow.setImageResource(R.drawable.rank_icon_downward);
            int j;
            // Same change sort reversed, highest change first.
            for (i = 0; i < stockList.size(); i++)
                for (j = 0; j < stockList.size() - i - 1; j++)
                    if (Double.parseDouble(stockList.get(j).chng_pct) < Double
                            .parseDouble((stockList.get(j + 1).chng_pct))) {
                        StockOptton.getStocks swap = stockList.get(j);
                        stockList.set(j, stockList.get(j + 1));
                        stockList.set((j + 1), swap);
                    }
        } else if (sortType.equals("all")) {
            this.priceArrow.setVisibility(View.GONE);
            this.changeArrow.setVisibility(View.GONE);
            isRefresh = true;
        }

        if (stockOption != null) {

            // Example: limit 40 with 33 rows and totalCount 33 gives state 2, since pageSize 20 is
            // below 33. Fifteen rows with totalCount 15 gives 4. Forty rows for limit 40 gives 1,
            // the only state onScrollStateChanged accepts for load-more.
            if (stockList.size() < limit) {
                if (pageSize >= this.totalCount) {
                    adapter.setFooterState(4);
                } else {
                    adapter.setFooterState(2);
                }

            } else {
                adapter.setFooterState(1);
            }


            // Both branches give the adapter the same rows. The refresh branch hands over the list
            // through setItems and stops the spinner; the load-more branch copies the rows into
            // the adapter's existing list.
            if (isRefresh) {

                adapter.getItems().clear();
                adapter.setItems(stockList);
                // 股票id动态保存
                stockIds.clear();
                // The loop runs over the adapter's data count and reads the sorted stocks by the
                // same index, so stockIds at k holds the id of row k.
                for (int s = 0; s < adapter.getDataCount(); s++) {
                    stockIds.add(this.stockOption.stocks.get(s).id);

                }

                swipeRefreshLayout.setRefreshing(false);
            } else {
                adapter.getItems().clear();
                adapter.getItems().addAll(stockList);
                // 股票id动态保存
                stockIds.clear();
                for (int s = 0; s < adapter.getDataCount(); s++) {
                    stockIds.add(this.stockOption.stocks.get(s).id);
                }
            }
        } else {
            adapter.setFooterState(2);
        }
        stockOption.stocks.size();

        adapter.notifyDataSetChanged();
        // Each list update also refreshes the header indices.
        loadBenchmarkIndex();
    }

    /**
     * 取消关注
     */
    public void cancelAttention(int id) {
        // Sends the stock id in a DELETE only when a user is cached; otherwise nothing happens.
        if (MyApplication.cachedUserInfo != null) {
            RequestParams params = new RequestParams();
            params.put("stock_id", id);

            ApiClient client = new ApiClient(context);
            client.delete("/choose/stock/user", params, new CancelAttentionCallback(this));
        }

    }

    /**
     * 例牌指数
     */
    public void loadBenchmarkIndex() {
        // A public request with no parameters, so it runs whether or not a user is cached.
        ApiClient client = new ApiClient(context);
        client.getPublic("/quotes/benchmarkindex", null, new BenchmarkIndexCallback(this));
    }

    /**
     * Fills the three header rows from indexList positions 0, 1 and 2 in the same way each time.
     * Chng_pct is scaled by 100, and each number is formatted to two decimals and parsed back.
     * Example: "0.012" gives 1.2, formatted as "1.20" and parsed back to 1.2, so the row shows
     * "+1.2%". Locale.US symbols keep the decimal point a dot so parseDouble can read the text.
     */
    public void showBenchmarkIndex() {


        CommentIndexInfo firstIndex = this.indexList.get(0);
        firstIndexName.setText(firstIndex.Sec_sname);
        double percent = Double.parseDouble(firstIndex.Chng_pct);
        percent = percent * 100;
        double shownPercent = Double.parseDouble(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(percent));
        double change = Double.parseDouble(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(Double.parseDouble(firstIndex.Chng)));
        double close = Double.parseDouble(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(Double.parseDouble(firstIndex.Tclose)));

        // The sign test uses the unrounded value: "0.00001" gives 0.001, which displays as "+0.0%"
        // in red.
        if (percent < 0) {
            firstIndexPercent.setTextColor(getResources().getColor(R.color.green_stroke));
            firstIndexChange.setTextColor(getResources().getColor(R.color.green_stroke));
            firstIndexPrice.setTextColor(getResources().getColor(R.color.green_stroke));
            firstIndexPercent.setText(shownPercent + "%");
            firstIndexChange.setText(change + "");
        } else if (percent > 0) {
            firstIndexPercent.setTextColor(getResources().getColor(R.color.red_stroke));
            firstIndexChange.setTextColor(getResources().getColor(R.color.red_stroke));
            firstIndexPrice.setTextColor(getResources().getColor(R.color.red_stroke));
            firstIndexPercent.setText("+" + shownPercent + "%");
            firstIndexChange.setText("+" + change);
        } else {
            firstIndexPercent.setTextColor(getResources().getColor(R.color.select_color));
            firstIndexChange.setTextColor(getResources().getColor(R.color.select_color));
            firstIndexPrice.setTextColor(getResources().getColor(R.color.select_color));
            firstIndexPercent.setText(shownPercent + "%");
            firstIndexChange.setText(change + "");

        }
        // The price takes the color chosen above but never gets a sign.
        firstIndexPrice.setText(close + "");
        // The second row repeats the same steps with its own views.
        CommentIndexInfo secondIndex = this.indexList.get(1);

        secondIndexName.setText(secondIndex.Sec_sname);
        percent = Double.parseDouble(secondIndex.Chng_pct);
        percent = percent * 100;
        shownPercent = Double.parseDouble(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(percent));
        change = Double.parseDouble(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(Double.parseDouble(secondIndex.Chng)));
        close = Double.parseDouble(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(Double.parseDouble(secondIndex.Tclose)));

        if (percent < 0) {
            secondIndexPercent.setTextColor(getResources().getColor(R.color.green_stroke));
            secondIndexChange.setTextColor(getResources().getColor(R.color.green_stroke));
            secondIndexPrice.setTextColor(getResources().getColor(R.color.green_stroke));
            secondIndexPercent.setText(shownPercent + "%");
            secondIndexChange.setText(change + "");
        } else if (percent > 0) {
            secondIndexPercent.setTextColor(getResources().getColor(R.color.red_stroke));
            secondIndexChange.setTextColor(getResources().getColor(R.color.red_stroke));
            secondIndexPrice.setTextColor(getResources().getColor(R.color.red_stroke));
            secondIndexPercent.setText("+" + shownPercent + "%");
            secondIndexChange.setText("+" + change);

        } else {
            secondIndexPercent.setTextColor(getResources().getColor(R.color.tv_normal_color));
            secondIndexChange.setTextColor(getResources().getColor(R.color.tv_normal_color));
            secondIndexPrice.setTextColor(getResources().getColor(R.color.tv_normal_color));

            secondIndexPercent.setText(shownPercent + "%");
            secondIndexChange.setText(change + "");
        }
        secondIndexPrice.setText(close + "");
        // The third row repeats the same steps with its own views.
        CommentIndexInfo thirdIndex = this.indexList.get(2);

        thirdIndexName.setText(thirdIndex.Sec_sname);
        percent = Double.parseDouble(thirdIndex.Chng_pct);
        percent = percent * 100;
        shownPercent = Double.parseDouble(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(percent));
        change = Double.parseDouble(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(Double.parseDouble(thirdIndex.Chng)));
        close = Double.parseDouble(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(Double.parseDouble(thirdIndex.Tclose)));

        if (percent < 0) {
            thirdIndexPercent.setTextColor(getResources().getColor(R.color.green_stroke));
            thirdIndexChange.setTextColor(getResources().getColor(R.color.green_stroke));
            thirdIndexPrice.setTextColor(getResources().getColor(R.color.green_stroke));
            thirdIndexPercent.setText(shownPercent + "%");
            thirdIndexChange.setText(change + "");
        } else if (percent > 0) {
            thirdIndexPercent.setTextColor(getResources().getColor(R.color.red_stroke));
            thirdIndexChange.setTextColor(getResources().getColor(R.color.red_stroke));
            thirdIndexPrice.setTextColor(getResources().getColor(R.color.red_stroke));
            thirdIndexPercent.setText("+" + shownPercent + "%");
            thirdIndexChange.setText("+" + change);

        } else {
            thirdIndexPercent.setTextColor(getResources().getColor(R.color.tv_normal_color));
            thirdIndexChange.setTextColor(getResources().getColor(R.color.tv_normal_color));
            thirdIndexPrice.setTextColor(getResources().getColor(R.color.tv_normal_color));
            thirdIndexPercent.setText(shownPercent + "%");
            thirdIndexChange.setText(change + "");
        }
        thirdIndexPrice.setText(close + "");

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {

            // If the activity is not a ChooseFragment the cast error is swallowed, pairCallback
            // stays null, and onResume catches the resulting exception.
            pairCallback = (ChooseFragment) activity;
        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root view is inflated and initialized only on the first call. restoreFlag set here
        // is replaced by the "re" argument inside initViews.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.stock_listview, null);
            restoreFlag = "false";
            initViews();
            initListeners();

        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // Detaching the cached view from its old parent lets it be returned to a new container.
        if (parent != null) {
            parent.removeView(rootView);

        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending reload so none runs after the fragment is destroyed.
        handler.removeCallbacks(refreshTask);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops automatic reloads while paused; onResume starts the timer again.
        handler.removeCallbacks(refreshTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no cached user the list is emptied first, before the reload below.
        if (MyApplication.cachedUserInfo == null) {
            adapter.getItems().clear();
            stockIds.clear();

            adapter.notifyDataSetChanged();
            swipeRefreshLayout.setRefreshing(false);
        }


        // Unless restoreFlag is "true", the fragment leaves edit mode, resets requestSize to 20,
        // builds a new adapter over the current stockList and loads the first page.
        if (!"true".equals(restoreFlag)) {
            editMode = false;
            // 当前价排序
            priceHeader.setText("当前价");
            // 涨幅排序
            changeHeader.setText("最新涨幅");
            requestSize = 20;
            adapter = new StockOptionalAdapter(getActivity(), stockList, editMode);

            // 设置自定义的listviewAdpter适配器
            stockListView.setAdapter(adapter);

            loadStocks(pageSize, offset);

        } else {
            if (editMode == true) {
                // When restoring in edit mode the flag is cleared, so the next resume resets the
                // list.
                restoreFlag = "false";
            }
        }
        // editMode is sent to the host as the text "true" or "false".
        String editModeText = editMode + "";

        try {
            pairCallback.onPair(editModeText, "chooseStockFragment");
        } catch (Exception e) {

            DebugLog.logVerbose("============", e + "");
        }

        handler.removeCallbacks(refreshTask);
        // The first automatic reload after a resume comes 5 seconds later.
        handler.postDelayed(refreshTask, 5000);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the pending reload while the fragment is stopped.
        handler.removeCallbacks(refreshTask);
    }


}

/*
 * Drives a single-stock detail screen: a live price header, an intraday chart, daily to yearly
 * candlestick charts with moving averages, a five-level order book, a trade detail list, and news,
 * announcement and comment tabs. The market and code come from the launching intent. initViews
 * binds the widgets, most of them twice because the list header inflated from header_single_stock
 * reuses the activity layout's view ids, and then requests the stock record; applyStockInfo builds
 * the adapters, chart listeners and the first quote request from that record. Quote data arrives
 * as '#'-separated strings that splitFields cuts into positional fields, and chart data is rebuilt
 * into four static lists that both copies of each chart draw from. onResume starts a clock thread,
 * registers a local broadcast receiver and schedules two refresh tasks; onPause unregisters the
 * receiver and cancels the tasks.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.adapter3.DetailAdapter;
import com.pelvodor.stock.activity.adapter3.InfoListAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.AllCommentInfo;
import com.pelvodor.stock.model.CommentTypes;
import com.pelvodor.stock.model.DetailInfo;
import com.pelvodor.stock.model.ItemKlineTime;
import com.pelvodor.stock.model.SingleAnnouncement;
import com.pelvodor.stock.model.SingleListsInfo;
import com.pelvodor.stock.model.SingleMarketInfo;
import com.pelvodor.stock.model.StockMessage;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.NumberFormatter;
import com.pelvodor.stock.util.ShareHelper;
import com.pelvodor.stock.view.KLineChartView;
import com.pelvodor.stock.view.KLinePoint;
import com.pelvodor.stock.view.LineEntity;
import com.pelvodor.stock.util.CustomListView;
import com.pelvodor.stock.view.MyPtrClassicFrameLayout;
import com.pelvodor.stock.view.PieSliceInfo;
import com.pelvodor.stock.view.TimeChartView;
import com.loopj.android.http.RequestParams;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;

/**
 * Implements View.OnClickListener itself so that one onClick serves the side tabs, the period tabs
 * and the adjust button in both the body copy and the header copy, since each pair shares a view
 * id.
 */
public class SingleStockActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * These four static lists hold the chart data for both copies of each chart and outlive any
	 * single activity instance, which is why finish clears them. buildTimeData replaces
	 * timeVolumeList and timePriceList with new list objects, while buildKlineData clears and
	 * refills klineList and klineVolumeList in place.
	 */
	public static List<PieSliceInfo> timeVolumeList = new ArrayList<>();
	public static List<KLinePoint> timePriceList = new LinkedList<>();
	public static List<KLinePoint> klineList = new ArrayList<>();
	public static List<PieSliceInfo> klineVolumeList = new ArrayList<>();

	// 下方买卖五档，按行情字段下标命名
	TextView quoteField0, quoteField1, quoteField2, quoteField3, quoteField4,
			quoteField5, quoteField6, quoteField7, quoteField8, quoteField9,
			quoteField10, quoteField11, quoteField12, quoteField13,
			quoteField14, quoteField15, quoteField16, quoteField17,
			quoteField18, quoteField19;
	KLineChartView klineChart;
	TimeChartView timeChart;
	RelativeLayout timeDetailLayout;
	RelativeLayout maLayout;
	TextView ma5Label, ma10Label, ma20Label;
	TextView adjustButton;
	LinearLayout volumeMaLayout;
	TextView volumeMa5Label, volumeMa10Label, volumeMa20Label;
	LinearLayout volumeChartLayout;
	TextView volumeLabel1, volumeLabel2, volumeLabel3, volumeLabel4,
			volumeLabel5;
	LinearLayout kLabelLayout;
	TextView detailIndexText, detailPriceText, detailLowText, detailScaleText, detailOffsetText, detailOpenText, detailCloseText,
			detailMaText, detailHighText;
	RelativeLayout timeChartContainer;
	// 日k月k等
	LinearLayout klineContainer;

	/**
	 * detailInfos and detailPercents are filled together by updateDetailList, one percent per
	 * trade row at the same index, and both go to the single DetailAdapter shown in the header and
	 * body detail lists.
	 */
	public ArrayList<DetailInfo> detailInfos;
	/**
	 * Per-period item lists. handleKlineResponse empties the one matching the zone after building:
	 * 1 minute, 0 daily, -1 weekly, -2 monthly, -3 yearly. buildTimeData and
	 * loadMinuteKlineHistory read minuteKlineItems.
	 */
	public ArrayList<ItemKlineTime> minuteKlineItems;
	public ArrayList<ItemKlineTime> dailyKlineItems;
	public ArrayList<ItemKlineTime> monthlyKlineItems;
	public ArrayList<ItemKlineTime> weeklyKlineItems;
	public ArrayList<ItemKlineTime> yearlyKlineItems;

	private LinearLayout headerSectionA, headerSectionB, headerSectionC;
	private LinearLayout sideInfoPanel, sideInfoPanelInline;
	private LinearLayout sideDetailPanel, sideDetailPanelInline;
	private LinearLayout actionLayout;
	private LinearLayout landscapeBar, portraitBar;
	ListView mainListView;
	private View headerView;
	private RelativeLayout newsTab, commentTab, announceTab;
	RelativeLayout buyLayout;
	private RelativeLayout sideLayout;
	private TextView newsTabText, commentTabText, announceTabText;
	private TextView nameText, codeText;
	private TextView prevCloseTextInline, openTextInline, volumeTextInline,
			highTextInline, lowTextInline, priceTextInline;
	private TextView sideInfoTab, sideInfoTabInline, sideDetailTab, sideDetailTabInline;
	private TextView changeText, changeTextInline, changePercentText,
			changePercentTextInline;
	private TextView priceText, openText, prevCloseText, volumeText;
	private TextView timeTab, dailyTab, weeklyTab, monthlyTab, yearlyTab;
	private TextView timeTabInline, dailyTabInline, weeklyTabInline,
			monthlyTabInline, yearlyTabInline;
	private TextView turnoverRate, turnoverRateInline, peRatioTextInline,
			amplitudeTextInline, marketValueTextInline, floatValueTextInline;
	private ImageView newsTabIndicator, commentTabIndicator,
			announceTabIndicator;
	RelativeLayout commentButtonLayout;
	// 头部买卖五档，按行情字段下标命名
	private TextView quoteHeader0, quoteHeader1, quoteHeader2, quoteHeader3,
			quoteHeader4, quoteHeader5, quoteHeader6, quoteHeader7,
			quoteHeader8, quoteHeader9, quoteHeader10, quoteHeader11,
			quoteHeader12, quoteHeader13, quoteHeader14, quoteHeader15,
			quoteHeader16, quoteHeader17, quoteHeader18, quoteHeader19;

	/**
	 * Set by drawTimeCharts from field 0 of marketInfo.p; buildTimeData also reads it to colour
	 * the first minute's volume bar.
	 */
	double previousClose;
	/**
	 * requestKline nulls this before each request; handleKlineResponse passes it back to
	 * requestKline when another page is needed.
	 */
	public String lastEndDate;
	/**
	 * loadMinuteKlineHistory compares klineDateTime[0] with dateTimeParts[0], the date half of the
	 * end date that requestKline split on its space.
	 */
	public String[] klineDateTime;
	public String[] dateTimeParts;
	PieSliceInfo currentVolumePoint;

	InfoListAdapter tabAdapter;
	List<SingleListsInfo.getNews> newsList;
	List<SingleAnnouncement.getAnnounce> announceList;
	List<AllCommentInfo.getComments> commentList;
	SingleMarketInfo marketInfo;

	RelativeLayout maLayoutInline;
	LinearLayout volumeChartLayoutInline;
	TextView volumeLabel1Inline, volumeLabel2Inline, volumeLabel3Inline,
			volumeLabel4Inline, volumeLabel5Inline;
	ImageView favoriteIcon;
	private ImageView shareIcon;
	LinearLayout kLabelLayoutInline;
	TextView indexText, pointPriceText, pointLowText, pointScaleText,
			pointOffsetText, pointOpenText, pointCloseText, pointMaText,
			pointHighText;
	TextView commentLabel, buyLabel;
	String commentText;
	boolean isResumed;
	/**
	 * Period code for K-line requests: 0, -1, -2 or -3 as set by the period tabs in onClick. The
	 * adjust button reuses it so a re-request keeps the chosen period; it starts at 0.
	 */
	private int klineZone;
	DetailAdapter detailAdapter;
	CustomListView headerDetailList;
	private CustomListView detailList;
	/**
	 * Holds the inverse of the followed state that applyStockInfo reads from stockMessage.choosed.
	 */
	boolean isNotFollowed;
	boolean refreshDisabled;
	/**
	 * Both tasks are posted on their handlers in onResume and removed in onPause.
	 */
	SingleStockFirstTask priceRefreshTask;
	SingleStockSecondTask marketRefreshTask;
	private RelativeLayout timeChartContainerInline;
	RelativeLayout shareButton;
	TextView ma5LabelInline, ma10LabelInline, ma20LabelInline;
	private TextView adjustButtonInline;
	LinearLayout volumeMaLayoutInline;
	TextView volumeMa5LabelInline, volumeMa10LabelInline,
			volumeMa20LabelInline;

	/**
	 * Set in updateQuoteFields from field 0 of the price string; it is the divisor for every
	 * change ratio in the order-book colouring and the trade detail percents.
	 */
	private float prevCloseFloat;
	TextView shareText;
	StockMessage stockMessage;
	int itemPosition;
	String itemTitle, itemContent, itemTime;
	boolean isVisible;
	/**
	 * Clock thread started in onResume only when isThreadAlive reports it absent or ended.
	 */
	private SingleStockClockThread quoteThread;
	String selectedTab;
	/**
	 * Passed to InfoListAdapter in applyStockInfo together with the three tab lists.
	 */
	ArrayList<CommentTypes> commentTypes;
	int parentUserId;
	String avatarId;
	ArrayList<Float> detailPercents;
	String stockName;
	boolean isTrading;
	String klineKey;
	String marketResponse, firstKlineDate, klineDataState;
	MyPtrClassicFrameLayout ptrFrame; //下拉刷新
	LoadMoreListViewContainer loadMoreContainer;
	String minuteKlineFlag;
	// 请求K线时使用的截止时间
	String currentDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
	/**
	 * Scratch arrays for loadMinuteKlineHistory: the date and time halves of currentDateTime, then
	 * its hour, minute and second parts.
	 */
	private String[] dateParts;
	private String[] timeParts;
	private Date candleDate;
	/**
	 * 最后一根分时K线的时间（向前推两分钟）是否晚于开盘时间
	 */
	private boolean isAfterOpen;
	private String candleTimeText;
	/**
	 * Display height minus the status bar height found by reflection in initViews.
	 */
	private int screenHeight;
	private Bundle extras;
	String stockCode, stockMarket, stockId;
	View selectedItemView;
	private LinearLayout toggleLayout;
	private float currentPriceFloat;

	LinearLayout klineContainerInline;
	TimeChartView timeChartInline;
	KLineChartView klineChartInline;

	int newsOffset = 0;
	int announcementOffset = 0;
	int commentOffset = 0;
	/**
	 * uiHandler runs priceRefreshTask 1 second after a resume and marketHandler runs
	 * marketRefreshTask after 30 seconds; both handlers are built with this activity.
	 */
	Handler uiHandler = new SingleStockHandler(this);
	Handler marketHandler = new TimeUpdateHandler(this);
	/**
	 * Nulled by every requestKline call; its length decides in handleKlineResponse and
	 * loadMinuteKlineHistory whether another page of 50 rows is needed.
	 */
	JSONArray klineJson = null;
	KLinePoint currentKlinePoint = null;
	/**
	 * Registered in onResume for the local broadcast action and unregistered in onPause, so it
	 * only receives while the screen is resumed.
	 */
	BroadcastReceiver quoteReceiver = new SingleStockQuoteReceiver(this);

	/**
	 * Copies the identity fields out of stockMessage, so stockMessage must be set before this
	 * runs. It then builds both adapters, attaches the chart pre-draw listeners, hands the static
	 * K-line lists to both K-line charts, sends the first quote request and opens the news tab.
	 */
	final void applyStockInfo() {
		stockName = stockMessage.name;
		stockCode = stockMessage.code;
		stockMarket = stockMessage.mkt;
		stockId = stockMessage.id;
		nameText.setText(stockMessage.name);
		// A Sec_stype of exactly 101 gives the buy area a white background; any other value uses
		// the main background colour.
		if (stockMessage.Sec_stype == 101) {
			buyLayout.setBackgroundResource(R.color.white);
		} else {
			buyLayout.setBackgroundResource(R.color.main_bg_color);
		}
		// A choosed value above 0 marks the stock as a favourite; isNotFollowed always holds the
		// inverse.
		if (stockMessage.choosed > 0) {
			isNotFollowed = false;
			favoriteIcon.setImageResource(R.drawable.icon_stock_followed);
		} else {
			isNotFollowed = true;
			favoriteIcon.setImageResource(R.drawable.icon_stock_follow);
		}

		// The info adapter receives the news, announcement and comment lists created in initViews,
		// which the tab loaders later clear and refill.
		ActivityBinding activityBinding = new ActivityBinding(this);
		tabAdapter = new InfoListAdapter(this, activityBinding, newsList,
				announceList, commentList, stockName, stockCode, stockId,
				commentTypes);
		// 先加入头部，再设置adapter
		mainListView.addHeaderView(headerView);
		mainListView.setAdapter(tabAdapter);
		// One DetailAdapter backs both the header's and the body's trade detail list, so a single
		// updateData call in updateDetailList refreshes both.
		detailAdapter = new DetailAdapter(detailInfos, this, detailPercents);
		headerDetailList.setAdapter(detailAdapter);
		detailList.setAdapter(detailAdapter);
		// Both volume chart label layouts start hidden.
		volumeChartLayoutInline.setVisibility(View.GONE);
		volumeChartLayout.setVisibility(View.GONE);
		// The screen density in dpi is read once and given to each of the four pre-draw listeners,
		// one per chart view.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int densityDpi = metrics.densityDpi;
		DebugLog.logVerbose("=======densityDpi", densityDpi+"");
		timeChartInline.getViewTreeObserver().addOnPreDrawListener(
				new ChartWidthPreDrawListener(this, densityDpi));
		timeChart.getViewTreeObserver().addOnPreDrawListener(
				new ChartLayoutPreDrawListener(this, densityDpi));
		klineChartInline.getViewTreeObserver().addOnPreDrawListener(
				new KlineMarginPreDrawListener(this, densityDpi));
		klineChart.getViewTreeObserver().addOnPreDrawListener(
				new VolumeMarginPreDrawListener(this, densityDpi));
		klineChartInline.setAutoLeftPadding(true);
		klineChartInline.setData(klineList, klineVolumeList);

		klineChart.setAutoLeftPadding(true);
		klineChart.setData(klineList, klineVolumeList);
		// currentDateTime is re-stamped here, so later period-tab requests use the moment this
		// method ran as their end date rather than the moment the field was first initialised.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		currentDateTime = format.format(new Date(System.currentTimeMillis()));
		requestQuote();

		// Opening the news tab here clears newsList and requests the first ten items from offset
		// zero.
		updateTabSelection(newsTab);

		// 横屏
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			landscapeBar.setVisibility(View.VISIBLE);
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			landscapeBar.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initViews must run before bindListeners, because the listeners are attached to views
		// that initViews looks up.
		setContentView(R.layout.activity_single_stock);
		super.onCreate(savedInstanceState);
		extras = new Bundle();
		// 先取出bundle,然后再取出key中的value
		extras = getIntent().getExtras();
		// Without extras stockMarket stays null, and requestStockDetail, reached from initViews,
		// needs it to parse as an int.
		if (extras != null) {
			stockMarket = extras.getString("market");
			stockCode = extras.getString("code");
		}
		initViews();
		bindListeners();
	}

	// 切换新闻、公告、评论标签
	void updateTabSelection(View view) {
		// Resets all three tab labels to the plain text colour and hides every indicator, then
		// highlights only the tab whose id matches and reloads its first page of ten; an unmatched
		// id leaves every tab unselected and loads nothing.
		newsTabText.setTextColor(getResources().getColor(R.color.text_color));
		commentTabText.setTextColor(getResources().getColor(R.color.text_color));
		announceTabText.setTextColor(getResources().getColor(R.color.text_color));
		newsTabIndicator.setVisibility(View.GONE);
		commentTabIndicator.setVisibility(View.GONE);
		announceTabIndicator.setVisibility(View.GONE);
		// selectedTab records the active tab as "2" for news, "3" for announcements and "4" for
		// comments. Each case also clears selectedItemView and installs its own item click
		// listener.
		switch (view.getId()) {
		case R.id.comment_btn: {
			selectedItemView = null;
			mainListView.setAdapter(tabAdapter);
			selectedTab = "4";
			commentTabText.setTextColor(getResources().getColor(R.color.common_status_bar_blue_light));
			commentTabIndicator.setVisibility(View.VISIBLE);
			mainListView.setOnItemClickListener(new EmptyItemClickListener(this));
			// stockId must parse as an int here. Of the three cases, only the comment case sets
			// the list adapter again before loading.
			int dataId = Integer.parseInt(stockId);
			commentList.clear();
			requestComments(dataId, 10, 0, "stock");
			break;
		}
		case R.id.news_btn:
			selectedItemView = null;
			selectedTab = "2";
			newsTabText.setTextColor(getResources().getColor(R.color.common_status_bar_blue_light));
			newsTabIndicator.setVisibility(View.VISIBLE);
			mainListView.setOnItemClickListener(new NewsItemClickListener(this));
			newsList.clear();
			requestNews(10, 0);
			break;
		case R.id.announcement_btn:
			selectedItemView = null;
			selectedTab = "3";
			announceTabText.setTextColor(getResources().getColor(R.color.common_status_bar_blue_light));
			announceTabIndicator.setVisibility(View.VISIBLE);
			mainListView.setOnItemClickListener(new AnnounceItemClickListener(this));
			announceList.clear();
			requestAnnouncements(10, 0);
			break;
		default:
			break;
		}
	}

	/**
	 * Treats a thread that was never created as not alive, which lets onResume start the clock
	 * thread on the first resume as well as after an earlier one has ended.
	 */
	private boolean isThreadAlive(Thread thread) {
		return thread == null ? false : thread.isAlive();
	}

	/**
	 * Binds views, creates the refresh tasks and the empty data lists, sizes the K-line label
	 * padding, and sends the stock detail request last. The lists exist before that request goes
	 * out, since applyStockInfo passes them to the adapters.
	 */
	private void initViews() {
		minuteKlineFlag = "mine_yes";
		priceRefreshTask = new SingleStockFirstTask(this);
		marketRefreshTask = new SingleStockSecondTask(this);
		int statusBarHeight = 0;
		// Reads the platform's internal status bar height by reflection. Any failure is swallowed
		// and statusBarHeight stays 0, so screenHeight then equals the full display height.
		try {
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = getResources().getDimensionPixelSize(x);
		} catch (Exception ex) {
		}
		commentTypes = new ArrayList<>();
		detailPercents = new ArrayList<>();

		// Example: a 1920-pixel display with a 72-pixel status bar gives a screenHeight of 1848.
		screenHeight = getWindowManager().getDefaultDisplay().getHeight()
				- statusBarHeight;

		shareIcon = (ImageView) findViewById(R.id.share_iv);
		shareText = (TextView) findViewById(R.id.share_tv);
		favoriteIcon = (ImageView) findViewById(R.id.stock_add_tv);
		commentLabel = (TextView) findViewById(R.id.stock_comment_tv);
		buyLabel = (TextView) findViewById(R.id.stock_buy_tv);
		toggleLayout = (LinearLayout) findViewById(R.id.right_nav_ll);
		shareButton = (RelativeLayout) findViewById(R.id.rl_choose);
		buyLayout = (RelativeLayout) findViewById(R.id.rl_buy);
		nameText = (TextView) findViewById(R.id.stock_name_tv);
		codeText = (TextView) findViewById(R.id.stock_code_tv);
		turnoverRate = (TextView) findViewById(R.id.chang_hand);
		actionLayout = (LinearLayout) findViewById(R.id.land);
		sideLayout = (RelativeLayout) findViewById(R.id.land_rl);
		mainListView = (ListView) findViewById(R.id.stock_listview);
		ptrFrame = (MyPtrClassicFrameLayout) findViewById(R.id.id_prsl_re);
		loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_container);
		loadMoreContainer.useDefaultHeader();

		landscapeBar = (LinearLayout) findViewById(R.id.parent_h);
		portraitBar = (LinearLayout) findViewById(R.id.shu_ll);
		priceText = (TextView) findViewById(R.id.stock_index_tv);
		openText = (TextView) findViewById(R.id.today_num_tv);
		prevCloseText = (TextView) findViewById(R.id.yesterday_num_tv);
		volumeText = (TextView) findViewById(R.id.volume_tvs);
		klineChart = (KLineChartView) findViewById(R.id.k_line);
		timeChartContainer = (RelativeLayout) findViewById(R.id.rl_fs);
		klineContainer = (LinearLayout) findViewById(R.id.klayoutid);
		timeChart = (TimeChartView) findViewById(R.id.timeChartView);
		timeTab = (TextView) findViewById(R.id.tv_time);
		dailyTab = (TextView) findViewById(R.id.tv_day);
		weeklyTab = (TextView) findViewById(R.id.tv_week);
		monthlyTab = (TextView) findViewById(R.id.tv_month);
		yearlyTab = (TextView) findViewById(R.id.tv_year);
		changeText = (TextView) findViewById(R.id.up_stock_index_tv);
		changePercentText = (TextView) findViewById(R.id.up_stock_index_tv2);
		timeDetailLayout = (RelativeLayout) findViewById(R.id.rl_wd_mx);
		sideInfoTab = (TextView) findViewById(R.id.tv_wd);
		sideDetailTab = (TextView) findViewById(R.id.tv_mx);
		sideInfoPanel = (LinearLayout) findViewById(R.id.ll_wd);
		sideDetailPanel = (LinearLayout) findViewById(R.id.ll_mx);
		quoteField9 = (TextView) findViewById(R.id.tv_sp5);
		quoteField19 = (TextView) findViewById(R.id.tv_sv5);
		quoteField8 = (TextView) findViewById(R.id.tv_sp4);
		quoteField18 = (TextView) findViewById(R.id.tv_sv4);
		quoteField7 = (TextView) findViewById(R.id.tv_sp3);
		quoteField17 = (TextView) findViewById(R.id.tv_sv3);
		quoteField6 = (TextView) findViewById(R.id.tv_sp2);
		quoteField16 = (TextView) findViewById(R.id.tv_sv2);
		quoteField5 = (TextView) findViewById(R.id.tv_sp1);
		quoteField15 = (TextView) findViewById(R.id.tv_sv1);

		quoteField4 = (TextView) findViewById(R.id.tv_bp5);
		quoteField14 = (TextView) findViewById(R.id.tv_bv5);
		quoteField3 = (TextView) findViewById(R.id.tv_bp4);
		quoteField13 = (TextView) findViewById(R.id.tv_bv4);
		quoteField2 = (TextView) findViewById(R.id.tv_bp3);
		quoteField12 = (TextView) findViewById(R.id.tv_bv3);
		quoteField1 = (TextView) findViewById(R.id.tv_bp2);
		quoteField11 = (TextView) findViewById(R.id.tv_bv2);
		quoteField0 = (TextView) findViewById(R.id.tv_bp1);
		quoteField10 = (TextView) findViewById(R.id.tv_bv1);
		detailList = (CustomListView) findViewById(R.id.lv_mx);
		maLayout = (RelativeLayout) findViewById(R.id.rl_fuquan);
		ma5Label = (TextView) findViewById(R.id.tv_ma5);
		ma10Label = (TextView) findViewById(R.id.tv_ma10);
		ma20Label = (TextView) findViewById(R.id.tv_ma20);
		adjustButton = (TextView) findViewById(R.id.tv_fuquan);
		volumeMaLayout = (LinearLayout) findViewById(R.id.ll_k_bottom_ma);
		volumeMa5Label = (TextView) findViewById(R.id.tv_ma5_bottom);
		volumeMa10Label = (TextView) findViewById(R.id.tv_ma10_bottom);
		volumeMa20Label = (TextView) findViewById(R.id.tv_ma20_bottom);
		volumeChartLayout = (LinearLayout) findViewById(R.id.ll_time_left);
		volumeLabel1 = (TextView) findViewById(R.id.tv_time_);
		volumeLabel2 = (TextView) findViewById(R.id.tv_price);
		volumeLabel3 = (TextView) findViewById(R.id.tv_zhangdie);
		volumeLabel4 = (TextView) findViewById(R.id.tv_zhangdiefu);
		volumeLabel5 = (TextView) findViewById(R.id.tv_chengjiao);
		kLabelLayout = (LinearLayout) findViewById(R.id.ll_kline_left_k);
		detailIndexText = (TextView) findViewById(R.id.tv_time_k);
		detailPriceText = (TextView) findViewById(R.id.tv_open_price_k);
		detailLowText = (TextView) findViewById(R.id.tv_close_price_k);
		detailScaleText = (TextView) findViewById(R.id.tv_high_k);
		detailOffsetText = (TextView) findViewById(R.id.tv_low_k);
		detailOpenText = (TextView) findViewById(R.id.tv_zhangdie_k);
		detailCloseText = (TextView) findViewById(R.id.tv_zhangdiefu_k);
		detailMaText = (TextView) findViewById(R.id.tv_chengjiaoe_k);
		detailHighText = (TextView) findViewById(R.id.tv_chengjiaoliang_k);
		// The header is inflated with mainListView as parent but not attached. Because it reuses
		// ids such as tv_wd, tv_day and k_line from the activity layout, headerView.findViewById
		// returns the header copy while plain findViewById returns the body copy.
		headerView = LayoutInflater.from(this).inflate(R.layout.header_single_stock, mainListView, false);
		headerSectionB = (LinearLayout) headerView.findViewById(R.id.land_ll);
		headerSectionC = (LinearLayout) headerView.findViewById(R.id.land_ll2);
		headerSectionA = (LinearLayout) headerView.findViewById(R.id.ll_choose_time);
		newsTab = (RelativeLayout) headerView.findViewById(R.id.news_btn);
		commentTab = (RelativeLayout) headerView.findViewById(R.id.comment_btn);
		announceTab = (RelativeLayout) headerView.findViewById(R.id.announcement_btn);
		changeTextInline = (TextView) headerView.findViewById(R.id.up_stock_index_tv);
		changePercentTextInline = (TextView) headerView.findViewById(R.id.up_stock_index_tv2);
		newsTabText = (TextView) headerView.findViewById(R.id.news_tv);
		commentTabText = (TextView) headerView.findViewById(R.id.comment_tv);
		announceTabText = (TextView) headerView.findViewById(R.id.announcement_tv);
		commentButtonLayout = (RelativeLayout) findViewById(R.id.rl_comment);
		newsTabIndicator = (ImageView) headerView.findViewById(R.id.news_iv);
		commentTabIndicator = (ImageView) headerView.findViewById(R.id.comment_iv);
		announceTabIndicator = (ImageView) headerView.findViewById(R.id.announcement_iv);
		prevCloseTextInline = (TextView) headerView.findViewById(R.id.yesterday_num_tv);
		openTextInline = (TextView) headerView.findViewById(R.id.today_num_tv);
		volumeTextInline = (TextView) headerView.findViewById(R.id.volume_tvs);
		highTextInline = (TextView) headerView.findViewById(R.id.highest_tv);
		lowTextInline = (TextView) headerView.findViewById(R.id.lowest_tv);
		turnoverRateInline = (TextView) headerView.findViewById(R.id.chang_hand);
		peRatioTextInline = (TextView) headerView.findViewById(R.id.pe);
		amplitudeTextInline = (TextView) headerView.findViewById(R.id.swing);
		marketValueTextInline = (TextView) headerView.findViewById(R.id.total_value);
		floatValueTextInline = (TextView) headerView.findViewById(R.id.current_value);
		priceTextInline = (TextView) headerView.findViewById(R.id.stock_index_tv);
		sideInfoTabInline = (TextView) headerView.findViewById(R.id.tv_wd);
		sideDetailTabInline = (TextView) headerView.findViewById(R.id.tv_mx);
		sideDetailPanelInline = (LinearLayout) headerView
				.findViewById(R.id.ll_mx);
		sideInfoPanelInline = (LinearLayout) headerView
				.findViewById(R.id.ll_wd);
		quoteHeader9 = (TextView) headerView.findViewById(R.id.tv_sp5);
		quoteHeader19 = (TextView) headerView.findViewById(R.id.tv_sv5);
		quoteHeader8 = (TextView) headerView.findViewById(R.id.tv_sp4);
		quoteHeader18 = (TextView) headerView.findViewById(R.id.tv_sv4);
		quoteHeader7 = (TextView) headerView.findViewById(R.id.tv_sp3);
		quoteHeader17 = (TextView) headerView.findViewById(R.id.tv_sv3);
		quoteHeader6 = (TextView) headerView.findViewById(R.id.tv_sp2);
		quoteHeader16 = (TextView) headerView.findViewById(R.id.tv_sv2);
		quoteHeader5 = (TextView) headerView.findViewById(R.id.tv_sp1);
		quoteHeader15 = (TextView) headerView.findViewById(R.id.tv_sv1);

		quoteHeader4 = (TextView) headerView.findViewById(R.id.tv_bp5);
		quoteHeader14 = (TextView) headerView.findViewById(R.id.tv_bv5);
		quoteHeader3 = (TextView) headerView.findViewById(R.id.tv_bp4);
		quoteHeader13 = (TextView) headerView.findViewById(R.id.tv_bv4);
		quoteHeader2 = (TextView) headerView.findViewById(R.id.tv_bp3);
		quoteHeader12 = (TextView) headerView.findViewById(R.id.tv_bv3);
		quoteHeader1 = (TextView) headerView.findViewById(R.id.tv_bp2);
		quoteHeader11 = (TextView) headerView.findViewById(R.id.tv_bv2);
		quoteHeader0 = (TextView) headerView.findViewById(R.id.tv_bp1);
		quoteHeader10= (TextView) headerView.findViewById(R.id.tv_bv1);
		headerDetailList = (CustomListView) headerView.findViewById(R.id.lv_mx);
		timeTabInline = (TextView) headerView.findViewById(R.id.tv_time);
		dailyTabInline = (TextView) headerView.findViewById(R.id.tv_day);
		weeklyTabInline = (TextView) headerView.findViewById(R.id.tv_week);
		monthlyTabInline = (TextView) headerView.findViewById(R.id.tv_month);
		yearlyTabInline = (TextView) headerView.findViewById(R.id.tv_year);
		timeChartContainerInline = (RelativeLayout) headerView .findViewById(R.id.rl_fs);
		klineContainerInline = (LinearLayout) headerView .findViewById(R.id.klayoutid);
		timeChartInline = (TimeChartView) headerView .findViewById(R.id.timeChartView);
		volumeChartLayoutInline = (LinearLayout) headerView .findViewById(R.id.ll_time_left);
		volumeLabel1Inline = (TextView) headerView.findViewById(R.id.tv_time_);
		volumeLabel2Inline = (TextView) headerView.findViewById(R.id.tv_price);
		volumeLabel3Inline = (TextView) headerView.findViewById(R.id.tv_zhangdie);
		volumeLabel4Inline = (TextView) headerView.findViewById(R.id.tv_zhangdiefu);
		volumeLabel5Inline = (TextView) headerView.findViewById(R.id.tv_chengjiao);
		kLabelLayoutInline = (LinearLayout) headerView.findViewById(R.id.ll_kline_left_k);
		indexText = (TextView) headerView.findViewById(R.id.tv_time_k);
		pointPriceText = (TextView) headerView.findViewById(R.id.tv_open_price_k);
		pointLowText = (TextView) headerView.findViewById(R.id.tv_close_price_k);
		pointScaleText = (TextView) headerView.findViewById(R.id.tv_high_k);
		pointOffsetText = (TextView) headerView.findViewById(R.id.tv_low_k);
		pointOpenText = (TextView) headerView.findViewById(R.id.tv_zhangdie_k);
		pointCloseText = (TextView) headerView.findViewById(R.id.tv_zhangdiefu_k);
		pointMaText = (TextView) headerView.findViewById(R.id.tv_chengjiaoe_k);
		ma5LabelInline = (TextView) headerView.findViewById(R.id.tv_ma5);
		ma10LabelInline = (TextView) headerView.findViewById(R.id.tv_ma10);
		ma20LabelInline = (TextView) headerView.findViewById(R.id.tv_ma20);
		adjustButtonInline = (TextView) headerView .findViewById(R.id.tv_fuquan);
		volumeMaLayoutInline = (LinearLayout) headerView .findViewById(R.id.ll_k_bottom_ma);
		volumeMa5LabelInline = (TextView) headerView.findViewById(R.id.tv_ma5_bottom);
		volumeMa10LabelInline = (TextView) headerView .findViewById(R.id.tv_ma10_bottom);
		volumeMa20LabelInline = (TextView) headerView .findViewById(R.id.tv_ma20_bottom);
		maLayoutInline = (RelativeLayout) headerView.findViewById(R.id.rl_fuquan);
		pointHighText = (TextView) headerView.findViewById(R.id.tv_chengjiaoliang_k);
		klineChartInline = (KLineChartView) headerView.findViewById(R.id.k_line);
		// stockName is still unset at this point, because onCreate reads only market and code from
		// the extras; applyStockInfo fills the name label later.
		nameText.setText(stockName);
		codeText.setText(stockCode);
		klineChartInline.setAxisTextSize(klineChartInline.getTextSize());
		TextPaint labelPaint = new TextPaint();
		labelPaint.setTextSize(klineChartInline.getTextSize());
		// Left padding is the stroke width plus 6 plus the measured width of an eight-character
		// sample label, so the axis has room for labels of that length. The header chart's text
		// size is used to measure for both charts.
		klineChartInline.setLeftPadding(klineChartInline.getStrokeWidth() + 6 + labelPaint.measureText("19990909"));
		klineChart.setAxisTextSize(klineChart.getTextSize());
		klineChart.setLeftPadding(klineChart.getStrokeWidth() + 6 + labelPaint.measureText("19990909"));

		getIntent().getExtras();

		// Every list is created before requestStockDetail, so the adapters and tab loaders that
		// use them do not meet null lists.
		detailInfos = new ArrayList<>(); 
		minuteKlineItems = new ArrayList<>();
		dailyKlineItems = new ArrayList<>();
		weeklyKlineItems = new ArrayList<>();
		monthlyKlineItems = new ArrayList<>();
		yearlyKlineItems = new ArrayList<>();
		newsList = new ArrayList<>();
		announceList = new ArrayList<>();
		commentList = new ArrayList<>();
		requestStockDetail();
	}

	/**
	 * Wires each widget to its handler. The period tabs, side tabs and adjust buttons of both
	 * copies route to this activity's onClick, while the news, comment and announcement tabs each
	 * get their own listener object.
	 */
	private void bindListeners() {
		headerDetailList.setOnTouchListener(new SingleStockTouchListener(this));
		findViewById(R.id.left_nav_ll).setOnClickListener(new SingleStockBackClickListener(this));

		newsTab.setOnClickListener(new SingleStockLayoutClickListener(this));
		commentTab.setOnClickListener(new SingleStockPanelClickListener(this));
		announceTab.setOnClickListener(new SingleStockHeaderClickListener(this));
		commentButtonLayout.setOnClickListener(new SingleStockCommentClickListener(this));
		shareButton.setOnClickListener(new SingleStockRefreshClickListener(this));
		toggleLayout.setOnClickListener(new SingleStockToggleClickListener(this));
		buyLayout.setOnClickListener(new SingleStockBuyClickListener(this));
		timeChartInline.setOnTimeListener(new SingleStockChartListener2(this));
		timeChart.setOnTimeListener(new SingleStockQuoteListener(this));
		klineChartInline.setKLineListener(new SingleStockChartListener(this));
		klineChart.setKLineListener(new SingleStockIndicatorUpdater(this));

		sideInfoTabInline.setOnClickListener(this);
		sideDetailTabInline.setOnClickListener(this);
		sideInfoTab.setOnClickListener(this);
		sideDetailTab.setOnClickListener(this);
		dailyTabInline.setOnClickListener(this);
		timeTabInline.setOnClickListener(this);
		weeklyTabInline.setOnClickListener(this);
		monthlyTabInline.setOnClickListener(this);
		yearlyTabInline.setOnClickListener(this);
		adjustButtonInline.setOnClickListener(this);
		timeTab.setOnClickListener(this);
		dailyTab.setOnClickListener(this);
		weeklyTab.setOnClickListener(this);
		monthlyTab.setOnClickListener(this);
		yearlyTab.setOnClickListener(this);
		adjustButton.setOnClickListener(this);
		// Pull-to-refresh and load-more handlers are attached last, once the list and its
		// container are bound.
		ptrFrame.setPtrHandler(new RefreshHandler(this));
		loadMoreContainer.setLoadMoreHandler(new LoadMoreListener(this));
	}

	final void fetchMinuteDataAsync() {
		// Each call starts a new thread object holding this activity; the K-line variant below
		// does the same.
		new SingleStockLoadThread(this).start();
	}

	final void fetchKlineDataAsync() {
		new SingleStockRefreshThread(this).start();
	}

	// 画分时图
	private void drawTimeCharts() {
		// Does nothing until marketInfo is set. Field 3 of marketInfo.p is used as the high, field
		// 4 as the low and field 0 as the previous close, which is also kept in previousClose for
		// buildTimeData.
		if (marketInfo != null) {
			String[] fields = splitFields(marketInfo.p);
			String highText = fields[3];
			String lowText = fields[4];
			double high = NumberFormatter.getInstance().parseNumber(highText);
			double low = NumberFormatter.getInstance().parseNumber(lowText);
			previousClose = NumberFormatter.getInstance().parseNumber(
					fields[0]);
			// The low is pulled down to the previous close when that close lies below it, so the
			// value passed last stays at or above the low. Example: low 9.80 with previous close
			// 9.60 passes 9.60 as the low. The high is not raised the same way.
			if (previousClose < low) {
				low = previousClose;
			}
			timeChartInline.setAutoLeftPadding(true);
			timeChartInline.setData(timePriceList, (float) high, (float) low,
					timeVolumeList, 0, (float) previousClose);

			timeChart.setAutoLeftPadding(true);
			timeChart.setData(timePriceList, (float) high, (float) low,
					timeVolumeList, 0, (float) previousClose);
		}
	}

	/**
	 * Refreshes both order-book copies, then rebuilds the trade detail rows from marketInfo.t. It
	 * divides by prevCloseFloat, so it relies on updateQuoteFields having run for the current
	 * quote.
	 */
	final void updateDetailList() {
		updateTopIndicators();
		updateBottomIndicators();
		// 更新成交明细
		String[] infos = splitFields(marketInfo.t);
		detailInfos.clear();
		detailPercents.clear();
		// Each '#'-separated entry must split on '*' into at least three parts, the second being a
		// price; the three parts go to DetailInfo in order.
		for (int i = 0; i < infos.length; i++) {
			String[] subItems = infos[i].split("\\*");
			detailInfos.add(new DetailInfo(subItems[0], subItems[1],
					subItems[2]));
			// Example: a price part of 10.20 with prevCloseFloat 10.00 stores 0.02, a fraction
			// rather than a percentage, at the same index as its DetailInfo.
			float changeRatio = ((Float.parseFloat(subItems[1]) - prevCloseFloat) / prevCloseFloat);
			detailPercents.add(changeRatio);
		}
		detailAdapter.updateData(detailInfos, detailPercents);
	}

	/**
	 * Flips the order-book panels (ll_wd) and the trade detail panels (ll_mx) in both copies at
	 * once. If both order-book panels are showing, it switches to detail; otherwise it shows the
	 * order book. The chosen label turns the highlight colour and the other turns grey on a
	 * transparent background.
	 */
	private void toggleTabPanels() {
		if (sideInfoPanelInline.getVisibility() != View.GONE
				&& sideInfoPanel.getVisibility() != View.GONE) {
			sideInfoPanelInline.setVisibility(View.GONE);
			sideDetailPanelInline.setVisibility(View.VISIBLE);
			sideDetailTabInline.setTextColor(getResources().getColor(
					R.color.common_status_bar_blue_light));
			sideInfoTabInline.setBackgroundColor(Color.TRANSPARENT);
			sideInfoTabInline.setTextColor(Color.GRAY);
			sideInfoPanel.setVisibility(View.GONE);
			sideDetailPanel.setVisibility(View.VISIBLE);
			sideDetailTab.setTextColor(getResources().getColor(R.color.common_status_bar_blue_light));
			sideInfoTab.setBackgroundColor(Color.TRANSPARENT);
			sideInfoTab.setTextColor(Color.GRAY);
		} else {
			sideInfoPanelInline.setVisibility(View.VISIBLE);
			sideDetailPanelInline.setVisibility(View.GONE);
			sideInfoTabInline.setTextColor(getResources().getColor(
					R.color.common_status_bar_blue_light));
			sideDetailTabInline.setBackgroundColor(Color.TRANSPARENT);
			sideDetailTabInline.setTextColor(Color.GRAY);
			sideInfoPanel.setVisibility(View.VISIBLE);
			sideDetailPanel.setVisibility(View.GONE);
			sideInfoTab.setTextColor(getResources().getColor(R.color.common_status_bar_blue_light));
			sideDetailTab.setBackgroundColor(Color.TRANSPARENT);
			sideDetailTab.setTextColor(Color.GRAY);
		}
	}
	
	/**
	 * Fills the price header from marketInfo.p and marketInfo.info. Field 0 is used as the
	 * previous close, 1 as the open, 2 as the current price, 3 and 4 as the high and low, and 5 as
	 * the volume.
	 */
	final void updateQuoteFields() {
		SimpleDateFormat quoteFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
		String nowTime = quoteFormat.format(new Date(System.currentTimeMillis()));
		String[] fields = splitFields(marketInfo.p);

        openTextInline.setText(NumberFormatter.getInstance().formatNumber(fields[1]));
        openText.setText(NumberFormatter.getInstance().formatNumber(fields[1]));

        prevCloseTextInline.setText(NumberFormatter.getInstance().formatNumber(fields[0]));
		prevCloseText.setText(NumberFormatter.getInstance().formatNumber(fields[0]));
        volumeTextInline.setText(NumberFormatter.getInstance().formatAmount(fields[5]));
        volumeText.setText(NumberFormatter.getInstance().formatAmount(fields[5]));

        highTextInline.setText(NumberFormatter.getInstance().formatNumber(fields[3]));
        lowTextInline.setText(NumberFormatter.getInstance().formatNumber(fields[4]));
		// Both floats are parsed back from formatted text, so they carry the formatter's rounding.
		// prevCloseFloat set here is the divisor the order-book and detail colouring use
		// afterwards.
		currentPriceFloat = Float.parseFloat(NumberFormatter.getInstance().formatNumber(fields[2]));
		prevCloseFloat = Float.parseFloat(NumberFormatter.getInstance().formatNumber(fields[0]));
		float changeRatio = ((currentPriceFloat - prevCloseFloat) / prevCloseFloat);
        float price = Float.parseFloat(NumberFormatter.getInstance().formatNumber(fields[2]));
		// The main price colour follows the sign of the change: red above the previous close,
		// green below, white when equal.
		if (changeRatio > 0) {
			priceTextInline.setTextColor(context.getResources().getColor(R.color.stock_red));
		} else if (changeRatio < 0) {
			priceTextInline.setTextColor(context.getResources().getColor(R.color.stock_green));
		} else {
			priceTextInline.setTextColor(context.getResources().getColor(R.color.white));
		}
		priceTextInline.setText(price+"");
		priceText.setText(price+"");
		// 计算换手率
		double shr = Double.parseDouble(marketInfo.info.shr);
		double cjl = Double.parseDouble(fields[5]); //成交量
		double turnoverRateValue;
		if (shr == 0){
			turnoverRateValue = 0;
		} else {
			String cjlText = NumberFormatter.getInstance().formatNumber(cjl/shr * 100);
			turnoverRateValue = Double.parseDouble(cjlText);
		}
		turnoverRateInline.setText(turnoverRateValue+"%");
		turnoverRate.setText(turnoverRateValue+"%");
		// 市盈率
		double epsp = Double.parseDouble(marketInfo.info.epsp);
		double peRatio = Double.parseDouble(fields[2]) / epsp;
		peRatioTextInline.setText(NumberFormatter.getInstance().formatNumber(Double.valueOf(peRatio))+"");
		// 振幅
		double high = Double.parseDouble(fields[3]);
		double low = Double.parseDouble(fields[4]);
		double prevc = Double.parseDouble(fields[0]);
		double amp = (high - low) / prevc * 100;
		amplitudeTextInline.setText(NumberFormatter.getInstance().formatNumber(Double.valueOf(amp))+"%");
		// 总市值
		double totle = Double.parseDouble(marketInfo.info.totle);
		double currentPrice = Double.parseDouble(fields[2]);
		String totalMarketValue = NumberFormatter.getInstance().formatAmount(totle * currentPrice);
		marketValueTextInline.setText(totalMarketValue);
		// 流通市值
		String freeMarketValue = NumberFormatter.getInstance().formatAmount(Double.valueOf(shr * currentPrice));
		floatValueTextInline.setText(freeMarketValue);
		// 涨跌额
		float priceChange = Float.parseFloat(NumberFormatter.getInstance().formatNumber(currentPrice - prevc));
        // 涨跌幅
		float priceChangePercent = Float.parseFloat(NumberFormatter.getInstance().formatNumber((currentPrice - prevc) / prevc * 100));
		// The change labels are rewritten only when the change ratio is non-zero, e.g. 10.2
		// against 10 shows +0.2 and +2.0% in red. On an unchanged price they keep their earlier
		// text and colour unless the zero-price block below resets them.
		if (changeRatio != 0){
            if (priceChange > 0) {
                changeText.setTextColor(getResources().getColor(R.color.stock_red));
                changeTextInline.setTextColor(getResources().getColor(R.color.stock_red));
                changeText.setText("+" + priceChange);
                changeTextInline.setText("+" + priceChange);
            } else if (priceChange < 0) {
                changeText.setTextColor(getResources().getColor(R.color.stock_green));
                changeTextInline.setTextColor(getResources().getColor(R.color.stock_green));
				changeText.setText(priceChange + "");
				changeTextInline.setText(priceChange + "");
            } else {
                changeText.setTextColor(getResources().getColor(R.color.white));
                changeTextInline.setTextColor(getResources().getColor(R.color.white));
				changeText.setText(priceChange + "");
				changeTextInline.setText(priceChange + "");
            }
            
            if (priceChangePercent > 0) {
                changePercentText.setTextColor(getResources().getColor(R.color.stock_red));
                changePercentTextInline.setTextColor(getResources().getColor(R.color.stock_red));
				changePercentText.setText("+" + priceChangePercent + "%");
				changePercentTextInline.setText("+" + priceChangePercent + "%");
            } else if (priceChangePercent < 0) {
                changePercentText.setTextColor(getResources().getColor(R.color.stock_green));
                changePercentTextInline.setTextColor(getResources().getColor(R.color.stock_green));
				changePercentText.setText(priceChangePercent + "%");
				changePercentTextInline.setText(priceChangePercent + "%");
            } else {
                changePercentText.setTextColor(getResources().getColor(R.color.white));
                changePercentTextInline.setTextColor(getResources().getColor(R.color.white));
				changePercentText.setText(priceChangePercent + "%");
				changePercentTextInline.setText(priceChangePercent + "%");
            }
		}
        // A zero current price overrides anything written above with white 0.00 and 0.00% in both
        // copies.
        if(price == 0){
            changeText.setTextColor(getResources().getColor(R.color.white));
            changeTextInline.setTextColor(getResources().getColor(R.color.white));
			changeText.setText("0.00");
			changeTextInline.setText("0.00");
            changePercentText.setTextColor(getResources().getColor(R.color.white));
            changePercentTextInline.setTextColor(getResources().getColor(R.color.white));
			changePercentText.setText("0.00%");
			changePercentTextInline.setText("0.00%");
        }

	}

	// 头部买一到买五  卖一到卖五
	private void updateTopIndicators(){
		// Fields of marketInfo.s are mapped by index: 0 to 4 to the tv_bp views, 5 to 9 to tv_sp,
		// 10 to 14 to tv_bv and 15 to 19 to tv_sv. The string must therefore yield at least 20
		// fields.
		String[] fields = splitFields(marketInfo.s);
		// Prices that format to 0.00 are shown as --. The amount fields below are formatted with
		// formatAmount, so their empty marker is 0 instead.
		String quoteStr0 = NumberFormatter.getInstance().formatNumber(fields[0]);
		quoteHeader0.setText(quoteStr0.equals("0.00")?"--"
                :quoteStr0);
		String quoteStr1 = NumberFormatter.getInstance().formatNumber(fields[1]);
		quoteHeader1.setText(quoteStr1.equals("0.00")?"--"
                :quoteStr1);
		String quoteStr2 = NumberFormatter.getInstance().formatNumber(fields[2]);
		quoteHeader2.setText(quoteStr2.equals("0.00")?"--"
                :quoteStr2);
		String quoteStr3 = NumberFormatter.getInstance().formatNumber(fields[3]);
		quoteHeader3.setText(quoteStr3.equals("0.00")?"--"
                :quoteStr3);
		String quoteStr4 = NumberFormatter.getInstance().formatNumber(fields[4]);
		quoteHeader4.setText(quoteStr4.equals("0.00")?"--"
                :quoteStr4);
		String quoteStr10 = NumberFormatter.getInstance().formatAmount(fields[10]);
		quoteHeader10.setText(quoteStr10.equals("0")?"--"
                :quoteStr10);
		String quoteStr11 = NumberFormatter.getInstance().formatAmount(fields[11]);
		quoteHeader11.setText(quoteStr11.equals("0")?"--"
                :quoteStr11);
		String quoteStr12 = NumberFormatter.getInstance().formatAmount(fields[12]);
		quoteHeader12.setText(quoteStr12.equals("0")?"--"
                :quoteStr12);
		String quoteStr13 = NumberFormatter.getInstance().formatAmount(fields[13]);
		quoteHeader13.setText(quoteStr13.equals("0")?"--"
                :quoteStr13);
		String quoteStr14 = NumberFormatter.getInstance().formatAmount(fields[14]);
		quoteHeader14.setText(quoteStr14.equals("0")?"--"
                :quoteStr14);
		
		String quoteStr5 = NumberFormatter.getInstance().formatNumber(fields[5]);
		quoteHeader5.setText(quoteStr5.equals("0.00")?"--"
                :quoteStr5);
		String quoteStr6 = NumberFormatter.getInstance().formatNumber(fields[6]);
		quoteHeader6.setText(quoteStr6.equals("0.00")?"--"
                :quoteStr6);
		String quoteStr7 = NumberFormatter.getInstance().formatNumber(fields[7]);
		quoteHeader7.setText(quoteStr7.equals("0.00")?"--"
                :quoteStr7);
		String quoteStr8 = NumberFormatter.getInstance().formatNumber(fields[8]);
		quoteHeader8.setText(quoteStr8.equals("0.00")?"--"
                :quoteStr8);
		String quoteStr9 = NumberFormatter.getInstance().formatNumber(fields[9]);
		quoteHeader9.setText(quoteStr9.equals("0.00")?"--"
                :quoteStr9);
		String quoteStr15 = NumberFormatter.getInstance().formatAmount(fields[15]);
		quoteHeader15.setText(quoteStr15.equals("0")?"--"
                :quoteStr15);
		String quoteStr16 = NumberFormatter.getInstance().formatAmount(fields[16]);
		quoteHeader16.setText(quoteStr16.equals("0")?"--"
                :quoteStr16);
		String quoteStr17 = NumberFormatter.getInstance().formatAmount(fields[17]);
		quoteHeader17.setText(quoteStr17.equals("0")?"--"
                :quoteStr17);
		String quoteStr18 = NumberFormatter.getInstance().formatAmount(fields[18]);
		quoteHeader18.setText(quoteStr18.equals("0")?"--"
                :quoteStr18);
		String quoteStr19 = NumberFormatter.getInstance().formatAmount(fields[19]);
		quoteHeader19.setText(quoteStr19.equals("0")?"--"
				:quoteStr19);
		// Only the ten price views are coloured. A -- entry turns green; otherwise the displayed
		// value is compared with prevCloseFloat: 10.05 against 10.00 is red, 9.95 is green and
		// 10.00 is gray.
		List<TextView> priceViews= new ArrayList<TextView>(); 
		priceViews.add(quoteHeader5);
		priceViews.add(quoteHeader6);
		priceViews.add(quoteHeader7);
		priceViews.add(quoteHeader8);
		priceViews.add(quoteHeader9);
		priceViews.add(quoteHeader0);
		priceViews.add(quoteHeader1);
		priceViews.add(quoteHeader2);
		priceViews.add(quoteHeader3);
		priceViews.add(quoteHeader4);
		for (int i = 0; i < priceViews.size(); i++) {
			// The value is read back from the text just written, so it depends on formatNumber
			// producing a plain decimal that Float.parseFloat accepts.
			float priceValue = priceViews.get(i).getText().toString().equals("--")?0.0f:Float.parseFloat(priceViews.get(i).getText().toString());
			float changeRatio = ((priceValue - prevCloseFloat) / prevCloseFloat);
			if(priceViews.get(i).getText().toString().equals("--")){
				priceViews.get(i).setTextColor(getResources().getColor(R.color.stock_green));
			}else{
				if (changeRatio > 0) {
					priceViews.get(i).setTextColor(getResources().getColor(R.color.stock_red));
				} else if (changeRatio < 0) {
					priceViews.get(i).setTextColor(getResources().getColor(R.color.stock_green));
				} else {
					priceViews.get(i).setTextColor(getResources().getColor(R.color.stock_gray));
				}
			}
		}
	}
	// 下方买一到买五  卖一到卖五
	private void updateBottomIndicators(){
		// Same index mapping, placeholders and colouring as updateTopIndicators, applied to the
		// body copy of the order book.
		String[] fields = splitFields(marketInfo.s);
		String quoteStr0 = NumberFormatter.getInstance().formatNumber(fields[0]);
		quoteField0.setText(quoteStr0.equals("0.00")?"--"
                :quoteStr0);
		String quoteStr1 = NumberFormatter.getInstance().formatNumber(fields[1]);
		quoteField1.setText(quoteStr1.equals("0.00")?"--"
                :quoteStr1);
		String quoteStr2 = NumberFormatter.getInstance().formatNumber(fields[2]);
		quoteField2.setText(quoteStr2.equals("0.00")?"--"
                :quoteStr2);
		String quoteStr3 = NumberFormatter.getInstance().formatNumber(fields[3]);
		quoteField3.setText(quoteStr3.equals("0.00")?"--"
                :quoteStr3);
		String quoteStr4 = NumberFormatter.getInstance().formatNumber(fields[4]);
		quoteField4.setText(quoteStr4.equals("0.00")?"--"
                :quoteStr4);
		String quoteStr10 = NumberFormatter.getInstance().formatAmount(fields[10]);
		quoteField10.setText(quoteStr10.equals("0")?"--"
                :quoteStr10);
		String quoteStr11 = NumberFormatter.getInstance().formatAmount(fields[11]);
		quoteField11.setText(quoteStr11.equals("0")?"--"
                :quoteStr11);
		String quoteStr12 = NumberFormatter.getInstance().formatAmount(fields[12]);
		 quoteField12.setText(quoteStr12.equals("0")?"--"
	                :quoteStr12);
		String quoteStr13 = NumberFormatter.getInstance().formatAmount(fields[13]);
		quoteField13.setText(quoteStr13.equals("0")?"--"
                :quoteStr13);
		String quoteStr14 = NumberFormatter.getInstance().formatAmount(fields[14]);
		 quoteField14.setText(quoteStr14.equals("0")?"--"
	                :quoteStr14);
		
		String quoteStr5 = NumberFormatter.getInstance().formatNumber(fields[5]);
		quoteField5.setText(quoteStr5.equals("0.00")?"--"
                :quoteStr5);
		String quoteStr6 = NumberFormatter.getInstance().formatNumber(fields[6]);
		quoteField6.setText(quoteStr6.equals("0.00")?"--"
                :quoteStr6);
		String quoteStr7 = NumberFormatter.getInstance().formatNumber(fields[7]);
		quoteField7.setText(quoteStr7.equals("0.00")?"--"
                :quoteStr7);
		String quoteStr8 = NumberFormatter.getInstance().formatNumber(fields[8]);
		quoteField8.setText(quoteStr8.equals("0.00")?"--"
                :quoteStr8);
		String quoteStr9 = NumberFormatter.getInstance().formatNumber(fields[9]);
		quoteField9.setText(quoteStr9.equals("0.00")?"--"
                :quoteStr9);
		
		String quoteStr15 = NumberFormatter.getInstance().formatAmount(fields[15]);
		quoteField15.setText(quoteStr15.equals("0")?"--"
                :quoteStr15);
		String quoteStr16 = NumberFormatter.getInstance().formatAmount(fields[16]);
		quoteField16.setText(quoteStr16.equals("0")?"--"
                :quoteStr16);
		String quoteStr17 = NumberFormatter.getInstance().formatAmount(fields[17]);
		quoteField17.setText(quoteStr17.equals("0")?"--"
                :quoteStr17);
		String quoteStr18 = NumberFormatter.getInstance().formatAmount(fields[18]);
		quoteField18.setText(quoteStr18.equals("0")?"--"
                :quoteStr18);
		String quoteStr19 = NumberFormatter.getInstance().formatAmount(fields[19]);
		quoteField19.setText(quoteStr19.equals("0")?"--"
          :quoteStr19);
		
		List<TextView> priceViews= new ArrayList<TextView>(); 
		priceViews.add(quoteField5);
		priceViews.add(quoteField6);
		priceViews.add(quoteField7);
		priceViews.add(quoteField8);
		priceViews.add(quoteField9);
		priceViews.add(quoteField0);
		priceViews.add(quoteField1);
		priceViews.add(quoteField2);
		priceViews.add(quoteField3);
		priceViews.add(quoteField4);
		for (int i = 0; i < priceViews.size(); i++) {
			float priceValue = priceViews.get(i).getText().toString().equals("--")?0.0f:Float.parseFloat(priceViews.get(i).getText().toString());
			float changeRatio = ((priceValue - prevCloseFloat) / prevCloseFloat);
			if(priceViews.get(i).getText().toString().equals("--")){
				priceViews.get(i).setTextColor(getResources().getColor(R.color.stock_green));
			}else{
				if (changeRatio > 0) {
					priceViews.get(i).setTextColor(getResources().getColor(R.color.stock_red));
				} else if (changeRatio < 0) {
					priceViews.get(i).setTextColor(getResources().getColor(R.color.stock_green));
				} else {
					priceViews.get(i).setTextColor(getResources().getColor(R.color.stock_gray));
				}
			}
		}
	}

	/**
	 * Builds MA5, MA10 and MA20 over klineList and stores them on each point: MA5 through setMa5,
	 * MA10 through setBollUpper and MA20 through setBollLower, which updateMaLabels reads back.
	 * Each LineEntity carries a title and colour for its line.
	 */
	private void computeKlineMaIndicators() {
		List<LineEntity> maLines = new ArrayList<>();
		LineEntity maLine5 = new LineEntity();
		List<Float> ma5Data = computeMovingAverageKline(5);
		maLine5.setTitle("MA5");
		maLine5.setLineColor(context.getResources().getColor(
				R.color.simulated_trade_hangings));
		maLine5.setLineData(ma5Data);
		maLines.add(maLine5);

		LineEntity maLine10 = new LineEntity();
		List<Float> ma10Data = computeMovingAverageKline(10);
		maLine10.setTitle("MA10");
		maLine10.setLineColor(context.getResources().getColor(
				R.color.stock_red));
		maLine10.setLineData(ma10Data);
		maLines.add(maLine10);

		LineEntity maLine20 = new LineEntity();
		List<Float> ma20Data = computeMovingAverageKline(20);
		maLine20.setTitle("MA20");
		maLine20.setLineColor(context.getResources().getColor(
				R.color.stock_green));
		maLine20.setLineData(ma20Data);
		maLines.add(maLine20);
		// 年月（日期前6位）变化时做标记
		String formatDateText = "";
		String lastFormatDateText;
		// Each average list has one entry per point, so index i lines up with klineList.
		for (int i = 0; i < klineList.size(); ++i) {
			klineList.get(i).setMa5(ma5Data.get(i));
			klineList.get(i).setBollUpper(ma10Data.get(i));
			klineList.get(i).setBollLower(ma20Data.get(i));
			lastFormatDateText = formatDateText;
			// setRising marks a point whose formatted index differs in its first six characters
			// from the previous point's, i.e. where the year-and-month part changes.
			formatDateText = NumberFormatter.getInstance().formatDateInt(
					Integer.valueOf(klineList.get(i).getIndex())).substring(0, 6);
			if (!lastFormatDateText.equals(formatDateText)) {
				klineList.get(i).setRising(true);
			} else {
				klineList.get(i).setRising(false);
			}
		}
	}

	/**
	 * Moving average of the volume kept in each PieSliceInfo's angle; returns null for windows
	 * under 2. Until days points have been seen it averages all of them, then it slides a fixed
	 * window. Example with days 5 and volumes 10, 20, 30: 10, 15, 20.
	 */
	private List<Float> computeMovingAverageVolume(int days) {
		if (days < 2) {
			return null;
		}
		List<Float> ma = new ArrayList<>();
		float total = 0;
		for (int i = 0; i < klineVolumeList.size(); i++) {
			float volume = (float) klineVolumeList.get(i).getAngle();
			float avg;
			if (i < days) {
				total += volume;
				avg = total / (i + 1);
			} else {
				// From i == days on, the value days positions back is dropped as the new one is
				// added, keeping exactly days values in the total. Example with days 5 and volumes
				// 10 to 60 in steps of 10: at i = 5 the total is 150 + 60 - 10 = 200, average 40.
				total = total + volume
						- (float) klineVolumeList.get(i - days).getAngle();
				avg = total / days;
			}
			ma.add(avg);
		}
		return ma;
	}

	/**
	 * Same warm-up and sliding window as the volume average, but over the value each KLinePoint
	 * returns from getLow; returns null for windows under 2.
	 */
	private List<Float> computeMovingAverageKline(int days) {
		if (days < 2) {
			return null;
		}
		List<Float> ma = new ArrayList<>();
		float total = 0;
		for (int i = 0; i < klineList.size(); i++) {
			float price = (float) klineList.get(i).getLow();
			float avg;
			if (i < days) {
				total += price;
				avg = total / (i + 1);
			} else {
				total = total + price
						- (float) klineList.get(i - days).getLow();
				avg = total / days;
			}
			ma.add(avg);
		}
		return ma;
	}

    /**
     * Computes 5, 10 and 20 period volume averages and stores them on each volume entry through
     * setLabelX, setLabelY and setLabelRadius, the fields updateMaLabels reads.
     */
    private void computeVolumeMaIndicators(){
		List<LineEntity> maLines = new ArrayList<>();

		LineEntity maLine5 = new LineEntity();
		List<Float> ma5Data = computeMovingAverageVolume(5);
		maLine5.setTitle("MA5");
		maLine5.setLineColor(getResources().getColor(R.color.simulated_trade_hangings));
		maLine5.setLineData(ma5Data);
		maLines.add(maLine5);

		LineEntity maLine10 = new LineEntity();
		List<Float> ma10Data = computeMovingAverageVolume(10);
		maLine10.setTitle("MA10");
		maLine10.setLineColor(getResources().getColor(R.color.stock_red));
		maLine10.setLineData(ma10Data);
		maLines.add(maLine10);

		LineEntity maLine20 = new LineEntity();
		List<Float> ma20Data = computeMovingAverageVolume(20);
		maLine20.setTitle("MA20");
		maLine20.setLineColor(getResources().getColor(R.color.stock_green));
		maLine20.setLineData(ma20Data);
		maLines.add(maLine20);
		// Index i of each average list matches index i of klineVolumeList, since all three were
		// built over it in one pass.
		for (int i = 0; i < klineVolumeList.size(); i++) {
			klineVolumeList.get(i).setLabelX(
					ma5Data.get(i));
			klineVolumeList.get(i).setLabelY(
					ma10Data.get(i));
			klineVolumeList.get(i).setLabelRadius(
					ma20Data.get(i));
		}
	}
	private void updateMaLabels() {
        // 不管有无数据，都默认要显示的
		if (klineList != null && klineList.size() > 0) {
			ma5LabelInline.setText("MA5:  "
					+ NumberFormatter.getInstance().formatNumber(
							Float.valueOf(klineList.get(klineList.size() - 1).getMa5())));
			ma10LabelInline.setText("MA10:  "
					+ NumberFormatter.getInstance().formatNumber(
							Float.valueOf(klineList.get(klineList.size() - 1).getBollUpper())));
			ma20LabelInline.setText("MA20:  "
					+ NumberFormatter.getInstance().formatNumber(
							Float.valueOf(klineList.get(klineList.size() - 1).getBollLower())));

			ma5Label.setText("MA5:  "
					+ NumberFormatter.getInstance().formatNumber(
							Float.valueOf(klineList.get(klineList.size() - 1).getMa5())));
			ma10Label.setText("MA10:  "
					+ NumberFormatter.getInstance().formatNumber(
							Float.valueOf(klineList.get(klineList.size() - 1).getBollUpper())));
			ma20Label.setText("MA20:  "
					+ NumberFormatter.getInstance().formatNumber(
							Float.valueOf(klineList.get(klineList.size() - 1).getBollLower())));
		} else {
			ma5LabelInline.setText("MA5:  -");
			ma10LabelInline.setText("MA10:  -");
			ma20LabelInline.setText("MA20:  -");

			ma5Label.setText("MA5:  -");
			ma10Label.setText("MA10:  -");
			ma20Label.setText("MA20:  -");
		}
		if (klineVolumeList != null && klineVolumeList.size() > 0) {
			volumeMa5LabelInline.setText("MA5:  "
					+ NumberFormatter.getInstance().formatFloat(Float.valueOf(klineVolumeList.get(
							klineVolumeList.size() - 1).getLabelX()), false));
			volumeMa10LabelInline.setText("MA10:  "
					+ NumberFormatter.getInstance().formatFloat(Float.valueOf(klineVolumeList.get(
							klineVolumeList.size() - 1).getLabelY()), false));
			volumeMa20LabelInline.setText("MA20:  "
					+ NumberFormatter.getInstance().formatFloat(Float.valueOf(klineVolumeList.get(
							klineVolumeList.size() - 1).getLabelRadius()), false));

			volumeMa5Label.setText("MA5:  "
					+ NumberFormatter.getInstance().formatFloat(Float.valueOf(klineVolumeList.get(
							klineVolumeList.size() - 1).getLabelX()), false));
			volumeMa10Label.setText("MA10:  "
					+ NumberFormatter.getInstance().formatFloat(Float.valueOf(klineVolumeList.get(
							klineVolumeList.size() - 1).getLabelY()), false));
			volumeMa20Label.setText("MA20:  "
					+ NumberFormatter.getInstance().formatFloat(Float.valueOf(klineVolumeList.get(
							klineVolumeList.size() - 1).getLabelRadius()), false));
		} else {
            volumeMa5LabelInline.setText("MA5:  -");
            volumeMa10LabelInline.setText("MA10:  -");
            volumeMa20LabelInline.setText("MA20:  -");

			volumeMa5Label.setText("MA5:  -");
			volumeMa10Label.setText("MA10:  -");
			volumeMa20Label.setText("MA20:  -");
		}
	}

	// 分享当前股票
	final void shareStock() {
		// Highlights the share button and resets the comment and buy buttons to white before
		// opening the share sheet.
		shareButton.setBackgroundResource(R.color.custom_btn_red);
		commentButtonLayout.setBackgroundResource(R.color.white);
		buyLayout.setBackgroundResource(R.color.white);
		shareText.setTextColor(getResources().getColor(R.color.white));
		buyLabel.setTextColor(getResources().getColor(R.color.text_color));
		commentLabel.setTextColor(getResources().getColor(R.color.text_color));
		// Title and text are the same string built from the labels on screen: name, code, then
		// price and change percent in parentheses. They therefore reflect whatever the header
		// currently shows.
		ShareHelper.getInstance(context)
				.setTitle(nameText.getText().toString() + " " + codeText.getText().toString() + "("
						+ priceTextInline.getText().toString() + ", "
						+ changePercentText.getText().toString() + ")");
		ShareHelper.getInstance(context)
				.setText(nameText.getText().toString() + " " + codeText.getText().toString() + "("
						+ priceTextInline.getText().toString() + ", "
						+ changePercentText.getText().toString() + ")");
		// The shared link appends stockId to a fixed path; stockId is null until applyStockInfo
		// has run.
		ShareHelper.getInstance(context).setTitleUrl("http://share.example:12414/stockS/" + stockId);
		ShareHelper.getInstance(context).setUrl("http://share.example:12414/stockS/" + stockId);
		ShareHelper.getInstance(context).setImagePath(MyApplication.stockFilePath);
		ShareHelper.getInstance(context).showOneKeyShare();
	}

	@Override
	public void finish() {
		// The chart lists are static and outlive this instance, so finish clears them to stop the
		// next stock screen from starting with this stock's points.
		super.finish();
		if (klineList != null)
			klineList.clear();
		if (klineVolumeList != null)
			klineVolumeList.clear();
		if (timePriceList != null)
			timePriceList.clear();
		if (timeVolumeList != null)
			timeVolumeList.clear();
	}
	
	public void buildTimeData(){
		// Turns minuteKlineItems into intraday chart data only when klineJson is set;
		// drawTimeCharts runs either way and redraws from whatever lists are present.
		if (klineJson != null) {
			int sliceCount=minuteKlineItems.size();
			List<PieSliceInfo> tempTimeVolumeList = new ArrayList<>();
			List<KLinePoint> tempTimePriceList = new ArrayList<>();
			
			double totlePrice = 0;
			for (int i = 0; i < sliceCount; i++) {
				double  currentPrice = Double.parseDouble(minuteKlineItems.get(i).currentPrice);
				totlePrice += currentPrice;
				double cjl_angle;
				int sliceColor;
				// A minute's volume bar is green if its price is below the previous minute's and
				// red otherwise. The first minute is compared with previousClose, which holds the
				// value left by the last drawTimeCharts call, since that runs only after this
				// loop.
				if (i > 0) {
					cjl_angle = Double.parseDouble(minuteKlineItems.get(i).cjl);
					double previous = Double.parseDouble(minuteKlineItems.get(i-1).currentPrice);
					if(currentPrice<previous){
						sliceColor = getResources().getColor(R.color.stock_green);
					}else{
						sliceColor = getResources().getColor(R.color.stock_red);
					}
				} else {
					cjl_angle = Double.parseDouble(minuteKlineItems.get(i).cjl);
					if(currentPrice<previousClose){
						sliceColor = getResources().getColor(R.color.stock_green);
					}else{
						sliceColor = getResources().getColor(R.color.stock_red);
					}
				}
				int time =minuteKlineItems.get(i).date;
				// Times below 10000 get 10000000 added, e.g. 935 becomes 10000935; larger values
				// are kept as they are. buildKlineData applies the same rule to volume indexes.
				if(time<10000){
					time+=10000000;
				}
				// The average line is the plain running mean of minute prices, not
				// volume-weighted: prices 10, 11, 12 give 10, 10.5, 11. It is stored on each price
				// point through setVolume.
				double avgPrice = i == 0 ? currentPrice : totlePrice/(i+1);
				currentVolumePoint = new PieSliceInfo(cjl_angle, 0,time);
				currentVolumePoint.setColor(sliceColor);
				tempTimeVolumeList.add(currentVolumePoint);

				currentKlinePoint = new KLinePoint(0, 0, 0,
						currentPrice,time);
				currentKlinePoint.setVolume(avgPrice);
				tempTimePriceList.add(currentKlinePoint);
			}
			// New list objects replace the static ones instead of being filled in place, and
			// drawTimeCharts then hands them to both time charts.
			timeVolumeList = tempTimeVolumeList;
			timePriceList = tempTimePriceList;
		}
		drawTimeCharts();
	}
	
	@Override
	public int getTintColorResId() {
		return R.color.common_status_bar_blue_light;
	}

	@Override
	public void onClick(View view) {
		// tv_wd and tv_mx toggle only when the tapped side is hidden in either copy, so tapping
		// the side already shown does nothing. Period tabs set klineZone to 0, -1, -2 or -3 and
		// request 50 bars ending at currentDateTime. The time tab only swaps containers and
		// colours, without a request.
		switch (view.getId()) {
		case R.id.tv_wd:
			if (sideInfoPanelInline.getVisibility() == View.GONE
					|| sideInfoPanel.getVisibility() == View.GONE) {
				toggleTabPanels();
			}
			break;

		case R.id.tv_mx:
			if (sideDetailPanelInline.getVisibility() == View.GONE
					|| sideDetailPanel.getVisibility() == View.GONE) {
				toggleTabPanels();
			}
			break;
			
		case R.id.tv_time:
			timeChartContainerInline.setVisibility(View.VISIBLE);
			timeChartContainer.setVisibility(View.VISIBLE);
			klineContainerInline.setVisibility(View.GONE);
			klineContainer.setVisibility(View.GONE);
			timeTabInline
					.setTextColor(getResources().getColor(R.color.common_status_bar_blue_light));
			dailyTabInline.setTextColor(getResources().getColor(
					R.color.z_list_title));
			weeklyTabInline.setTextColor(getResources().getColor(
					R.color.z_list_title));
			monthlyTabInline.setTextColor(getResources().getColor(
					R.color.z_list_title));
			yearlyTabInline.setTextColor(getResources().getColor(
					R.color.z_list_title));
			timeTab.setTextColor(getResources().getColor(R.color.common_status_bar_blue_light));
			dailyTab.setTextColor(getResources().getColor(R.color.z_list_title));
			weeklyTab.setTextColor(getResources().getColor(R.color.z_list_title));
			monthlyTab.setTextColor(getResources().getColor(R.color.z_list_title));
			yearlyTab.setTextColor(getResources().getColor(R.color.z_list_title));
			break;
		case R.id.tv_day:
			timeChartContainerInline.setVisibility(View.GONE);
			klineContainerInline.setVisibility(View.VISIBLE);
			timeChartContainer.setVisibility(View.GONE);
			klineContainer.setVisibility(View.VISIBLE);
			timeTabInline.setTextColor(getResources().getColor(R.color.z_list_title));
			dailyTabInline.setTextColor(getResources().getColor(R.color.common_status_bar_blue_light));
			weeklyTabInline.setTextColor(getResources().getColor(R.color.z_list_title));
			monthlyTabInline.setTextColor(getResources().getColor(R.color.z_list_title));
			yearlyTabInline.setTextColor(getResources().getColor(R.color.z_list_title));
			timeTab.setTextColor(getResources().getColor(R.color.z_list_title));
			dailyTab.setTextColor(getResources().getColor(R.color.common_status_bar_blue_light));
			weeklyTab.setTextColor(getResources().getColor(R.color.z_list_title));
			monthlyTab.setTextColor(getResources().getColor(R.color.z_list_title));
			yearlyTab.setTextColor(getResources().getColor(R.color.z_list_title));
			klineZone = 0;
			requestKline(currentDateTime, klineZone, 50);
			break;
		case R.id.tv_week:
			timeChartContainerInline.setVisibility(View.GONE);
			klineContainerInline.setVisibility(View.VISIBLE);
			timeChartContainer.setVisibility(View.GONE);
			klineContainer.setVisibility(View.VISIBLE);
			timeTabInline.setTextColor(getResources().getColor(R.color.z_list_title));
			dailyTabInline.setTextColor(getResources().getColor(R.color.z_list_title));
			weeklyTabInline.setTextColor(getResources().getColor(R.color.common_status_bar_blue_light));
			monthlyTabInline.setTextColor(getResources().getColor(R.color.z_list_title));
			yearlyTabInline.setTextColor(getResources().getColor(R.color.z_list_title));
			timeTab.setTextColor(getResources().getColor(R.color.z_list_title));
			dailyTab.setTextColor(getResources().getColor(R.color.z_list_title));
			weeklyTab.setTextColor(getResources().getColor(R.color.common_status_bar_blue_light));
			monthlyTab.setTextColor(getResources().getColor(R.color.z_list_title));
			yearlyTab.setTextColor(getResources().getColor(R.color.z_list_title));
			klineZone = -1;
			requestKline(currentDateTime, klineZone, 50);
			break;
		case R.id.tv_month:
			timeChartContainerInline.setVisibility(View.GONE);
			klineContainerInline.setVisibility(View.VISIBLE);
			timeChartContainer.setVisibility(View.GONE);
			klineContainer.setVisibility(View.VISIBLE);
			timeTabInline.setTextColor(getResources().getColor(R.color.z_list_title));
			dailyTabInline.setTextColor(getResources().getColor(R.color.z_list_title));
			weeklyTabInline.setTextColor(getResources().getColor(R.color.z_list_title));
			monthlyTabInline.setTextColor(getResources().getColor(R.color.common_status_bar_blue_light));
			yearlyTabInline.setTextColor(getResources().getColor(R.color.z_list_title));
			timeTab.setTextColor(getResources().getColor(R.color.z_list_title));
			dailyTab.setTextColor(getResources().getColor(R.color.z_list_title));
			weeklyTab.setTextColor(getResources().getColor(R.color.z_list_title));
			monthlyTab.setTextColor(getResources().getColor(R.color.common_status_bar_blue_light));
			yearlyTab.setTextColor(getResources().getColor(R.color.z_list_title));
			klineZone = -2;
			requestKline(currentDateTime, klineZone, 50);
			break;
		case R.id.tv_year:
			timeChartContainerInline.setVisibility(View.GONE);
			klineContainerInline.setVisibility(View.VISIBLE);
			timeChartContainer.setVisibility(View.GONE);
			klineContainer.setVisibility(View.VISIBLE);
			timeTabInline.setTextColor(getResources().getColor(R.color.z_list_title));
			dailyTabInline.setTextColor(getResources().getColor(R.color.z_list_title));
			weeklyTabInline.setTextColor(getResources().getColor(R.color.z_list_title));
			monthlyTabInline.setTextColor(getResources().getColor(R.color.z_list_title));
			yearlyTabInline.setTextColor(getResources().getColor(R.color.common_status_bar_blue_light));
			timeTab.setTextColor(getResources().getColor(R.color.z_list_title));
			dailyTab.setTextColor(getResources().getColor(R.color.z_list_title));
			weeklyTab.setTextColor(getResources().getColor(R.color.z_list_title));
			monthlyTab.setTextColor(getResources().getColor(R.color.z_list_title));
			yearlyTab.setTextColor(getResources().getColor(R.color.common_status_bar_blue_light));
			klineZone = -3;
			requestKline(currentDateTime, klineZone, 50);
			break;
		case R.id.tv_fuquan:
			// The adjust tag cycles 0 to 1 to 2 and back to 0, and the labels on both copies are
			// kept in step; any other tag value falls to the last branch and resets to 0.
			if (NumberFormatter.getInstance().parseText(adjustButtonInline.getTag()).equals("0")) {
				adjustButtonInline.setTag("1");
				adjustButtonInline.setText("前复权");
				adjustButton.setTag("1");
				adjustButton.setText("前复权");
			} else if (NumberFormatter.getInstance().parseText(adjustButtonInline.getTag()).equals("1")) {
				adjustButtonInline.setTag("2");
				adjustButtonInline.setText("后复权");
				adjustButton.setTag("2");
				adjustButton.setText("后复权");
			} else {
				adjustButtonInline.setTag("0");
				adjustButtonInline.setText("不复权");
				adjustButton.setTag("0");
				adjustButton.setText("不复权");
			}
			// The re-request uses the current klineZone, so changing the adjustment keeps the
			// chosen period.
			requestKline(currentDateTime, klineZone, 50);
			break;
		default:
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Each orientation shows exactly one of the two bars; any other orientation value leaves
		// both as they are.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			portraitBar.setVisibility(View.GONE);
			landscapeBar.setVisibility(View.VISIBLE);
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			portraitBar.setVisibility(View.VISIBLE);
			landscapeBar.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back without repeat in landscape shows the landscape bar and requests portrait instead
		// of leaving; in portrait it finishes. The event is consumed by returning true in both
		// cases, while key repeats and other keys go to the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				portraitBar.setVisibility(View.GONE);
				landscapeBar.setVisibility(View.VISIBLE);
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				finish();
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	@Override
	protected void onPause() {
		// Stops broadcast delivery, cancels both pending refresh tasks and clears isResumed and
		// isVisible.
		super.onPause();
		isResumed = false;
		isVisible = false;
		LocalBroadcastManager.getInstance(getApplicationContext())
				.unregisterReceiver(quoteReceiver);
		uiHandler.removeCallbacks(priceRefreshTask);
		marketHandler.removeCallbacks(marketRefreshTask);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isResumed = true;
		isVisible = true;
		// A new clock thread is started only when none exists or the last one has ended, so
		// repeated resumes do not stack running threads.
		if (!isThreadAlive(quoteThread)) {
			quoteThread = new SingleStockClockThread(this);
			quoteThread.start();
		}
		LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
				.getInstance(getApplicationContext());
		IntentFilter quote_intentFilter = new IntentFilter(
				"com.pelvodor.stock.GeGuKlineXiangQing_ACTION");
		localBroadcastManager.registerReceiver(quoteReceiver,
				quote_intentFilter);
		// 请求行情信息
		if (MyApplication.isNetworkAvailable(this)) {
			// Each task is removed before it is posted, so a resume never leaves two copies
			// queued. The price task fires after 1 second and the market task after 30 seconds;
			// neither is scheduled when no network is available.
			uiHandler.removeCallbacks(priceRefreshTask);
			uiHandler.postDelayed(priceRefreshTask, 1000);
			marketHandler.removeCallbacks(marketRefreshTask);
			marketHandler.postDelayed(marketRefreshTask, 30000);
		}
	}

	public LinkedList<KLinePoint> buildKlineData(String type, ArrayList<ItemKlineTime> items) {
		// Rebuilds klineList and klineVolumeList from items when klineJson is set; type only needs
		// to be non-null. When both lists end up non-empty, it computes the averages, updates the
		// labels and hands the lists to both K-line charts.
		if (type == null) {
			return null;
		}
		if (klineJson != null) {
			if (klineList == null) {
				klineList = new ArrayList<>();
			}
			if (klineVolumeList == null) {
				klineVolumeList = new ArrayList<>();
			}
			// Both lists are emptied before the loop, so each response replaces the previous bars
			// instead of appending to them.
			klineVolumeList.clear();
			klineList.clear();
			for (int i = 0, length=items.size(); i < length; i++) {
			if (items != null) {
					int time = items.get(i).date;
					double open = Double.parseDouble(items.get(i).today);
					double close = Double.parseDouble(items.get(i).currentPrice);
					double high = Double.parseDouble(items.get(i).highest);
					double low = Double.parseDouble(items.get(i).lowest);
					double turnover = Double.parseDouble(items.get(i).cje);
					double volume = Double.parseDouble(items.get(i).cjl);
					double realPrevClose = Double.parseDouble(items.get(i).yestoday);
					// Change is close minus the row's own previous close, and the fraction is the
					// change over that close: close 10.5 against 10.0 gives 0.5 and 0.05. These
					// are stored through setOpen and setClose, turnover through setMa and volume
					// over 100 through setHigh, after the constructor has taken open, high, low
					// and close.
					double changePrice = Double.parseDouble(String.valueOf(close - realPrevClose));
					double changePerc = Double.parseDouble(String.valueOf(changePrice / realPrevClose));
					KLinePoint klinePoint = new KLinePoint(open, (float) high,
							(float) low, close, time);
					klinePoint.setOpen(changePrice);
					klinePoint.setClose(changePerc);
					klinePoint.setMa(turnover);
					klinePoint.setHigh(volume / 100);
					klineList.add(klinePoint);
					
					PieSliceInfo currentVolumePoint = new PieSliceInfo();
					int slice = time;
					if(slice<10000){
						slice+=10000000;
					}
					currentVolumePoint.setIndex(slice);
					// Volume is divided by 100 for both the point and its volume entry, e.g.
					// 125000 becomes 1250.
					currentVolumePoint.setAngle(volume / 100);
					currentVolumePoint.setPercent(0.0);
					klineVolumeList.add(currentVolumePoint);
				}
			}
		}
		if (klineList.size() > 0 && klineVolumeList.size() > 0) {
			computeKlineMaIndicators();
			computeVolumeMaIndicators();
			updateMaLabels();
			klineChartInline.setAutoLeftPadding(true);
			klineChartInline.setData(klineList, klineVolumeList);
			klineChart.setAutoLeftPadding(true);
			klineChart.setData(klineList, klineVolumeList);
		}
		return null;
	}

  // 联网获取个股的新闻列表
	public void requestNews(int limit, int offset) {
		// Pages news by limit and offset for the stock's code and market; updateTabSelection asks
		// for ten items from offset zero.
		RequestParams params = new RequestParams();
		params.put("limit", limit);
		params.put("offset", offset);
		params.put("scrtcode", stockCode);
		params.put("scrtmkt", stockMarket);
		new ApiClient(SingleStockActivity.this).post("/quotes/stock/news", params,
				new NewsResponseCallback(this));
	}

	public void requestComments(int dataId, int limit, int offset, String type) {
		// Comments are fetched by GET with the numeric stock id, page size, offset and a type
		// string; the comment tab passes "stock".
		RequestParams params = new RequestParams();
		params.put("data_id", dataId);
		params.put("limit", limit);
		params.put("offset", offset);
		params.put("type", type);
		new ApiClient(SingleStockActivity.this).get("/comment", params,
				new SingleCommentCallback(this));
	}

	public void requestKline(String endDate, int zone, int limit) {
		// Resets klineKey, klineJson and lastEndDate before sending, so values left by an earlier
		// response cannot pass for this one's. endDate must have the yyyy-MM-dd HH:mm:ss form,
		// since it is split on the space and then on colons; a time part of 14:35:20 gives the
		// shortTime 14:35, which goes to the callback with zone and limit.
		klineKey = null;
		klineJson = null;
		lastEndDate = null;
		dateTimeParts = endDate.split(" ");
		String[] hourMinute = dateTimeParts[1].split(":");
		String shortTime = hourMinute[0] + ":" + hourMinute[1];
		RequestParams params = new RequestParams();
		params.put("enddate", endDate);
		params.put("limit", limit);
		params.put("scrtcode", stockCode);
		params.put("scrtmkt", stockMarket);
		params.put("zone", zone);
		new ApiClient(this).post("/quotes/kline", params,
				new KlineResponseCallback(this, zone, limit, shortTime));
	}

	// 处理拿到的k线数据
	public void handleKlineResponse(ArrayList<ItemKlineTime> items, int zone) {
		// Builds the charts when klineKey is "[]" or at most 50 rows came back, reversing items
		// first and turning a null key into "line" so that buildKlineData does not return early.
		// Otherwise it requests again from lastEndDate. klineJson must be non-null whenever
		// klineKey is not "[]", and lastEndDate must be set before the else branch runs.
		if ("[]".equals(klineKey) || klineJson.length() <= 50) {
			Collections.reverse(items);
			if (klineKey == null) {
				klineKey = "line";
			}
			buildKlineData(klineKey, items);
            // After building, the item list for the zone is emptied: 1 minute, 0 daily, -1 weekly,
            // -2 monthly, -3 yearly; any other zone clears nothing.
            if(1 == zone){
            	minuteKlineItems.clear();
            }else if(0 == zone){
            	dailyKlineItems.clear();
            }else if(-1 == zone){
            	weeklyKlineItems.clear();
            }else if(-2 == zone){
            	monthlyKlineItems.clear();
            }else if(-3 == zone){
            	yearlyKlineItems.clear();
			}
		} else {
			requestKline(lastEndDate, zone, 50);
		}
	}

    // 按#拆分行情字段
	public String[] splitFields(String p) {
		// Plain split on '#': a null p throws, and trailing empty fields are dropped, so callers
		// that index up to 19 need every position up to there to be present.
		return p.split("#");
	}

    public void requestStockDetail() {
		// stockMarket must be a decimal integer string; it is sent as an int, while stockCode is
		// sent as given.
		int markCode = Integer.parseInt(stockMarket);
		Log.i("=====code",stockCode+" "+ markCode);
		RequestParams requestParams = new RequestParams();
		requestParams.put("code", stockCode);
		requestParams.put("mkt", markCode);
		new ApiClient(this).get("/stock", requestParams,
				new StockMessageCallback(this));
	}

	public void requestAnnouncements(int limit, int offset) {
		// Same parameters as requestNews, posted to the announcement path with its own callback.
		RequestParams params = new RequestParams();
		params.put("limit", limit);
		params.put("offset", offset);
		params.put("scrtcode", stockCode);
		params.put("scrtmkt", stockMarket);
		new ApiClient(this).post("/quotes/stock/announcement", params,
				new SingleAnnouncementCallback(this));
	}

	/**
	 * Sets isTrading. A null jkTime counts as trading; otherwise only the local clock is checked,
	 * with exclusive bounds, so exactly 09:30:00 or 15:00:00 counts as not trading. A
	 * ParseException leaves isTrading unchanged.
	 */
	public void checkTradingTime(String jkTime) {
		// 判断本地当前时间是否在 09:30 到 15:00 之间
		if (jkTime == null) {
			isTrading = true;
		} else {
			SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
			final String localTime = timeFormat.format(new Date(System.currentTimeMillis()));
			try {
				Date closeTime = timeFormat.parse("15:00:00");
				Date openTime = timeFormat.parse("09:30:00");
				Date now = timeFormat.parse(localTime);
				boolean beforeClose = now.before(closeTime);
				boolean afterOpen = now.after(openTime);
				isTrading = beforeClose && afterOpen;
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}

	public void requestQuote() {
		// Requests the current quote for the stock's code and market; applyStockInfo sends the
		// first one.
		RequestParams params = new RequestParams();
		params.put("scrtcode", stockCode);
		params.put("scrtmkt", stockMarket);
		new ApiClient(this).post("/quotes/current", params, new CurrentMarketCallback(this));
	}

	public void addFavorite() {
		// Following needs a cached user; without one a toast is shown and no request is made.
		if (MyApplication.cachedUserInfo != null) {
			RequestParams params = new RequestParams();
			params.put("stock_id", stockId);
			new ApiClient(SingleStockActivity.this).post("/choose/stock/user", params,
					new SingleStockFollowCallback(this));
		} else {
			CommonUtil.showToast(this, "\u8bf7\u5148\u767b\u5f55");
		}
	}

	public void removeFavorite() {
		// Unfollowing sends the same stock_id parameter through deleteWithHeaders, behind the same
		// login check.
		if (MyApplication.cachedUserInfo != null) {
			RequestParams params = new RequestParams();
			params.put("stock_id", stockId);
			new ApiClient(context).deleteWithHeaders("/choose/stock/user", params, new SingleStockUnfollowCallback(this));
		} else {
			CommonUtil.showToast(this, "\u8bf7\u5148\u767b\u5f55");
		}
	}

	public void loadMinuteKlineHistory(){
		// Pages minute data backwards. When more rows may remain, it requests 50 more ending two
		// minutes before the last received row; otherwise it reverses the collected rows and draws
		// them.
		try {
			// The minute data is complete when the key is "[]", fewer than 50 rows came back, or
			// the response date differs from the previous request's date; it is then drawn.
			// klineDateTime must be set, because only ParseException is caught.
			if ("[]".equals(klineKey) || klineJson.length() < 50 || !dateTimeParts[0].equals(klineDateTime[0])) {
				Collections.reverse(minuteKlineItems);
				buildTimeData();
			} else {
				SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
				Date dateAMOpen = timeFormat.parse("09:30");
				Date dateAMClose = timeFormat.parse("11:30");
				Date datePMOpen = timeFormat.parse("13:00");
				Date datePMClose = timeFormat.parse("15:00");
				// The last item's date is read as an HHmm number, and values under 1000 are
				// zero-padded, so 935 becomes "0935" and then 09:35. The list must not be empty
				// here.
				int maxTime = minuteKlineItems.get(minuteKlineItems.size()-1).date;
				candleTimeText = String.valueOf(maxTime);
				if(maxTime<1000){
					candleTimeText = "0"+maxTime;
				}
				String hours = candleTimeText.substring(0, 2);
				String minutes = candleTimeText.substring(2, 4);
				dateParts = currentDateTime.split(" ");
				timeParts = dateParts[1].split(":");
				// 最后一根的时间向前推两分钟后，与开盘时间比较
				candleDate = CommonUtil.parseDate(hours + ":" + minutes, "HH:mm");
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(candleDate);
				// Example: a last row at 10:35 becomes 10:33, which is after 09:30, so the next
				// request ends at 10:33 with the seconds of the old currentDateTime. A row at
				// 09:31 becomes 09:29, which stops the paging.
				calendar.add(Calendar.MINUTE, -2);
				candleDate = calendar.getTime();
				String shiftedTime = CommonUtil.formatDate(candleDate, "HH:mm");
				isAfterOpen = candleDate.after(dateAMOpen);
				if(isAfterOpen){
					// currentDateTime itself is overwritten, so later period-tab requests also use
					// this shifted end time.
					currentDateTime = dateParts[0] + " " + shiftedTime + ":" + timeParts[2];
					requestKline(currentDateTime, 1, 50);
				}else{
					Collections.reverse(minuteKlineItems);
					buildTimeData();
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
}

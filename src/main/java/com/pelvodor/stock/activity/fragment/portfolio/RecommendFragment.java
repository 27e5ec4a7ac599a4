/*
 * Builds the recommendation screen, which holds a rotating banner pager with dots, a scrolling
 * index ticker, shortcut tiles to other screens, a portfolio or income-user list, and a paged
 * hot-organ list. onCreateView reuses one inflated view and then runs initViews, which finds
 * views, creates lists and adapters and starts four requests, and then bindListeners. The
 * portfolio, income and hot-organ callbacks write raw bodies to SharedPreferences, and the
 * matching show…Cache methods parse them back into the lists. The same methods render cached data
 * when onResume finds no network. The helper classes read and write the package-private fields
 * directly, so those fields are shared state.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.buy.FiveDayCombinationActivity;
import com.pelvodor.stock.activity.activity.buy.GainGroupCombinationActivity;
import com.pelvodor.stock.activity.activity.buy.MonthCombinationActivity;
import com.pelvodor.stock.activity.activity.buy.PopularCombinationActivity;
import com.pelvodor.stock.activity.activity.buy.PriceCenterActivity;
import com.pelvodor.stock.activity.activity.buy.SharpManActivity;
import com.pelvodor.stock.activity.activity.buy.ThreeDayCombinationActivity;
import com.pelvodor.stock.activity.activity.msg.TodayTopicActivity;
import com.pelvodor.stock.activity.adapter2.IncomeUserAdapter;
import com.pelvodor.stock.activity.adapter2.PortfolioListAdapter;
import com.pelvodor.stock.activity.groupmessage.HotOrganAdapter;
import com.pelvodor.stock.activity.base.BaseFragment;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.BannerImage;
import com.pelvodor.stock.model.CommentIndexInfo;
import com.pelvodor.stock.model.HotOrganInfo;
import com.pelvodor.stock.model.IncomeInfo;
import com.pelvodor.stock.model.IndexInfo;
import com.pelvodor.stock.model.OrganInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.CustomListView;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;
import com.pelvodor.stock.util.NumberFormatter;
import com.pelvodor.stock.util.SharedPrefsUtil;
import com.pelvodor.stock.view.MyPtrClassicFrameLayout;
import com.pelvodor.stock.view.MyTextView;
import com.pelvodor.stock.view.MyViewpage;
import com.loopj.android.http.RequestParams;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class RecommendFragment extends BaseFragment implements View.OnClickListener {
	private HotOrganAdapter hotAdapter;
	/**
	 * Set to 0 by TabClickListener and passed as the offset to loadPortfolios.
	 */
	int organOffset = 0;
	int userOffset = 0;
	/**
	 * ComboItemClickListener treats "0" as portfolio rows and "1" as income-user rows.
	 */
	String listMode;
	private TextView moreButton;
	MyTextView marqueeView;
	private LinearLayout priceLayout;
	private LinearLayout bigPersonLayout;
	private LinearLayout popularLayout;
	private LinearLayout gainLayout;
	private LinearLayout comboMonthLayout;
	private LinearLayout combo3Layout;
	private LinearLayout combo5Layout;
	private LinearLayout topicLayout;
	private CustomListView hotListView;
	private IndexInfo currentIndex;
	private ImageView tabIndicator;
	/**
	 * Holds the last raw index response. While it is null, updateTradingStatus assumes trading
	 * hours and refreshIndexTicker keeps the previous list.
	 */
	String indexJson;
	/**
	 * Total count from the last hot-organ page; the more button wraps pageOffset back to 0 once
	 * the offset reaches it.
	 */
	private int hotTotal = 0;
	/**
	 * Offset of the current page of five hot organs.
	 */
	private int pageOffset;
	CustomListView organListView;
	private long lastTickTime = 0L;
	private TextView loadMoreLabel;
	TextView comboTab;
	TextView organTab;
	ImageView comboIndicator;
	ImageView organIndicator;
	PortfolioListAdapter organAdapter;
	IncomeUserAdapter incomeAdapter;
	/**
	 * portfolioIds and chooseCounts run parallel to portfolios with one entry per row, filled in
	 * the same order by showOrganCache.
	 */
	List<Integer> portfolioIds;
	List<Long> chooseCounts;
	private RadioButton dotButton;
	public BannerImage bannerImage;
	private List<String> bannerUrls;
	/**
	 * Holds one ImageView per banner; pager positions map onto this list modulo its size.
	 */
	List<ImageView> bannerViews;
	MyViewpage bannerPager;
	List<CommentIndexInfo> indexComments;
	BannerRefreshRunnable bannerTask;
	private int hotOffset;
	int screenWidth;
	FinalBitmap imageLoader;
	Bitmap defaultBitmap;
	Bitmap defaultBitmap2;
	String clickedBannerUrl;
	/**
	 * showBanners and BannerRotateThread do nothing while this is null.
	 */
	String bannerResponse;
	MyPtrClassicFrameLayout refreshLayout;
	private List<HotOrganInfo.getUsers> hotUsers;
	List<OrganInfo.getPortfolios> portfolios;
	List<IncomeInfo.getUsers> incomeUsers;
	/**
	 * Created with the fragment, so it exists before initViews; BannerScrollTask and bannerTask
	 * are both posted to it.
	 */
	Handler handler = new BannerHandler(this);
	OrganInfo organInfo;
	HotOrganInfo hotInfo;
	IncomeInfo incomeInfo;
	RadioGroup dotGroup;
	/**
	 * Scratch value written by BannerScrollTask, the page after the current one.
	 */
	int bannerPosition = 0;
	boolean inTradingHours;
	int stableFrames = 0;
	/**
	 * This list is static, so every instance shares it; refreshIndexTicker replaces it and
	 * PreDrawListener clears it before reloading.
	 */
	public static List<IndexInfo> indexInfos = new ArrayList<>();

	/**
	 * Must run after rootView is inflated and before bindListeners, which attaches listeners to
	 * the views found here.
	 */
	private void initViews() {
		// The screen starts on the combination list.
		listMode = "0";
		bannerTask = new BannerRefreshRunnable(RecommendFragment.this);
		refreshLayout = (MyPtrClassicFrameLayout) rootView.findViewById(R.id.recommend_refresh_layout);
		comboTab = (TextView) rootView.findViewById(R.id.combo_person_tab);
		organTab = (TextView) rootView.findViewById(R.id.organ_advance_tab);
		comboIndicator = (ImageView) rootView.findViewById(R.id.combo_indicator);
		organIndicator = (ImageView) rootView.findViewById(R.id.organ_indicator);
		bannerPager = (MyViewpage) rootView.findViewById(R.id.advertise_img_pager);
		tabIndicator = (ImageView) rootView.findViewById(R.id.combo_tab_indiactor);
		marqueeView = (MyTextView) rootView.findViewById(R.id.recommend_scroll_tv);
		bannerViews = new ArrayList<>();
		bannerUrls = new ArrayList<>();
		dotGroup = (RadioGroup) rootView.findViewById(R.id.oval_layout);
		portfolios = new ArrayList<>();
		chooseCounts = new ArrayList<>();
		portfolioIds = new ArrayList<>();
		hotUsers = new ArrayList<>();
		portfolioIds = new ArrayList<>();
		indexComments = new ArrayList<>();
		hotUsers = new ArrayList<>();
		incomeUsers = new ArrayList<>();
		loadMoreLabel = (TextView) rootView.findViewById(R.id.recommend_load_more_tv);
		imageLoader = ((MyApplication)getActivity().getApplication()).getFinalBitmap();
		organListView = (CustomListView) rootView.findViewById(R.id.organ_person_listView);
		combo5Layout = (LinearLayout) rootView.findViewById(R.id.combo5_layout);
		popularLayout = (LinearLayout) rootView.findViewById(R.id.popular_combo_layout);
		combo3Layout = (LinearLayout) rootView.findViewById(R.id.combo3_layout);
		comboMonthLayout = (LinearLayout) rootView.findViewById(R.id.combo_month_layout);
		gainLayout = (LinearLayout) rootView.findViewById(R.id.combo_gain_layout);
		priceLayout = (LinearLayout) rootView.findViewById(R.id.price_layout);
		topicLayout = (LinearLayout) rootView.findViewById(R.id.topic_layout);
		bigPersonLayout = (LinearLayout) rootView.findViewById(R.id.big_persion_layout);
		moreButton = (TextView) rootView.findViewById(R.id.hot_organ_more);
		defaultBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.bg_default_photo);
		defaultBitmap2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.bg_default_photo);
		combo5Layout.setOnClickListener(this);
		popularLayout.setOnClickListener(this);
		combo3Layout.setOnClickListener(this);
		comboMonthLayout.setOnClickListener(this);
		gainLayout.setOnClickListener(this);
		priceLayout.setOnClickListener(this);
		topicLayout.setOnClickListener(this);
		bigPersonLayout.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		hotListView = (CustomListView) rootView.findViewById(R.id.hot_organ_listView);
		// The lists passed here are later filled and cleared in place, each change followed by
		// notifyDataSetChanged.
		hotAdapter = new HotOrganAdapter(context, hotUsers);
		incomeAdapter = new IncomeUserAdapter(context, incomeUsers);
		organAdapter = new PortfolioListAdapter(context, portfolios, portfolioIds, chooseCounts);
		hotListView.setAdapter(hotAdapter);
		organListView.setAdapter(organAdapter);
		// Four requests start here; the income list is fetched only by loadPersonRecommend, which
		// RefreshHandler calls.
		loadIndexes();
		loadBanners();
		loadPortfolios(10, 0);
		loadHotOrgans();

	}
    /**
     * Each listener attached here is created over a view that initViews found.
     */
    private void bindListeners(){
		refreshLayout.setPtrHandler(new RefreshHandler(this));
		organListView.setOnItemClickListener(new ComboItemClickListener(RecommendFragment.this));
		hotListView.setOnItemClickListener(new HotItemClickListener(RecommendFragment.this));
		comboTab.setOnClickListener(new TabClickListener(RecommendFragment.this));
		organTab.setOnClickListener(new SwitchTabOneListener(RecommendFragment.this));
		loadMoreLabel.setOnClickListener(new LoadMoreClickListener(RecommendFragment.this));
		bannerPager.setOnPageChangeListener(new BannerPageChangeListener(RecommendFragment.this));
	}
	/**
	 * The thread only sends a message; the scrolling itself runs on handler's thread through
	 * BannerHandler and BannerScrollTask.
	 */
	final void startBannerRotation() {
		new BannerRotateThread(RecommendFragment.this).start();
	}

	/**
	 * Requests one page of recommended portfolios, which OrganCallback caches and showOrganCache
	 * appends. Callers clear the three portfolio lists first when they want a fresh page.
	 */
	public void loadPortfolios(int limit, int offset) {
		RequestParams params = new RequestParams();
		params.put("limit", limit);
		params.put("offset", offset);
		new ApiClient(context).get("/portfolio/recommend", params, new OrganCallback(RecommendFragment.this));
	}

	/**
	 * Sets inTradingHours from the local clock, and a null json counts as in hours; the json's
	 * content is never read.
	 */
	public void updateTradingStatus(String json) {
		if (json == null) {
			inTradingHours = true;
		} else {
			// Trading session runs from 09:30 to 15:00
			SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
			// Formatting and then parsing again puts now on the same base day as the two limits,
			// so only the time of day is compared.
			String time = df.format(new java.util.Date(System.currentTimeMillis()));
			try {
				java.util.Date endTradeTime = df.parse("15:00:00");
				java.util.Date openTradeTime = df.parse("09:30:00");
				java.util.Date currentTime = df.parse(time);
				boolean beforeClose = currentTime.before(endTradeTime);
				boolean afterOpen = currentTime.after(openTradeTime);
				// At 10:15:00 both checks hold, so the result is true; at exactly 15:00:00
				// before() fails, so the result is false, and the same goes for exactly 09:30:00.
				inTradingHours = beforeClose && afterOpen;
			} catch (ParseException e) {
				// On a parse failure inTradingHours keeps its previous value.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Results are appended to incomeUsers by showIncomeCache. On failure IncomeCallback still
	 * calls refreshLayout.refreshComplete().
	 */
	public void loadPersonRecommend(int limit, int offset) {
		RequestParams params = new RequestParams();
		params.put("limit", limit);
		params.put("offset", offset);
		new ApiClient(context).get("/user/recommend/person", params, new IncomeCallback(RecommendFragment.this));
	}

	/**
	 * onClick passes "tag_big_person" as the tag type.
	 */
	public void openSharpMan(String tagType) {
		Intent intent = new Intent(getActivity(), SharpManActivity.class);
		intent.putExtra(SharpManActivity.TAG_TYPE, tagType);
		startActivity(intent);
	}

	/**
	 * The banner request is sent with no parameters and answered through BannerDataCallback.
	 */
	public void loadBanners() {
		new ApiClient(context).get("/banner/buy", null, new BannerDataCallback(RecommendFragment.this));
	}

	/**
	 * Requests five hot organs starting at pageOffset. showHotCache replaces the hot list with
	 * each page instead of appending.
	 */
	public void loadHotOrgans() {
		hotOffset = pageOffset + 0;
		DebugLog.logVerbose("========hotnum", "" + hotOffset);
		RequestParams params = new RequestParams();
		params.put("limit", 5);
		params.put("offset", hotOffset);
		new ApiClient(context).get("/user/recommend/organ", params, new HotCallback(RecommendFragment.this));
	}


	public void loadIndexes() {
		// Clearing before the request matters because IndexCallback appends each parsed entry.
		// PreDrawListener also calls this during trading hours.
		indexComments.clear();
		new ApiClient(context).post("/quotes/benchmarkindex", null, new IndexCallback(RecommendFragment.this));
	}

	/**
	 * Parses the SP_ORGAN_INFO cache and appends its portfolios, adding each id and choosed value
	 * to the parallel lists. For example, 10 existing rows plus a page of 10 give 20 in each of
	 * the three lists, and index 12 means the same portfolio in all of them. A null parse changes
	 * nothing.
	 */
	public void showOrganCache() {
		String json = SharedPrefsUtil.getPref(context, "SP_ORGAN_INFO");
		organInfo = JsonTools.fromJson(json,
				OrganInfo.class);
		if (organInfo != null) {
			portfolios.addAll(organInfo.portfolios);
			int size = organInfo.portfolios.size();
			for (int i = 0; i < size; i++) {
				portfolioIds.add(organInfo.portfolios.get(i).id);
				chooseCounts.add(organInfo.portfolios.get(i).choosed);
			}
			organAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * This method appends users and then calls refreshLayout.refreshComplete(), but only when parsing yields a
	 * result.
	 */
	public void showIncomeCache() {
		String incomeJson = SharedPrefsUtil.getPref(context, "SP_INCOME_INFO");
		incomeInfo = JsonTools.fromJson(incomeJson,
				IncomeInfo.class);
		if (incomeInfo != null) {
			incomeUsers.addAll(incomeInfo.users);
			incomeAdapter.notifyDataSetChanged();
			refreshLayout.refreshComplete();
		}
	}

	/**
	 * Replaces the hot list with the cached page and records paged.count as hotTotal, which the
	 * more button uses to wrap around.
	 */
	public void showHotCache() {
		String hotjson = SharedPrefsUtil.getPref(context, "SP_HOT_INFO");
		hotInfo = JsonTools.fromJson(
				hotjson, HotOrganInfo.class);
		if (hotInfo != null) {
			hotUsers.clear();
			hotUsers.addAll(hotInfo.users);
			hotTotal = hotInfo.paged.count;
			hotAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Nothing happens until bannerResponse is set. The views are rebuilt from the BANNER_INFO cache,
	 * not from a response passed in.
	 */
	public void showBanners() {
		if (bannerResponse == null) {
			return;
		}
		bannerImage = JsonTools.fromJson(SharedPrefsUtil.getPref(this.context, "BANNER_INFO"), BannerImage.class);
		this.bannerUrls.clear();
		this.bannerViews.clear();
		for (int i = 0; i < bannerImage.banners.size(); ++i) {
			// Each URL is the API base plus the storage path of the banner's image id, and it is
			// kept as the view's tag.
			bannerUrls.add(Constants.API_URL + CommonUtil.getStoragePath(bannerImage.banners.get(i).image.id));
			ImageView image = new ImageView(this.context);
			image.setTag(bannerUrls.get(i));
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			bannerViews.add(image);
		}
		bannerPager.setAdapter(new BannerPagerAdapter(RecommendFragment.this));
		float scale = getResources().getDisplayMetrics().density;
		// Each dot is 30 by 30 pixels with a 6 dp margin; at density 2.0 the margin is 12 px.
		RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(30, 30);
		int margin = (int) (6 * scale);
		params.setMargins(margin, margin, margin, margin);
		// Old dots are removed so that a repeated call doesn't add a second set.
		dotGroup.removeAllViews();
		for (int i = 0; i < bannerViews.size(); ++i) {
			dotButton = new RadioButton(context);
			dotButton.setButtonDrawable(android.R.color.transparent);
			// Only the first dot starts checked, matching the banner the pager is placed on below.
			if (i == 0) {
				dotButton.setChecked(true);
			} else {
				dotButton.setChecked(false);
			}
			dotButton.setClickable(false);
			Drawable backgroundDrawable = getActivity().getResources().getDrawable(R.drawable.rv_banner_dot_selector);
			dotButton.setCompoundDrawablesWithIntrinsicBounds(null, backgroundDrawable, null, null);
			dotGroup.addView(dotButton, params);
			dotButton.setOnClickListener(new DotClickListener(RecommendFragment.this, i));
		}
		// With 4 banners the start item is 12, and 12 % 4 = 0 lands on banner 0, the checked dot.
		bannerPager.setCurrentItem(bannerImage.banners.size() * 3);
		// Restarting the 3000 ms countdown resumes rotation over the new views and leaves only one
		// pending bannerTask.
		handler.removeCallbacks(bannerTask);
		handler.postDelayed(bannerTask, 3 * 1000);
	}

	/**
	 * Turns indexComments into colored IndexInfo entries for the marquee: red for a positive
	 * change, the line color for zero and green for a negative one.
	 */
	public void refreshIndexTicker() {
		if (indexJson != null) {
			int indexNum = indexComments.size();
			List<IndexInfo> indexInfos = new ArrayList<>();
			for (int i = 0; i < indexNum; ++i) {
				// Chng_pct is multiplied by 100 to give a percent, formatted by NumberFormatter
				// and parsed back to a double; Tclose goes through the same format-and-parse step.
				double ratio = Double.parseDouble(indexComments.get(i).Chng_pct);
				double percent = Double.parseDouble(NumberFormatter.getInstance().format(ratio*100));
				double closePrice = Double.parseDouble(NumberFormatter.getInstance().format(Double.parseDouble(indexComments.get(i).Tclose)));
				String indexName = indexComments.get(i).Sec_sname;
				int color;
				if (ratio > 0) {
					color = getResources().getColor(R.color.text_red);
				} else if (ratio == 0) {
					color = getResources().getColor(R.color.stock_line_color);
				} else {
					color = getResources().getColor(R.color.text_green);
				}
				currentIndex = new IndexInfo(percent + "", indexName, closePrice + "");
				currentIndex.setColumnColor(color);
				indexInfos.add(currentIndex);
			}
			// This assignment replaces the static list that all instances share.
			this.indexInfos = indexInfos;
		}
		// Here, outside the if block, the name refers to the static field, so when indexJson is
		// null the marquee gets the previous list again.
		marqueeView.setIndexList(indexInfos);
	}

	/**
	 * Handles the tiles registered in initViews; each one opens its screen, except hot_organ_more,
	 * which pages through the hot list.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.combo3_layout:
				startActivity(new Intent(context, ThreeDayCombinationActivity.class));
				break;
			case R.id.combo5_layout:
				startActivity(new Intent(context, FiveDayCombinationActivity.class));
				break;
			case R.id.combo_month_layout:
				startActivity(new Intent(context, MonthCombinationActivity.class));
				break;
			case R.id.combo_gain_layout:
				startActivity(new Intent(context, GainGroupCombinationActivity.class));
				break;
			case R.id.price_layout:
				startActivity(new Intent(context, PriceCenterActivity.class));
				break;
			case R.id.topic_layout:
				startActivity(new Intent(context, TodayTopicActivity.class));
				break;
			case R.id.big_persion_layout:
				openSharpMan("tag_big_person");
				break;
			case R.id.popular_combo_layout:
				startActivity(new Intent(context, PopularCombinationActivity.class));
				break;
			case R.id.hot_organ_more:
				// The hot list is emptied first, so it stays blank until HotCallback renders the
				// next page.
				hotUsers.clear();
				hotAdapter.notifyDataSetChanged();
				// The step of five matches loadHotOrgans' limit; with hotTotal 12 the offsets go
				// 0, 5, 10, and then 15 ≥ 12 wraps back to 0.
				pageOffset = pageOffset + 5;
				if (pageOffset != 0) {
					if (pageOffset >= hotTotal) {
						pageOffset = 0;
						loadHotOrgans();
					}else {
						loadHotOrgans();
					}
				}
				break;
		}
	}

	/**
	 * Inflates rootView only on the first call and detaches it from any earlier parent so it can
	 * be returned again. initViews and bindListeners run on every call, which rebuilds the lists
	 * and sends the requests again.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_recommend, null);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		DisplayMetrics metric = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
		// BannerScrollTask uses screenWidth as the starting translationX of its slide.
		screenWidth = metric.widthPixels;
		initViews();
		bindListeners();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		DebugLog.logVerbose("==============onDestroy", "destroy");
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops pending banner rotation while paused; onResume posts bannerTask again.
		handler.removeCallbacks(bannerTask);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!MyApplication.isNetworkAvailable(context)) {
			Toast.makeText(context, "当前没有网络！", Toast.LENGTH_LONG).show();
			showBanners();
			// showOrganCache appends, so the cache is shown only when the list is empty, which
			// avoids duplicate rows.
			if (portfolios.isEmpty()) {
				showOrganCache();
			}
			showHotCache();
		}
		handler.removeCallbacks(bannerTask);
		// Rotation restarts three seconds after each resume, with any earlier pending task removed
		// first.
		handler.postDelayed(bannerTask, 3 * 1000);
		// Each resume registers another PreDrawListener on marqueeView's view tree observer.
		marqueeView.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(RecommendFragment.this));
	}

	@Override
	public void onStop() {
		super.onStop();
		handler.removeCallbacks(bannerTask);
	}
}

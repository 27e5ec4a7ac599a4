/*
 * Lets the user copy a portfolio's stock list into a simulated market buy, scaling every stock's
 * quantity together. initViews reads team_id, binds the list adapter to the stocks and selected
 * lists, and requests /portfolio/<id>. The reply goes to TeamPortfolioInfoCallback, which receives
 * this activity. The quantity field and plus/minus buttons multiply the per-stock base quantities
 * (updateTotal), the ratio buttons size quantities from a share of the balance (applyRatio), and
 * the buy button turns the selected rows into a JSON array for submitBuy. stocks, baseQuantities,
 * quantities and selected are indexed in parallel and need the same length.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.adapter2.StockSelectAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.CombinationBuyInfo;
import com.pelvodor.stock.model.PortfoliosInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.CustomListView;
import com.pelvodor.stock.util.DebugLog;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

public class CombinationTeamBuyActivity extends BaseActivity implements View.OnClickListener {

	TextView totalView;
	TextView ratioView;
	TextView titleView;
	TextView hintView;

	private CustomListView stockListView;
	private TextView buyButton;
	private TextView ratio4View;
	private TextView ratio2View;
	private TextView ratio1View;
	private ImageButton decreaseButton;
	private ImageButton increaseButton;
	EditText quantityEdit;

	private int teamId;
	StockSelectAdapter stockAdapter;

	PortfoliosInfo portfolio;
	ArrayList<PortfoliosInfo.getStock> stocks;
	/**
	 * Quantities currently shown and ordered, one per row; the adapter gets this same list through
	 * setTouchFlagAndQuantities.
	 */
	ArrayList<Integer> quantities;
	/**
	 * Per-stock quantity at multiplier 1: updateTotal multiplies it, and applyRatio scales it by a
	 * share count.
	 */
	ArrayList<Integer> baseQuantities;
	/**
	 * Per-row flags; only rows flagged true count towards the total and go into the order.
	 */
	ArrayList<Boolean> selected;
	int availableBalance;
	float lotCost;
	public ArrayList<CombinationBuyInfo> buyInfos;
	String clickMode;
	private float perShareBudget;
	private int shares;
	/**
	 * Divisor in applyRatio: the budget is divided by this to get a share count.
	 */
	float price;
	int lotCount;
	private String orderJson;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_combination_team_buy);
		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();
	}

	private void initViews() {
		Bundle bundle = getIntent().getExtras();

		if (bundle != null) {
			// Without this extra, teamId stays 0 and the portfolio request goes to /portfolio/0.
			teamId = bundle.getInt("team_id");
		}
		setTitleText("组合跟买");
		totalView = (TextView) findViewById(R.id.tv_total);
		titleView = (TextView) findViewById(R.id.tv_buy_title);
		hintView = (TextView) findViewById(R.id.tv_buy_hint);
		ratioView = (TextView) findViewById(R.id.tv_ratio);
		ratio4View = (TextView) findViewById(R.id.tv_fourth);
		ratio2View = (TextView) findViewById(R.id.tv_half);
		ratio1View = (TextView) findViewById(R.id.tv_whole);
		buyButton = (TextView) findViewById(R.id.tv_simulate_buy_right);
		decreaseButton = (ImageButton) findViewById(R.id.imb_decrease);
		increaseButton = (ImageButton) findViewById(R.id.imb_increase);
		quantityEdit = (EditText) findViewById(R.id.edt_quantity);
		stockListView = (CustomListView) findViewById(R.id.lv_stock_list);
		stocks = new ArrayList<PortfoliosInfo.getStock>();
		quantities = new ArrayList<>();
		baseQuantities = new ArrayList<>();
		selected = new ArrayList<>();
		buyInfos = new ArrayList<>();
		clickMode = "click";

		// The adapter holds the same stocks and selected list objects, so filling them in place
		// and calling notifyDataSetChanged updates the rows without a new adapter.
		stockAdapter = new StockSelectAdapter(context, stocks, lotCount, selected);
		stockListView.setAdapter(stockAdapter);

		loadPortfolio();
		stockAdapter.setChooseListener(new TeamQuantityChangeListener(this));
		stockAdapter.setSwitchListener(new TeamStockCheckListener(this));
	}

	/**
	 * Applies a whole-number multiplier to every base quantity, refreshes the list and shows the
	 * cost of the selected rows at their limitup price, warning when it exceeds availableBalance.
	 * quantities must already have as many entries as baseQuantities, since set does not grow a
	 * list. Example: base [100, 200] with factor 3 gives [300, 600]; at limitup 10.5 and 20, with
	 * both selected, the total is 3150 + 12000 = 15150.
	 */
	final void updateTotal(int nFactor) {
		int i;
		for (i = 0; i < baseQuantities.size(); ++i) {
			quantities.set(i, baseQuantities.get(i) * nFactor);
		}
		stockAdapter.setTouchFlagAndQuantities(clickMode, quantities);
		stockAdapter.notifyDataSetChanged();
		float total = 0;

		for (i = 0; i < quantities.size(); ++i) {
			if (selected.get(i)) {
				total += stocks.get(i).stock.limitup * quantities.get(i);
			}
		}
		// Written as a float string such as 15150.0; the buy button parses this text back.
		totalView.setText("" + total);
		if (total > availableBalance) {
			CommonUtil.showToast(context, "可用资金不足");
		}
	}

	private void bindListeners() {
		totalView.setOnClickListener(new TeamBuyNoOpClickListener(this));
		quantityEdit.addTextChangedListener(new CombinationTeamBuyQuantityWatcher(this));
		ratio4View.setOnClickListener(this);
		ratio2View.setOnClickListener(this);
		ratio1View.setOnClickListener(this);
		increaseButton.setOnClickListener(this);
		decreaseButton.setOnClickListener(this);
		buyButton.setOnClickListener(this);
	}

	private void loadPortfolio() {
		String url = "/portfolio/" + teamId;
		ApiClient apiClient = new ApiClient(context);
		apiClient.get(url, null, new TeamPortfolioInfoCallback(this));
	}

	/**
	 * Sizes every quantity from a fraction of availableBalance: the balance is divided by nFactor
	 * using integer division, then by price to get a share count, and each base quantity times
	 * that count is cut down to a multiple of 100.
	 */
	public void applyRatio(int nFactor) {
		clickMode = "click";
		perShareBudget = availableBalance / nFactor;
		shares = (int) (perShareBudget / price);
		// Example: balance 10000 and nFactor 2 give 5000; price 40 gives 125 shares; base 3 gives
		// 375 - 375 % 100 = 300.
		for (int i = 0; i < baseQuantities.size(); ++i) {
			int nQuantity = baseQuantities.get(i);
			// 按比例计算每只股票的股数，向下取整到100股
			nQuantity = shares * nQuantity - baseQuantities.get(i) * shares % 100;
			quantities.set(i, nQuantity);
		}
		stockAdapter.setTouchFlagAndQuantities(clickMode, quantities);
		stockAdapter.notifyDataSetChanged();
		// The share count, not a multiplier, goes back into quantityEdit, so a later plus or minus
		// tap steps from it and calls updateTotal with that count.
		quantityEdit.setText("" + shares);
		float total = 0;
		// This loop runs over stocks.size(), while updateTotal runs over quantities.size(), so
		// both lists need the same length.
		for (int i = 0; i < stocks.size(); ++i) {
			if (selected.get(i)) {
				total += stocks.get(i).stock.limitup * quantities.get(i);
			}
		}

		Integer.parseInt(quantityEdit.getText().toString());
		totalView.setText("" + total);
	}

	/**
	 * Posts the order array as the stocks parameter with type market; the reply is handled by
	 * SimulateBuyCallback, which gets this activity.
	 */
	public void submitBuy(String stocksJson) {
		DebugLog.logVerbose("=====result", stocksJson);
		RequestParams requestParams = new RequestParams();
		requestParams.put("stocks", stocksJson);
		requestParams.put("type", "market");
		ApiClient apiClient = new ApiClient(this);
		apiClient.post("/vtransaction/buy", requestParams, new SimulateBuyCallback(this));
	}

	/**
	 * Requests the account balance; the reply is handled by BalanceCallback, which gets this
	 * activity.
	 */
	public void loadBalance() {
		String url = "/vaccount/balance";
		ApiClient apiClient = new ApiClient(this);
		apiClient.get(url, null, new BalanceCallback(this));
	}

	/**
	 * The minus and plus buttons treat quantityEdit as a whole-number multiplier, and do
	 * nothing unless the field holds one. The minus button never goes below 1.
	 */
	@Override
	public void onClick(View v) {
		int nQuantity = 0;
		switch (v.getId()) {
		case R.id.imb_decrease:
			try {
				nQuantity = Integer.parseInt(quantityEdit.getText().toString()) - 1;
			} catch (NumberFormatException e) {
				break;
			}
			if (nQuantity < 1)
				nQuantity = 1;
			quantityEdit.setText("" + nQuantity);
			updateTotal(nQuantity);
			break;
		case R.id.imb_increase:
			try {
				nQuantity = Integer.parseInt(quantityEdit.getText().toString()) + 1;
			} catch (NumberFormatException e) {
				break;
			}
			quantityEdit.setText("" + nQuantity);
			updateTotal(nQuantity);
			break;
		case R.id.tv_fourth:
			applyRatio(4);
			break;
		case R.id.tv_half:
			applyRatio(2);
			break;
		case R.id.tv_whole:
			applyRatio(1);
			break;
		case R.id.tv_simulate_buy_right:
			// Float.parseFloat needs totalView to hold a number; updateTotal and applyRatio write
			// one there.
			float total = Float.parseFloat(totalView.getText().toString());

			// The balance check runs before the zero check, so an order that costs too much always
			// shows the funds message.
			if (availableBalance < total) {
				CommonUtil.showToast(context, "可用资金不足");
			} else if (total == 0) {
				CommonUtil.showToast(context, "请添加股票");
			} else {
				// Rebuilt on each tap, so rows deselected since the last attempt are dropped.
				buyInfos.clear();
				for (int i = 0; i < quantities.size(); ++i) {
					if (selected.get(i)) {
						buyInfos.add(new CombinationBuyInfo(quantities.get(i), stocks.get(i).stock.id, stocks.get(i).stock.limitup));
					}
				}
				// num and price are written unquoted and the stock id quoted. One order gives
				// [{...}]; with several, the first gets a leading [, middle ones a trailing comma,
				// and the last closes with ], so three orders give [a,b,c].
				if (buyInfos.size() == 1) {
					orderJson = "[{\"num\":" + buyInfos.get(0).num + ",\"price\":" + buyInfos.get(0).limitup + ",\"stock\":\""
							+ buyInfos.get(0).id + "\"}]";
				} else {
					for (int i = 0; i < buyInfos.size(); i++) {
						String json = "{\"num\":" + buyInfos.get(i).num + ",\"price\":" + buyInfos.get(i).limitup + ",\"stock\":\""
								+ buyInfos.get(i).id + "\"}";
						if (i == 0) {
							orderJson = "[" + json + ",";
						} else if (i == buyInfos.size() - 1) {
							orderJson = orderJson + json + "]";
						} else {
							orderJson = orderJson + json + ",";
						}
					}
				}
				submitBuy(orderJson);
			}
			break;
		}
	}
}

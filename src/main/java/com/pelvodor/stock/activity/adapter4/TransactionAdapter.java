/*
 * Feeds a sticky-header list of simulated-trade records. Each transaction's type string picks one
 * of four row layouts, and its first letter groups rows into sections. The constructor and
 * setTransactions derive the per-row types, the section starts and the section labels from the
 * list. getHeaderView titles each section with a count that the caller supplies through
 * setHistoryCount, setDelegateCount and setHoldingCount. getView binds each row through a cached
 * holder and attaches small listener classes that call back into openStockActivity or
 * revokeTransaction. revokeTransaction posts the request and leaves reporting and reloading to
 * RevokeCallback.
 */
package com.pelvodor.stock.activity.adapter4;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.activity.choose.SingleStockActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.PortfolioReallocs;
import com.pelvodor.stock.model.VTransaction;
import com.pelvodor.stock.model.eum.Type;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.ImageUtils;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class TransactionAdapter extends BaseAdapter implements SectionIndexer,
		se.emilsjolander.stickylistheaders.StickyListHeadersAdapter {
	private List<VTransaction.Transaction> transactions;
	/**
	 * Each transaction's type string, in the same order as transactions. It is rebuilt only when a
	 * non-empty list arrives, so after an empty list it still holds the previous list's types.
	 */
	private String[] transactionTypes;
	/**
	 * Index of the first row of each run of types that share a first letter. For example, types
	 * [all, all, delegates, holding] give [0, 2, 3].
	 */
	private int[] sectionPositions;
	/**
	 * First letter of each section, parallel to sectionPositions; getSections hands this array to
	 * the section indexer.
	 */
	private Character[] sectionLabels;
	/**
	 * historyCount and the two counts below appear only in header titles. Nothing derives them
	 * from the list, so they stay 0 until their setters are called.
	 */
	private int historyCount;
	private LayoutInflater inflater;
	private int delegateCount;
	private int holdingCount;
	/**
	 * Package-private so the listener and callback classes can start activities and show toasts
	 * with it.
	 */
	Context context;

	/**
	 * With a null or empty list the section arrays stay null. getCount and getPositionForSection
	 * then need a non-empty list before they can be used.
	 */
	public TransactionAdapter(Context context,
			List<VTransaction.Transaction> transactions) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.transactions = transactions;
		if (transactions != null && transactions.size() != 0) {
			transactionTypes = new String[transactions.size()];
			for (int i = 0; i < transactions.size(); i++) {
				transactionTypes[i] = transactions.get(i).getTransactionType();
			}
			sectionPositions = computeSectionPositions();
			sectionLabels = computeSectionLabels();

		}
	}

	/**
	 * Walks transactionTypes once, recording index 0 and every index whose first character differs
	 * from the previous row's. It needs at least one type, and every type must be non-empty
	 * because charAt(0) is read.
	 */
	private int[] computeSectionPositions() {

		ArrayList<Integer> sectionStarts = new ArrayList<>();

		// The first row always opens a section.
		char lastFirstChar = transactionTypes[0].charAt(0);
		sectionStarts.add(0);

		for (int i = 1; i < transactionTypes.length; i++) {
			// Each row is compared only with the row before it, so a letter that comes back later
			// opens a new section. For example, "all, delegates, all" gives [0, 1, 2].
			if (transactionTypes[i].charAt(0) != lastFirstChar) {
				lastFirstChar = transactionTypes[i].charAt(0);
				sectionStarts.add(i);
			}
		}

		// Unboxes the list into the int array that the SectionIndexer methods index into.
		int[] output = new int[sectionStarts.size()];
		for (int i = 0; i < sectionStarts.size(); i++) {
			output[i] = sectionStarts.get(i);
		}
		return output;
	}

	/**
	 * Must run after computeSectionPositions because it reads sectionPositions. With positions [0,
	 * 2, 3] and the types above, it gives ['a', 'd', 'h'].
	 */
	private Character[] computeSectionLabels() {

		Character[] output = new Character[sectionPositions.length];
		for (int i = 0; i < sectionPositions.length; i++) {
			output[i] = transactionTypes[sectionPositions[i]].charAt(0);
		}
		return output;
	}

	/**
	 * Uses the standard convertView recycling: the holder is created and tagged once, then read
	 * back from the tag.
	 */
	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		HeaderViewHolder holder;
		if (convertView == null) {
			holder = new HeaderViewHolder(this);
			convertView = inflater.inflate(R.layout.header, parent, false);
			holder.headerText = (TextView) convertView
					.findViewById(R.id.header_text);
			convertView.setTag(holder);
		} else {
			holder = (HeaderViewHolder) convertView.getTag();
		}
		// A bad position or an empty type throws here. The exception is swallowed, and the header
		// keeps whatever text the recycled view had.
		try {
			String typeTitle = transactionTypes[position];
			// Only the first character counts, so "all" and "all_dividen" both map to 'a'. History
			// and dividend rows therefore share the orange header that shows historyCount.
			char type = typeTitle.subSequence(0, 1).charAt(0);
			// The title is cleared first, so a letter other than a, d or h shows an empty title.
			// The background colour then stays as the recycled view had it.
			typeTitle = "";
			if(type == 'a'){
				typeTitle = "历史交易(" + historyCount + ")";
				holder.headerText.setBackgroundColor(context.getResources().getColor(R.color.orange));
			}else if(type == 'd'){
				typeTitle = "当前委托(" + delegateCount + ")";
				holder.headerText.setBackgroundColor(context.getResources().getColor(R.color.green));
			}else if(type == 'h'){
				typeTitle = "当前持仓(" + holdingCount + ")";
				holder.headerText.setBackgroundColor(context.getResources().getColor(R.color.blue));
			}

			holder.headerText.setText(typeTitle);
		} catch (Exception e) {
		}
		return convertView;
	}

	public List<VTransaction.Transaction> getTransactions() {
		return transactions;
	}

	/**
	 * This setter and the two count setters below do not call notifyDataSetChanged. Set them
	 * before setTransactions, which triggers the redraw that shows them.
	 */
	public void setHistoryCount(int historyCount) {
		this.historyCount = historyCount;
	}

	/**
	 * Ids are not stable because getItemId returns the position.
	 */
	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Always reports non-empty, so a list using this adapter never switches to its empty view,
	 * even with zero rows.
	 */
	@Override
	public boolean isEmpty() {
		return false;
	}

	/**
	 * The code goes straight into the intent, and the market goes in through a Bundle merged by
	 * putExtras, so both end up in the same extras. The stock must be non-null.
	 */
	public void openStockActivity(PortfolioReallocs.Stock stock) {
		Intent intent = new Intent(context, SingleStockActivity.class);
		Bundle data = new Bundle();
		intent.putExtra("code", stock.getCode());
		data.putString("market", stock.getMarket_id());
		intent.putExtras(data);
		context.startActivity(intent);
	}

	/**
	 * 调用撤单接口
	 */
	public void revokeTransaction(String transactionID) {
		// Builds a new ApiClient for each call and posts the id as "vtransaction_id".
		// RevokeCallback then shows the outcome, and on success it reloads the activity's data.
		RequestParams params = new RequestParams();
		params.put("vtransaction_id", transactionID);
		ApiClient apiClient = new ApiClient(context);
		apiClient.post("/vtransaction/revoke", params, new RevokeCallback(this));
	}

	/**
	 * Unlike the constructor, this notifies the list so rows and headers redraw. An empty list
	 * keeps the previous types and section arrays, while getCount reports 0.
	 */
	public void setTransactions(List<VTransaction.Transaction> transactions) {
		this.transactions = transactions;

		if (transactions != null && transactions.size() != 0) {
			transactionTypes = new String[transactions.size()];
			for (int i = 0; i < transactions.size(); i++) {
				transactionTypes[i] = transactions.get(i).getTransactionType();
			}
			sectionPositions = computeSectionPositions();
			sectionLabels = computeSectionLabels();

		}

		notifyDataSetChanged();
	}

	public void setDelegateCount(int delegateCount) {
		this.delegateCount = delegateCount;
	}

	public void setHoldingCount(int holdingCount) {
		this.holdingCount = holdingCount;
	}

	/**
	 * The header id is the numeric value of the type's first character; for example, 'd' gives
	 * 100. All rows whose type starts with the same letter share one sticky header. An empty list
	 * falls back to the position.
	 */
	@Override
	public long getHeaderId(int position) {
		if (transactions != null && transactions.size() != 0) {
			return transactions.get(position).getTransactionType().charAt(0);
		} else {
			return position;
		}
	}

	public VTransaction.Transaction getTransaction(int position) {
		return transactions.get(position);
	}

	/**
	 * Requires a non-null list.
	 */
	@Override
	public int getCount() {
		return transactions.size();
	}

	@Override
	public Object getItem(int position) {
		return getTransaction(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The four view types must match the values 0 to 3 returned by getItemViewType, because the
	 * list recycles views separately for each type.
	 */
	@Override
	public int getViewTypeCount() {
		return 4;
	}

	/**
	 * Types are matched exactly here but by first letter in the headers. For example, "delegate"
	 * without the s gets holding layout 2 while sitting under the 'd' header. Any unmatched type
	 * uses the holding layout.
	 */
	@Override
	public int getItemViewType(int position) {
		String type = getTransaction(position).getTransactionType();
		if ("all".equals(type))
			return 0;
		if ("delegates".equals(type))
			return 1;
		if ("all_dividen".equals(type))
			return 3;
		return 2;
	}

	/**
	 * Returns 0 when there are no sections.
	 */
	@Override
	public int getPositionForSection(int i) {
		if (sectionPositions.length == 0) {
			return 0;
		}

		// The index is clamped to the valid range. For example, with 3 sections a request for
		// section 5 returns sectionPositions[2].
		if (i >= sectionPositions.length) {
			i = sectionPositions.length - 1;
		} else if (i < 0) {
			i = 0;
		}
		return sectionPositions[i];
	}

	/**
	 * Returns the index of the last section that starts at or before the position. With starts [0,
	 * 2, 3], position 2 first fails the test at i = 2 and returns 1; position 5 never fails it and
	 * returns 2. A negative position returns -1.
	 */
	@Override
	public int getSectionForPosition(int position) {
		for (int i = 0; i < sectionPositions.length; i++) {
			if (position < sectionPositions[i]) {
				return i - 1;
			}
		}
		return sectionPositions.length - 1;
	}

	/**
	 * Returns null until a non-empty list has been set.
	 */
	@Override
	public Object[] getSections() {
		return sectionLabels;
	}

	/**
	 * Only the holder matching this row's type is non-null after the first switch. The second
	 * switch dereferences only that same holder.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DividendViewHolder dividendViewHolder = null;
		TradeViewHolder tradeViewHolder = null;
		DelegateViewHolder delegateViewHolder = null;
		HoldingViewHolder viewHolderHolding = null;
		// The type is computed before recycling, because the list hands back only a convertView of
		// the same type. The tag therefore holds this type's holder class.
		int type = getItemViewType(position);
		final VTransaction.Transaction transaction = getTransaction(position);
		if (convertView == null) {
			switch (type) {
			case 0:
				tradeViewHolder = new TradeViewHolder(this);
				// Inflating with a null parent means the root layout parameters in the item XML
				// are not applied.
				convertView = LayoutInflater.from(context).inflate(
						R.layout.simulated_trade_item, null);
				tradeViewHolder.stockName = (TextView) convertView
						.findViewById(R.id.stock_name);
				tradeViewHolder.tradedTime = (TextView) convertView
						.findViewById(R.id.traded_time);
				tradeViewHolder.actionButton = (Button) convertView
						.findViewById(R.id.action_button);
				tradeViewHolder.typeIcon = (ImageView) convertView
						.findViewById(R.id.stock_icon);
				tradeViewHolder.priceText = (TextView) convertView
						.findViewById(R.id.price);
				tradeViewHolder.amountText = (TextView) convertView
						.findViewById(R.id.amount);
				tradeViewHolder.numText = (TextView) convertView
						.findViewById(R.id.num);
				tradeViewHolder.taxText = (TextView) convertView
						.findViewById(R.id.tax);
				convertView.setTag(tradeViewHolder);
				break;

			case 1:
				delegateViewHolder = new DelegateViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(
						R.layout.simulated_delegated_item, null);
				delegateViewHolder.stockName = (TextView) convertView
						.findViewById(R.id.stock_name);
				delegateViewHolder.stateText = (TextView) convertView
						.findViewById(R.id.state);// 状态
				delegateViewHolder.typeIcon = (ImageView) convertView
						.findViewById(R.id.stock_icon);
				delegateViewHolder.priceText = (TextView) convertView
						.findViewById(R.id.delegate_price);
				delegateViewHolder.delegatedTime = (TextView) convertView
						.findViewById(R.id.delegated_time);
				delegateViewHolder.quantityText = (TextView) convertView
						.findViewById(R.id.quantity);
				delegateViewHolder.amountText = (TextView) convertView
						.findViewById(R.id.delegate_amount);
				delegateViewHolder.revokeButton = (Button) convertView
						.findViewById(R.id.revoke);
				convertView.setTag(delegateViewHolder);
				break;
			case 2:
				viewHolderHolding = new HoldingViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(
						R.layout.simulated_holding_item, null);
				viewHolderHolding.stockName = (TextView) convertView
						.findViewById(R.id.stock_name);
				viewHolderHolding.holdingButton = (Button) convertView
						.findViewById(R.id.action_button);

				viewHolderHolding.priceText = (TextView) convertView
						.findViewById(R.id.current_price);
				viewHolderHolding.marketValueText = (TextView) convertView
						.findViewById(R.id.market_value);
				viewHolderHolding.hangingNumText = (TextView) convertView
						.findViewById(R.id.hanging_num);
				viewHolderHolding.returnRateText = (TextView) convertView
						.findViewById(R.id.return_rate);
				viewHolderHolding.latestPriceText = (TextView) convertView
						.findViewById(R.id.latest_price);
				viewHolderHolding.soldNumText = (TextView) convertView
						.findViewById(R.id.sold_num);
				viewHolderHolding.holdingButton = (Button) convertView
						.findViewById(R.id.action_button);
				viewHolderHolding.buyButton = (Button) convertView
						.findViewById(R.id.buy);
				viewHolderHolding.sellButton = (Button) convertView
						.findViewById(R.id.sale);
				convertView.setTag(viewHolderHolding);
				break;

			case 3:
				dividendViewHolder = new DividendViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(
						R.layout.simulated_dividend_item, null);
				dividendViewHolder.stockName = (TextView) convertView
						.findViewById(R.id.stock_name);
				dividendViewHolder.tradedTime = (TextView) convertView
						.findViewById(R.id.dividend_traded_time);
				dividendViewHolder.taxText = (TextView) convertView
						.findViewById(R.id.tax);
				dividendViewHolder.quantityText = (TextView) convertView
						.findViewById(R.id.dividend_quantity);
				dividendViewHolder.moneyText = (TextView) convertView
						.findViewById(R.id.money);
				dividendViewHolder.describeText = (TextView) convertView
						.findViewById(R.id.describe);
				dividendViewHolder.typeIcon = (ImageView) convertView
						.findViewById(R.id.stock_icon);
				dividendViewHolder.numText = (TextView) convertView
						.findViewById(R.id.dividend_num);
				convertView.setTag(dividendViewHolder);
				break;
			}

		} else {
			switch (type) {
			case 0:
				tradeViewHolder = (TradeViewHolder) convertView.getTag();
				break;
			case 1:
				delegateViewHolder = (DelegateViewHolder) convertView.getTag();
				break;
			case 2:
				viewHolderHolding = (HoldingViewHolder) convertView.getTag();
				break;
			case 3:
				dividendViewHolder = (DividendViewHolder) convertView.getTag();
				break;
			}
		}
		// Any exception stops binding partway through, and the rest of the row keeps the recycled
		// view's values. Examples are a non-numeric traded time or return rate, or a dividend row
		// without a stock.
		try {
			final PortfolioReallocs.Stock stock = transaction.getStock();
			switch (type) {
			case 1:// 当前委托
				// Without a stock, the name text and its listener stay as the recycled view left
				// them.
				if (stock != null) {
					delegateViewHolder.stockName.setText(stock.getName() + " "
							+ stock.getCode());
					delegateViewHolder.stockName
							.setOnClickListener(new StockRowClickListener(this,
									stock));
				}
				delegateViewHolder.priceText.setText(String.valueOf(ImageUtils
						.formatTwoDecimals(transaction.getDelegateprice())));
				// A non-numeric delegated time only blanks this field and lets the rest of the row
				// bind.
				try {
					delegateViewHolder.delegatedTime.setText(CommonUtil
							.formatTimestamp("MM-dd HH:mm",
									Long.parseLong(transaction.getDelegated())));
				} catch (NumberFormatException e) {
					delegateViewHolder.delegatedTime.setText("");
				}
				delegateViewHolder.quantityText.setText(String
						.valueOf(transaction.getNum()));
				// The amount is quantity times delegate price; for example, 200 and 10.5 give
				// 2100.0 before formatting.
				delegateViewHolder.amountText.setText(String.valueOf(ImageUtils
						.formatTwoDecimals(transaction.getNum()
								* transaction.getDelegateprice())));

				// The revoke listener is attached whatever the state, because RevokeClickListener
				// checks the state when the button is clicked.
				delegateViewHolder.revokeButton
						.setOnClickListener(new RevokeClickListener(this,
								transaction));

				// An unknown state is shown as blank, so the recycled row's label does not carry
				// over.
				String state = transaction.getState();// 委托状态
				if ("delegate".equals(state)) {
					delegateViewHolder.stateText.setText("委托");
				} else if ("revoke".equals(state)) {
					delegateViewHolder.stateText.setText("撤销");
				} else if ("trade".equals(state)) {
					delegateViewHolder.stateText.setText("交易");
				} else {
					delegateViewHolder.stateText.setText("");
				}

				// The icon is set only for sale or buy; other types keep the recycled icon.
				String delegateType = transaction.getType();
				if (Type.SALE.name.equals(delegateType)) {// 卖出按钮
					delegateViewHolder.typeIcon
							.setImageResource(R.drawable.sell_button);
				} else if (Type.BUY.name.equals(delegateType)) {// 买入按钮
					delegateViewHolder.typeIcon
							.setImageResource(R.drawable.buy_button);
				}

				break;
			case 0:// 历史交易
				if (stock != null) {
					tradeViewHolder.stockName.setText(stock.getName() + " "
							+ stock.getCode());
					tradeViewHolder.stockName
							.setOnClickListener(new SingleStockClickListener(
									this, stock));
				}

				String tradeType = transaction.getType();
				if (Type.SALE.name.equals(tradeType)) {
					tradeViewHolder.typeIcon
							.setImageResource(R.drawable.sell_button);
				} else if (Type.BUY.name.equals(tradeType)) {
					tradeViewHolder.typeIcon
							.setImageResource(R.drawable.buy_button);
				}
				// A null traded time leaves the previous text. A non-numeric one throws and skips
				// price, amount, count and tax.
				if (transaction.getTraded() != null) {
					tradeViewHolder.tradedTime.setText(CommonUtil
							.formatTimestamp(
									"yyyy-MM-dd HH:mm:ss",
									Long.parseLong(transaction.getTraded())));
				}
				tradeViewHolder.priceText.setText(String.valueOf(ImageUtils
						.formatTwoDecimals(transaction.getTradeprice())));
				// The amount is trade count times trade price, computed the same way as for
				// pending orders.
				tradeViewHolder.amountText.setText(String.valueOf(ImageUtils
						.formatTwoDecimals(transaction.getTradenum()
								* transaction.getTradeprice())));
				tradeViewHolder.numText.setText(String.valueOf(transaction
						.getTradenum()));

				tradeViewHolder.taxText.setText(String.valueOf(ImageUtils
						.formatTwoDecimals(transaction.getTax())));

				break;
			case 2:// 当前持仓
				if (stock != null) {
					viewHolderHolding.stockName.setText(stock.getName() + " "
							+ stock.getCode());
					viewHolderHolding.stockName
							.setOnClickListener(new StockNameClickListener(
									this, stock));
				}
				if (stock != null) {
					viewHolderHolding.priceText.setText(String.valueOf(ImageUtils
							.formatTwoDecimals(stock.getCurrentprice())));
				} else {
					viewHolderHolding.priceText.setText("");
				}
				viewHolderHolding.marketValueText
						.setText(String.valueOf(ImageUtils
								.formatTwoDecimals(transaction
										.getCurrent_marketvalue()))); // 市值
				viewHolderHolding.hangingNumText
						.setText(String.valueOf(transaction.getHangingnum())); // 挂单数量

				viewHolderHolding.returnRateText.setText(String.valueOf(ImageUtils
						.formatRatioPercent(transaction.getReturnrate())));// 盈亏比

				// The return rate is parsed again just for colour. Zero or above shows red, and a
				// value such as "-0.05" shows text_green.
				if(Float.parseFloat(transaction.getReturnrate()) >= 0){
					viewHolderHolding.returnRateText.setTextColor(context.getResources().getColor(R.color.red));
				}else{
					viewHolderHolding.returnRateText.setTextColor(context.getResources().getColor(R.color.text_green));
				}
				viewHolderHolding.latestPriceText
						.setText(String.valueOf(ImageUtils
								.formatTwoDecimals(transaction.getPrice()))); // 最新价格
				viewHolderHolding.soldNumText
						.setText(String.valueOf(transaction.getSoldblenum()));
				// The buy, sell and holding buttons get listeners carrying this row's stock, or
				// none when the row has no stock. Sell also carries the transaction for its
				// sellable quantity.
				viewHolderHolding.buyButton
						.setOnClickListener(stock != null ? new BuyClickListener(this, stock) : null);
				viewHolderHolding.sellButton
						.setOnClickListener(stock != null ? new SellClickListener(this, stock,
								transaction) : null);
				viewHolderHolding.holdingButton
						.setOnClickListener(stock != null ? new HoldingClickListener(this,
								stock) : null);
				break;
			case 3:// 当前分红
				// Unlike the other cases, this reads the stock without a null check, so a dividend
				// row without a stock stops here inside the try.
				dividendViewHolder.stockName.setText(transaction.getStock()
						.getName()
						+ " " + transaction.getStock().getCode());
				dividendViewHolder.tradedTime.setText(CommonUtil
						.formatTimestamp(
								"yyyy-MM-dd HH:mm:ss",
								Long.parseLong(transaction.getTraded())));
				dividendViewHolder.taxText.setText(String.valueOf(ImageUtils
						.formatTwoDecimals(transaction.getTax())));
				dividendViewHolder.quantityText.setText(String
						.valueOf(transaction.getTradenum()));
				dividendViewHolder.moneyText.setText(String.valueOf(ImageUtils
						.formatTwoDecimals(transaction.getMoney())));
				dividendViewHolder.describeText.setText(String
						.valueOf(transaction.getDescribe()));
				dividendViewHolder.typeIcon.setImageDrawable(context
						.getResources().getDrawable(R.drawable.dividend_bg));
				dividendViewHolder.numText
						.setText(String.valueOf(transaction.getNum()));
				// This listener keeps the transaction and fetches its stock only when clicked.
				dividendViewHolder.stockName
						.setOnClickListener(new TransactionStockClickListener(
								this, transaction));
				break;
			}
		}catch(Exception e){

		}

		return convertView;
	}

}

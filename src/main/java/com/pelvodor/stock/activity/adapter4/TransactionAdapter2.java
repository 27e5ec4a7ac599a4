/*
 * Shows a stock's transaction history in two row layouts. Dividends use item_dividend with a
 * DividendHolder; buys, sales and every other or null entry use item_trade_record with a
 * TradeRecordHolder. getItemViewType picks the layout, and getView inflates or reuses the row and
 * fills it from the Transaction at that position. Dividend rows take the stock name and code from
 * the position set through setPosition, and tapping that name opens SingleStockActivity through
 * openStock. setTransactions swaps the list and redraws.
 */
package com.pelvodor.stock.activity.adapter4;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.activity.choose.SingleStockActivity;
import com.pelvodor.stock.model.PortfolioReallocs.Stock;
import com.pelvodor.stock.model.VTransaction.Transaction;
import com.pelvodor.stock.model.VTransactionStock;
import com.pelvodor.stock.model.eum.Type;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.ImageUtils;

import java.util.List;

public class TransactionAdapter2 extends BaseAdapter {

	private Context context;
	private List<Transaction> transactions;
	/**
	 * Set by setPosition and read when a dividend row is bound and again when its name is tapped,
	 * so it must be set before any dividend appears.
	 */
	VTransactionStock.VPosition stockPosition;

	public TransactionAdapter2(Context context,
			List<Transaction> transactionList) {
		this.context = context;
		this.transactions = transactionList;
	}
	
	/**
	 * The code is put straight on the intent and the market goes in through a bundle; putExtras
	 * merges both into the same extras.
	 */
	public void openStock(Stock info){
        Intent intent = new Intent(context, SingleStockActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("code", info.getCode());
        bundle.putString("market", info.getMarket_id());
        intent.putExtras(bundle);
        context.startActivity(intent);
	}

	public void setPosition(VTransactionStock.VPosition position) {
		this.stockPosition = position;
	}

	/**
	 * Replaces the list reference and notifies, so the list redraws with the new rows.
	 */
	public void setTransactions(List<Transaction> transactions) {
		this.transactions = transactions;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return transactions.size();
	}

	@Override
	public Object getItem(int position) {
		return transactions.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Two layouts, matching the 0 and 1 that getItemViewType returns; the list only hands
		// getView a recycled view built for the same type.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {

		Transaction transaction = (Transaction) getItem(position);
		if (transaction != null) {

			String type = transaction.getType();
			// DIVIDEN maps to 0. BUY and SALE map to 1, and so do unknown types and null entries,
			// which fall through to the final return.
			if (Type.DIVIDEN.name.equals(type)) {
				return 0;
			}
			if (Type.BUY.name.equals(type) || Type.SALE.name.equals(type)) {
				return 1;
			}

		}
		return 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TradeRecordHolder tradeHolder = null;
		DividendHolder dividendHolder = null;
		Transaction transaction = (Transaction) getItem(position);
		// The type is computed before inflating so that a new row gets the matching layout and a
		// recycled row's tag is cast to the holder built for that type.
		int type = getItemViewType(position);
		if (convertView == null) {
			switch (type) {
			case 0:
				dividendHolder = new DividendHolder(this);
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_dividend, null);
				dividendHolder.nameView = (TextView) convertView
						.findViewById(R.id.tv_stock_name);
				dividendHolder.timeView = (TextView) convertView
						.findViewById(R.id.tv_time);
				dividendHolder.taxView = (TextView) convertView
						.findViewById(R.id.tv_tax);
				dividendHolder.quantityView = (TextView) convertView
						.findViewById(R.id.tv_quantity);
				dividendHolder.moneyView = (TextView) convertView
						.findViewById(R.id.tv_money);
				dividendHolder.describeView = (TextView) convertView
						.findViewById(R.id.tv_describe);
				dividendHolder.iconView = (ImageView) convertView
						.findViewById(R.id.iv_icon);
				dividendHolder.numView = (TextView) convertView
						.findViewById(R.id.tv_dividen_num);

				convertView.setTag(dividendHolder);
				break;

			case 1:
				tradeHolder = new TradeRecordHolder(this);
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_trade_record, null);
				tradeHolder.dateView = (TextView) convertView
						.findViewById(R.id.tv_time);
				tradeHolder.typeIcon = (ImageView) convertView
						.findViewById(R.id.iv_trade_type);
				tradeHolder.priceView = (TextView) convertView
						.findViewById(R.id.tv_price);
				tradeHolder.amountView = (TextView) convertView
						.findViewById(R.id.tv_total);
				tradeHolder.quantityView = (TextView) convertView
						.findViewById(R.id.tv_trade_num);
				tradeHolder.taxView = (TextView) convertView
						.findViewById(R.id.tv_trade_tax);

				convertView.setTag(tradeHolder);
				break;

			default:
				break;
			}

		} else {
			switch (type) {
			case 0:

				dividendHolder = (DividendHolder) convertView.getTag();

				break;
			case 1:

				tradeHolder = (TradeRecordHolder) convertView.getTag();

				break;

			default:
				break;
			}
		}
		switch (type) {
		case 0:
			// Name and code are joined with no separator, so a stock named ABC with code 600000
			// shows ABC600000.
			dividendHolder.nameView.setText(this.stockPosition.getStock().getName()+this.stockPosition.getStock().getCode());
			// The traded field is a numeric string parsed to a long before formatting; a
			// non-numeric value throws NumberFormatException.
			dividendHolder.timeView.setText(CommonUtil.formatTimestamp(
					"yyyy-MM-dd HH:mm:ss", Long.parseLong(transaction.getTraded())));
			dividendHolder.taxView.setText(String.valueOf(ImageUtils
					.formatTwoDecimals(transaction.getTax())));
			dividendHolder.quantityView.setText(String.valueOf(transaction
					.getTradenum()));
			dividendHolder.moneyView.setText(String.valueOf(ImageUtils
					.formatTwoDecimals(transaction.getMoney())));
			dividendHolder.describeView.setText(String.valueOf(transaction
					.getDescribe()));
			dividendHolder.iconView.setImageDrawable(context.getResources()
					.getDrawable(R.drawable.details_dividen));
			dividendHolder.numView.setText(String.valueOf(transaction.getNum()));
			// A fresh listener is set on each bind; it reads stockPosition when clicked, not when
			// bound.
			dividendHolder.nameView.setOnClickListener(new TransactionStockClickListener2(this));
			break;

		case 1:
			// A null entry is typed 1, so it arrives here and gets a blank trade row instead of
			// the fields a recycled row last showed.
			if (transaction == null) {
				tradeHolder.dateView.setText("");
				tradeHolder.priceView.setText("");
				tradeHolder.amountView.setText("");
				tradeHolder.quantityView.setText("");
				tradeHolder.taxView.setText("");
				tradeHolder.typeIcon.setImageDrawable(null);
				break;
			}
			String tradeType = transaction.getType();
			// Trade rows take their date from the created field, whereas dividend rows use traded.
			tradeHolder.dateView.setText(CommonUtil.formatTimestamp(
					"yyyy-MM-dd HH:mm:ss",
					Long.parseLong(transaction.getCreated())));
			tradeHolder.priceView.setText(String.valueOf(ImageUtils
					.formatTwoDecimals(transaction.getTradeprice())));
			// The total is price times quantity before formatting, so a price of 10.5 and 200
			// shares give 2100 before the two-decimal formatting.
			tradeHolder.amountView.setText(String.valueOf(ImageUtils
					.formatTwoDecimals(transaction.getTradeprice()
							* transaction.getNum())));
			tradeHolder.quantityView.setText(String.valueOf(transaction.getNum()));
			tradeHolder.taxView.setText(String.valueOf(ImageUtils
					.formatTwoDecimals(transaction.getTax())));
			// Other types clear the icon, including on a recycled row.
			if (Type.BUY.name.equals(tradeType)) {
				tradeHolder.typeIcon.setImageResource(R.drawable.reallocs_buy);
			} else if (Type.SALE.name.equals(tradeType)) {
				tradeHolder.typeIcon.setImageResource(R.drawable.details_sale);
			} else {
				tradeHolder.typeIcon.setImageDrawable(null);
			}
			break;

		default:
			break;
		}
		return convertView;
	}

}

/*
 * Lists transactions of two kinds through LoadMoreAdapter, dividends and trades, each with its own
 * layout and holder. getItemViewType maps a record to 0 for a dividend and 1 for anything else,
 * and getViewTypeCount of 2 makes the list view recycle rows only within one kind, so the tag cast
 * in getItemView matches the holder class. getItemView builds or reuses the right holder, then
 * fills it from the record's stock and amounts; a tap on a trade name goes through
 * TradeClickListener to openStock. setTransactions swaps in a new list and redraws.
 */
package com.pelvodor.stock.activity.adapter4;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.activity.choose.SingleStockActivity;
import com.pelvodor.stock.activity.base.LoadMoreAdapter;
import com.pelvodor.stock.model.PortfolioReallocs;
import com.pelvodor.stock.model.VTransaction;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class TransactionMultiAdapter extends LoadMoreAdapter<VTransaction.Transaction>
{
	private Context context;

	public TransactionMultiAdapter(Context context, List<VTransaction.Transaction> transactions)
	{
		this.context = context;
		// Cast without copying: the caller must pass an ArrayList or a ClassCastException is
		// thrown here.
		this.items = (ArrayList<VTransaction.Transaction>) transactions;

	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent)
	{
		TradeViewHolder2 tradeHolder = null;
		DividendViewHolder2 dividendHolder = null;
		VTransaction.Transaction transaction = getItem(position);
		// The kind is decided once and drives both the holder choice and the filling below, so the
		// holder read later is the one set here.
		int type = getItemViewType(position);
		// A tagged view comes from the recycle pool of the same view type, so its tag is the
		// holder class that matches type.
		if (convertView != null && convertView.getTag() != null)
		{
			switch (type)
			{
				case 1:
					tradeHolder = (TradeViewHolder2) convertView.getTag();
					break;
				case 0:
					dividendHolder = (DividendViewHolder2) convertView.getTag();
					break;

				default:
					break;
			}
		}
		else
		{
			// With no usable view, the layout and holder for this kind are created and the holder
			// is stored as the tag.
			switch (type)
			{
				case 1:
					tradeHolder = new TradeViewHolder2(this);
					convertView = LayoutInflater.from(context).inflate(R.layout.item_trade_transaction2, null);
					tradeHolder.nameText = (TextView) convertView.findViewById(R.id.transactionName);
					tradeHolder.dateText = (TextView) convertView.findViewById(R.id.tradeDate);
					tradeHolder.priceText = (TextView) convertView.findViewById(R.id.tradePrice);
					tradeHolder.amountText = (TextView) convertView.findViewById(R.id.tradeMoney);
					tradeHolder.numText = (TextView) convertView.findViewById(R.id.tradeNum);
					tradeHolder.taxText = (TextView) convertView.findViewById(R.id.tradeTax);
					tradeHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
					convertView.setTag(tradeHolder);
					break;

				case 0:
					dividendHolder = new DividendViewHolder2(this);
					convertView = LayoutInflater.from(context).inflate(R.layout.item_dividend_transaction2, null);
					dividendHolder.nameText = (TextView) convertView.findViewById(R.id.transactionName);
					dividendHolder.dateText = (TextView) convertView.findViewById(R.id.dividendDate);
					dividendHolder.taxText = (TextView) convertView.findViewById(R.id.tradeTax);
					dividendHolder.numText = (TextView) convertView.findViewById(R.id.dividenRatio);
					dividendHolder.moneyText = (TextView) convertView.findViewById(R.id.DividenPrice);
					dividendHolder.describeText = (TextView) convertView.findViewById(R.id.dividendDescribe);
					dividendHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
					dividendHolder.quantityText = (TextView) convertView.findViewById(R.id.DividenQuantity);
					convertView.setTag(dividendHolder);
					break;
				default:
					break;
			}
		}
		// Both branches read the stock's name and code, so each record needs a stock.
		PortfolioReallocs.Stock stock = transaction.getStock();

		switch (type)
		{
			case 0:
				dividendHolder.nameText.setText(stock.getName() + " " + stock.getCode());
				// traded is a numeric timestamp kept as a string and parsed here; a non-numeric
				// value throws NumberFormatException.
				dividendHolder.dateText.setText(CommonUtil.formatTimestamp("yyyy-MM-dd HH:mm:ss", Long.parseLong(transaction.getTraded())));
				dividendHolder.taxText.setText(String.valueOf(ImageUtils.formatTwoDecimals(transaction.getTax())));
				dividendHolder.numText.setText(String.valueOf(transaction.getTradenum()));
				dividendHolder.moneyText.setText(String.valueOf(ImageUtils.formatTwoDecimals(transaction.getMoney())));
				dividendHolder.describeText.setText(String.valueOf(transaction.getDescribe()));
				dividendHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_year));
				dividendHolder.quantityText.setText(String.valueOf(transaction.getNum()));
				break;
			case 1:
				tradeHolder.nameText.setText(stock.getName() + " " + stock.getCode());
				tradeHolder.dateText.setText(CommonUtil.formatTimestamp("yyyy-MM-dd HH:mm:ss", Long.parseLong(transaction.getTraded())));
				tradeHolder.priceText.setText(String.valueOf(ImageUtils.formatTwoDecimals(transaction.getTradeprice())));
				// The amount is price times quantity, e.g. price 12.5 and quantity 200 give 2500
				// before formatTwoDecimals; tax is shown on its own and not subtracted.
				tradeHolder.amountText.setText(String.valueOf(ImageUtils.formatTwoDecimals(transaction.getTradeprice() * transaction.getNum())));
				tradeHolder.numText.setText(String.valueOf(transaction.getNum()));
				tradeHolder.taxText.setText(String.valueOf(ImageUtils.formatTwoDecimals(transaction.getTax())));
				// SALE and SELL share the sell icon; a record typed SELL reaches this trade branch
				// through the fallback return in getItemViewType.
				if (com.pelvodor.stock.model.eum.Type.SALE.name.equals(transaction.getType()) || com.pelvodor.stock.model.eum.Type.SELL.name.equals(transaction.getType()))
				{
					tradeHolder.icon.setImageResource(R.drawable.ic_blue_sell);
				}
				else if (com.pelvodor.stock.model.eum.Type.BUY.name.equals(transaction.getType()))
				{
					tradeHolder.icon.setImageResource(R.drawable.ic_red_buy);
				}
				// The listener is rebound on each call so a recycled row points at the stock it
				// now shows.
				tradeHolder.nameText.setOnClickListener(new TradeClickListener(this, stock));
				break;

			default:
				break;
		}

		return convertView;
	}

	/***
	 * 打开股票详情页
	 * 
	 * @param stock
	 */
	public void openStock(PortfolioReallocs.Stock stock)
	{
		// The code is put straight on the intent and the market id through a Bundle merged by
		// putExtras, so SingleStockActivity finds both among the intent's extras.
		Intent intent = new Intent(context, SingleStockActivity.class);

		Bundle bundle = new Bundle();
		intent.putExtra("code", stock.getCode());
		bundle.putString("market", stock.getMarket_id());
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	public void setTransactions(List<VTransaction.Transaction> allTransactions)
	{
		// Replaces the list reference without copying, with the same ArrayList requirement as the
		// constructor, then redraws.
		this.items = (ArrayList<VTransaction.Transaction>) allTransactions;
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position)
	{
		// A null record falls through to 1, the trade layout.
		VTransaction.Transaction trans = getItem(position);
		if (trans != null)
		{
			String type = trans.getType();
			// Example: a record typed DIVIDEN returns 0, one typed BUY or SALE returns 1, and any
			// other or missing type also returns 1.
			if (com.pelvodor.stock.model.eum.Type.DIVIDEN.name.equals(type))
			{
				return 0; // 股息
			}
			else if (com.pelvodor.stock.model.eum.Type.BUY.name.equals(type) || com.pelvodor.stock.model.eum.Type.SALE.name.equals(type))
			{
				return 1; // 买卖
			}
		}

		return 1; // 买卖
	}

	@Override
	public int getViewTypeCount()
	{
		// Must cover the distinct values getItemViewType returns, 0 and 1; ListView keeps one
		// recycle pool per type.
		return 2;
	}
}

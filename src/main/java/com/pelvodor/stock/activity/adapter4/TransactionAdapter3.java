/*
 * Lists delegated orders through LoadMoreAdapter, one row each with the stock's name and code, a
 * buy or sell icon, order price, traded and ordered quantities, order time and a state label.
 * Tapping the name passes the row's stock to openStock, which starts SingleStockActivity with the
 * code and market id. Row views are cached in a TransactionViewHolder kept in the view's tag.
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

public class TransactionAdapter3 extends LoadMoreAdapter<VTransaction.Transaction>
{
	private Context context;

	public TransactionAdapter3(Context context, List<VTransaction.Transaction> transactions)
	{
		this.context = context;
		// The list is cast, not copied, so callers must pass an ArrayList or this throws
		// ClassCastException, and later changes to it appear after a redraw.
		this.items = (ArrayList<VTransaction.Transaction>) transactions;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent)
	{
		TransactionViewHolder holder = null;
		VTransaction.Transaction transaction = getItem(position);
		// A null tag means the offered view is not a row built here, so a new one is inflated.
		if (convertView == null || convertView.getTag() == null)
		{
			holder = new TransactionViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_transaction3, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.stockNameText);
			holder.codeText = (TextView) convertView.findViewById(R.id.codeText);
			holder.priceText = (TextView) convertView.findViewById(R.id.delegatePriceText);
			holder.dateText = (TextView) convertView.findViewById(R.id.delegateDateText);
			holder.tradeNumText = (TextView) convertView.findViewById(R.id.tradeNum);
			holder.numText = (TextView) convertView.findViewById(R.id.numText);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.stateText = (TextView) convertView.findViewById(R.id.transactionStateText);
			convertView.setTag(holder);
		}
		else
		{
			holder = (TransactionViewHolder) convertView.getTag();
		}

		PortfolioReallocs.Stock stock = transaction.getStock();
		// Name and code are written when the stock exists and cleared otherwise.
		if (stock != null)
		{
			holder.nameText.setText(String.valueOf(stock.getName()));
			holder.codeText.setText(String.valueOf(stock.getCode()));
		}
		else
		{
			holder.nameText.setText("");
			holder.codeText.setText("");
		}
		// Only a sale (or sell) and BUY set an icon.
		if (com.pelvodor.stock.model.eum.Type.SALE.name.equals(transaction.getType()) || com.pelvodor.stock.model.eum.Type.SELL.name.equals(transaction.getType()))
		{
			holder.icon.setImageResource(R.drawable.ic_blue_sell);
		}
		else if (com.pelvodor.stock.model.eum.Type.BUY.name.equals(transaction.getType()))
		{
			holder.icon.setImageResource(R.drawable.ic_red_buy);
		}
		holder.priceText.setText(String.valueOf(ImageUtils.formatTwoDecimals(transaction.getDelegateprice())));
		holder.tradeNumText.setText(String.valueOf(transaction.getTradenum()));
		holder.numText.setText(String.valueOf(transaction.getNum()));
		// delegated holds a numeric timestamp as a string; a non-numeric value makes
		// Long.parseLong throw NumberFormatException, and a null value leaves the date view
		// unwritten.
		if (transaction.getDelegated() != null)
		{
			holder.dateText.setText(CommonUtil.formatTimestamp("yyyy-MM-dd HH:mm:ss", Long.parseLong(transaction.getDelegated())));
		}

		String state = transaction.getState();
		// Only these three state values set a label; any other value writes nothing.
		if ("delegate".equals(state))
		{
			holder.stateText.setText("委托");
		}
		else if ("revoke".equals(state))
		{
			holder.stateText.setText("撤销");
		}
		else if ("trade".equals(state))
		{
			holder.stateText.setText("交易");
		}

		// A new listener is attached on each bind so a recycled row always opens the stock it
		// currently shows.
		holder.nameText.setOnClickListener(new StockClickListener(this, stock));
		return convertView;
	}

	/***
	 * 打开股票详情页
	 * 
	 * @param stock
	 */
	public void openStock(PortfolioReallocs.Stock stock)
	{
		// The code goes straight onto the intent and the market id goes into a Bundle; putExtras
		// merges the bundle in, so the activity reads both from the same extras.
		Intent intent = new Intent(context, SingleStockActivity.class);

		Bundle bundle = new Bundle();
		intent.putExtra("code", stock.getCode());
		bundle.putString("market", stock.getMarket_id());
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
}

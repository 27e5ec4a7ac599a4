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

/**
 * Mixes two row layouts: dividend rows are type 0 and trade rows are type 1.
 */
public class TransactionMultiAdapter extends LoadMoreAdapter<VTransaction.Transaction>
{
	private Context context;

	public TransactionMultiAdapter(Context context, List<VTransaction.Transaction> transactions)
	{
		this.context = context;
		// The cast requires callers to pass an ArrayList.
		this.items = (ArrayList<VTransaction.Transaction>) transactions;

	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent)
	{
		TradeViewHolder2 tHolder = null;
		DividendViewHolder2 dHolder = null;
		VTransaction.Transaction transaction = getItem(position);
		// ListView only hands back a convertView of the same view type, so the tag cast below
		// matches the holder type.
		int type = getItemViewType(position);
		// A view without a tag is inflated fresh for its type.
		if (convertView != null && convertView.getTag() != null)
		{
			switch (type)
			{
				case 1:
					tHolder = (TradeViewHolder2) convertView.getTag();
					break;
				case 0:
					dHolder = (DividendViewHolder2) convertView.getTag();
					break;

				default:
					break;
			}
		}
		else
		{
			switch (type)
			{
				case 1:
					tHolder = new TradeViewHolder2(this);
					convertView = LayoutInflater.from(context).inflate(R.layout.item_trade_transaction2, null);
					tHolder.nameText = (TextView) convertView.findViewById(R.id.transactionName);
					tHolder.dateText = (TextView) convertView.findViewById(R.id.tradeDate);
					tHolder.priceText = (TextView) convertView.findViewById(R.id.tradePrice);
					tHolder.amountText = (TextView) convertView.findViewById(R.id.tradeMoney);
					tHolder.numText = (TextView) convertView.findViewById(R.id.tradeNum);
					tHolder.taxText = (TextView) convertView.findViewById(R.id.tradeTax);
					tHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
					convertView.setTag(tHolder);
					break;

				case 0:
					dHolder = new DividendViewHolder2(this);
					convertView = LayoutInflater.from(context).inflate(R.layout.item_dividend_transaction2, null);
					dHolder.nameText = (TextView) convertView.findViewById(R.id.transactionName);
					dHolder.dateText = (TextView) convertView.findViewById(R.id.dividendDate);
					dHolder.taxText = (TextView) convertView.findViewById(R.id.tradeTax);
					dHolder.numText = (TextView) convertView.findViewById(R.id.dividenRatio);
					dHolder.moneyText = (TextView) convertView.findViewById(R.id.DividenPrice);
					dHolder.describeText = (TextView) convertView.findViewById(R.id.dividendDescribe);
					dHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
					dHolder.quantityText = (TextView) convertView.findViewById(R.id.DividenQuantity);
					convertView.setTag(dHolder);
					break;
				default:
					break;
			}
		}
		PortfolioReallocs.Stock stock = transaction.getStock();

		switch (type)
		{
			case 0:
				dHolder.nameText.setText(stock.getName() + " " + stock.getCode());
				// traded must be a numeric timestamp string, or parseLong throws.
				dHolder.dateText.setText(CommonUtil.formatTimestamp("yyyy-MM-dd HH:mm:ss", Long.parseLong(transaction.getTraded())));
				dHolder.taxText.setText(String.valueOf(ImageUtils.formatTwoDecimals(transaction.getTax())));
				// The dividenRatio view shows tradenum, while quantityText shows num.
				dHolder.numText.setText(String.valueOf(transaction.getTradenum()));
				dHolder.moneyText.setText(String.valueOf(ImageUtils.formatTwoDecimals(transaction.getMoney())));
				dHolder.describeText.setText(String.valueOf(transaction.getDescribe()));
				dHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_year));
				dHolder.quantityText.setText(String.valueOf(transaction.getNum()));
				break;
			case 1:
				tHolder.nameText.setText(stock.getName() + " " + stock.getCode());
				tHolder.dateText.setText(CommonUtil.formatTimestamp("yyyy-MM-dd HH:mm:ss", Long.parseLong(transaction.getTraded())));
				tHolder.priceText.setText(String.valueOf(ImageUtils.formatTwoDecimals(transaction.getTradeprice())));
				// The amount is price times quantity, e.g. 12.5 × 200 = 2500.00.
				tHolder.amountText.setText(String.valueOf(ImageUtils.formatTwoDecimals(transaction.getTradeprice() * transaction.getNum())));
				tHolder.numText.setText(String.valueOf(transaction.getNum()));
				tHolder.taxText.setText(String.valueOf(ImageUtils.formatTwoDecimals(transaction.getTax())));
				// Both SALE and SELL get the sell icon, and only BUY gets the buy icon.
				if (com.pelvodor.stock.model.eum.Type.SALE.name.equals(transaction.getType()) || com.pelvodor.stock.model.eum.Type.SELL.name.equals(transaction.getType()))
				{
					tHolder.icon.setImageResource(R.drawable.ic_blue_sell);
				}
				else if (com.pelvodor.stock.model.eum.Type.BUY.name.equals(transaction.getType()))
				{
					tHolder.icon.setImageResource(R.drawable.ic_red_buy);
				}
				// Only trade rows get a click listener. Rebinding it each time keeps it matched to
				// the current stock.
				tHolder.nameText.setOnClickListener(new TradeClickListener(this, stock));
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
		Intent intent = new Intent(context, SingleStockActivity.class);

		Bundle bundle = new Bundle();
		intent.putExtra("code", stock.getCode());
		bundle.putString("market", stock.getMarket_id());
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	public void setTransactions(List<VTransaction.Transaction> allTransactions)
	{
		// Has the same ArrayList requirement. The new list replaces the old one and the view
		// redraws.
		this.items = (ArrayList<VTransaction.Transaction>) allTransactions;
		notifyDataSetChanged();
	}

	/**
	 * Only DIVIDEN gives type 0. BUY, SALE, any other type and a null item all fall to 1.
	 */
	@Override
	public int getItemViewType(int position)
	{
		VTransaction.Transaction trans = getItem(position);
		if (trans != null)
		{
			String type = trans.getType();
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
		// Must equal the number of distinct values getItemViewType returns, which are 0 and 1.
		return 2;
	}
}

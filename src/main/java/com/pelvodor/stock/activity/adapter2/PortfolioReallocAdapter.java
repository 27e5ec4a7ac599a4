/*
 * Shows portfolio reallocation entries in two row layouts, one for dividends and one for trades.
 * getItemViewType picks the layout from each entry's type. getViewTypeCount declares both layouts,
 * so ListView reuses a view only in a row of the same type. getView inflates or reuses the
 * matching holder and fills it. Trade rows show the before and after weights as whole percentages,
 * and they show the reference price only once the order has traded.
 */
package com.pelvodor.stock.activity.adapter2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.model.PortfolioReallocs;
import com.pelvodor.stock.model.eum.Type;
import com.pelvodor.stock.util.NumberFormatter;

import java.util.List;

public class PortfolioReallocAdapter extends BaseAdapter {

    /**
     * Held by reference: setStocks swaps the list and clearStocks empties it in place.
     */
    private List<PortfolioReallocs.Stocks> stocks;
    private Context context;

    public PortfolioReallocAdapter(Context context, List<PortfolioReallocs.Stocks> stocks) {
        this.context = context;
        this.stocks = stocks;
    }

    public List<PortfolioReallocs.Stocks> getStocks() {
        return stocks;
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must do that for the list to redraw.
     */
    public void setStocks(List<PortfolioReallocs.Stocks> stocks) {
        this.stocks = stocks;
    }

    /**
     * Empties the same list object that was passed to the constructor or to setStocks, so the
     * caller's list is emptied as well.
     */
    public void clearStocks() {
        stocks.clear();
    }

    @Override
    public int getCount() {
        return stocks.size();
    }

    @Override
    public Object getItem(int position) {
        return stocks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // 0为分红，1为其他调仓消息
        PortfolioReallocs.Stocks stock = (PortfolioReallocs.Stocks) getItem(position);

        // A null entry, or a type that matches none of the names, also gets the trade layout.
        if (stock != null) {
            String type = stock.getType();
            if (Type.DIVIDEN.name.equals(type))
                return 0;
            if (Type.BUY.name.equals(type) || Type.SALE.name.equals(type) || Type.SELL.name.equals(type))
                return 1;
        }
        // Normal item
        return 1;
	}

	@Override
    public View getView(final int position, View convertView, ViewGroup parent) {
		PortfolioReallocs.Stocks stock = stocks.get(position);

        ReallocDividendViewHolder dividendViewHolder=null;
        ReallocStockViewHolder viewHolder = null;
        // Computed once and used for inflating, for recovering the holder and for binding, so all
        // three switches agree on the layout.
        int viewType = getItemViewType(position);

        // Only the holder that matches viewType is assigned; the other stays null and is never
        // touched.
        if (convertView == null) {
            switch (viewType) {
                case 0:
                    dividendViewHolder = new ReallocDividendViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.realloc_dividen, null);
                    dividendViewHolder.nameText = (TextView) convertView.findViewById(R.id.txt_title);
                    dividendViewHolder.codeText = (TextView) convertView.findViewById(R.id.txt_dividen_code);
                    dividendViewHolder.icon = (ImageView) convertView.findViewById(R.id.icon_state);
                    dividendViewHolder.describeText = (TextView) convertView.findViewById(R.id.txt_dividen_describe);
                    convertView.setTag(dividendViewHolder);
                    break;
                case 1:
                    viewHolder = new ReallocStockViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.realloc_stock_detail, null);
                    viewHolder.typeIcon = (ImageView) convertView.findViewById(R.id.icon_state);
                    viewHolder.nameText = (TextView) convertView.findViewById(R.id.txt_title);
                    viewHolder.codeText = (TextView) convertView.findViewById(R.id.txt_dividen_code);
                    viewHolder.priceText = (TextView) convertView.findViewById(R.id.txt_stock_price);
                    viewHolder.fromText = (TextView) convertView.findViewById(R.id.txt_from_percent);
                    viewHolder.toText = (TextView) convertView.findViewById(R.id.txt_to_percent);
                    viewHolder.actionIcon = (ImageView) convertView.findViewById(R.id.icon_state_type);
                    viewHolder.stateText = (TextView) convertView.findViewById(R.id.txt_stock_state);
                    convertView.setTag(viewHolder);
                    break;
            }

        } else {
			// Get the ViewHolder back to get fast access to the views
			switch (viewType) {
                case 0:
                    // The cast relies on ListView passing back only a view of the same type, which
                    // getViewTypeCount allows.
                    dividendViewHolder = (ReallocDividendViewHolder) convertView.getTag();
                    break;
                case 1:
                    viewHolder = (ReallocStockViewHolder) convertView.getTag();
                    break;
            }
		}
		// Setting all values in listview

        switch (viewType) {
            case 0:

                dividendViewHolder.nameText.setText(stock.getStock().getName());
                dividendViewHolder.codeText.setText(String.valueOf(stock.getStock().getCode()));
                // Every dividend row shows the same icon, loaded from the resources.
                Drawable drawable = context.getResources().getDrawable(R.drawable.transaction_dividen);

                dividendViewHolder.icon.setImageDrawable(drawable);
                dividendViewHolder.describeText.setText(stock.getDescribe());
                break;
            case 1:

                // Only "buy" and "sell" set the two icons.
                switch (stock.getType()) {
                    case "buy":
                        viewHolder.typeIcon.setImageResource(R.drawable.transaction_buy_new);
                        viewHolder.actionIcon.setImageResource(R.drawable.transaction_type_buy);
                        break;
                    case "sell":
                        viewHolder.typeIcon.setImageResource(R.drawable.transaction_sale_new);
                        viewHolder.actionIcon.setImageResource(R.drawable.transaction_type_sale);
                        break;
                }

                // A state with no label leaves stateText as it was.
                switch (stock.getState()) {
                    case "cancel":
                        viewHolder.stateText.setText("已取消");
                        break;
                    case "pending":
                        viewHolder.stateText.setText("待处理");
                        break;
                    case "trade":
                        viewHolder.stateText.setText("已成交");
                        break;
                    default:
                        break;
                }
                viewHolder.nameText.setText(stock.getStock().getName());
                viewHolder.codeText.setText(stock.getStock().getCode());
                viewHolder.priceText.setText("参考成交价：" + String.valueOf(stock.getPrice()));
                // The fractions are scaled to percent: 0.25 becomes 25 before formatting.
                int from = Integer.parseInt(NumberFormatter.getInstance().formatInteger(stock.getFrom() * 100));
                // Integer.parseInt throws NumberFormatException unless the formatted text is a
                // plain integer. For example, a to value of 0.1 gives 10, which is shown as "10%".
                int to = Integer.parseInt(NumberFormatter.getInstance().formatInteger(stock.getTo() * 100));
                viewHolder.fromText.setText(from + "%");
                viewHolder.toText.setText(to + "%");
                // Only traded orders show the reference price. Other states hide it with GONE, so
                // it takes no space in the row.
                if ("trade".equals(stock.getState())) {
                    viewHolder.priceText.setVisibility(View.VISIBLE);
                    viewHolder.priceText.setText("参考成交价：" + String.valueOf(stock.getPrice()));
                } else {
                    viewHolder.priceText.setVisibility(View.GONE);
                }
                break;
        }

		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of values that getItemViewType can return, which are 0 and 1.
		return 2;
	}

}

/*
 * Shows portfolio reallocation history as an expandable list. Each group is one Reallocs with its
 * explanation and creation time, and its children are the Stocks it touched. getChildType picks
 * one of two child layouts, a dividend row or a trade row, and getChildTypeCount declares both, so
 * a recycled view carries the holder that matches its type. reallocs is never null-checked, so it
 * must be set before the list asks for counts.
 */
package com.pelvodor.stock.activity.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.model.PortfolioReallocs;
import com.pelvodor.stock.model.eum.Type;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.NumberFormatter;

import java.util.List;

public class ReallocListAdapter extends BaseExpandableListAdapter {

    private Context context;

    /**
     * Each entry is one group; its getStocks() list gives that group's children in order.
     */
    private List<PortfolioReallocs.Reallocs> reallocs;

    public ReallocListAdapter(Context context, List<PortfolioReallocs.Reallocs> reallocs) {
        this.context = context;
        this.reallocs = reallocs;
    }

    public List<PortfolioReallocs.Reallocs> getReallocs() {
        return reallocs;
    }

    /**
     * Replacing the list does not notify the view; callers must call notifyDataSetChanged
     * afterwards.
     */
    public void setReallocs(List<PortfolioReallocs.Reallocs> reallocs) {
        this.reallocs = reallocs;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the Stocks at childPosition; getChildType and getChildView cast it to
        // PortfolioReallocs.Stocks.
        return reallocs.get(groupPosition).getStocks().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return childPosition;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // A dividend type gives layout 0; buy, sale and sell give layout 1, and any other type or
        // a null stock also falls back to 1.
        PortfolioReallocs.Stocks stock = (PortfolioReallocs.Stocks) getChild(groupPosition, childPosition);
        if (stock != null) {
            String type = stock.getType();
            if (Type.DIVIDEN.name.equals(type)) {
                return 0;
            } else if (Type.BUY.name.equals(type) || Type.SALE.name.equals(type) || Type.SELL.name.equals(type)) {
                return 1;
            }
        }
        return 1;
    }

    @Override
    public int getChildTypeCount() {
        // Must match the two values getChildType returns, 0 and 1, since the list uses this count
        // to keep recycled views apart by type.
        return 2;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        PortfolioReallocs.Stocks stock = (PortfolioReallocs.Stocks) getChild(groupPosition, childPosition);
        ReallocDividendHolder dividendHolder = null;
        ReallocTradeHolder tradeHolder = null;
        // The type is computed once and used for inflation, holder lookup and binding, so all
        // three agree.
        int type = getChildType(groupPosition, childPosition);

        if (convertView == null) {
            switch (type) {
                case 0:
                    dividendHolder = new ReallocDividendHolder(this);
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_realloc_dividend, null);
                    // Each child view is looked up once on inflation and kept in the holder.
                    dividendHolder.titleView = (TextView) convertView.findViewById(R.id.stock_name);
                    dividendHolder.codeView = (TextView) convertView.findViewById(R.id.realloc_stock_code);
                    dividendHolder.iconView = (ImageView) convertView.findViewById(R.id.icon);
                    dividendHolder.describeView = (TextView) convertView.findViewById(R.id.describe);
                    convertView.setTag(dividendHolder);
                    break;
                case 1:
                    tradeHolder = new ReallocTradeHolder(this);
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_realloc_trade, null);
                    tradeHolder.iconView = (ImageView) convertView.findViewById(R.id.icon);
                    tradeHolder.nameView = (TextView) convertView.findViewById(R.id.stock_name);
                    tradeHolder.codeView = (TextView) convertView.findViewById(R.id.realloc_stock_code);
                    tradeHolder.priceView = (TextView) convertView.findViewById(R.id.trade_price);
                    tradeHolder.fromView = (TextView) convertView.findViewById(R.id.original);
                    tradeHolder.toView = (TextView) convertView.findViewById(R.id.current);
                    tradeHolder.arrowIcon = (ImageView) convertView.findViewById(R.id.arrow_icon);
                    tradeHolder.stateView = (TextView) convertView.findViewById(R.id.state);
                    convertView.setTag(tradeHolder);
                    break;
            }
        } else {
            switch (type) {
                case 0:
                    // The cast holds because the list only hands back a view recycled for this
                    // same child type.
                    dividendHolder = (ReallocDividendHolder) convertView.getTag();
                    break;
                case 1:
                    tradeHolder = (ReallocTradeHolder) convertView.getTag();
                    break;
            }
        }

        switch (type) {
            case 0:
                // Dividend rows show the name, the code as text, the fixed dividend icon and the
                // description.
                dividendHolder.titleView.setText(stock.getStock().getName());
                dividendHolder.codeView.setText(String.valueOf(stock.getStock().getCode()));
                dividendHolder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.dividend_icon));
                dividendHolder.describeView.setText(stock.getDescribe());
                break;

            case 1:
                // Only "sell" and "buy" set icons here; a switch on a String throws
                // NullPointerException if getType() returns null, and the same holds for
                // getState() below.
                switch (stock.getType()) {
                    case "sell":
                        tradeHolder.iconView.setImageResource(R.drawable.stock_sell_icon);
                        tradeHolder.arrowIcon.setImageResource(R.drawable.icon_arrow_red2);
                        break;
                    case "buy":
                        tradeHolder.iconView.setImageResource(R.drawable.stock_purchase_icon);
                        tradeHolder.arrowIcon.setImageResource(R.drawable.icon_arrow_orange);
                        break;
                }

                // Sets a label for each of the three known states: pending, cancelled and traded.
                switch (stock.getState()) {
                    case "pending":
                        tradeHolder.stateView.setText("待处理");
                        break;
                    case "cancel":
                        tradeHolder.stateView.setText("已取消");
                        break;
                    case "trade":
                        tradeHolder.stateView.setText("已成交");
                        break;
                }

                tradeHolder.nameView.setText(stock.getStock().getName());
                tradeHolder.codeView.setText(stock.getStock().getCode());


                // from and to are fractions scaled to percent, turned into integer text by
                // NumberFormatter and parsed back to int, so only whole percents are shown; for
                // example, 0.3 scales to about 30 before formatting.
                int startPer = Integer.parseInt(NumberFormatter.getInstance().formatInteger(Float.valueOf(stock.getFrom() * 100)));
                int endPer = Integer.parseInt(NumberFormatter.getInstance().formatInteger(Float.valueOf(stock.getTo() * 100)));
                tradeHolder.fromView.setText(startPer + "%");
                tradeHolder.toView.setText(endPer + "%");


                // The reference price is shown only for traded rows; other rows hide it with GONE
                // so it takes no space.
                if ("trade".equals(stock.getState())) {
                    // a recycled row may have had the price hidden
                    tradeHolder.priceView.setVisibility(View.VISIBLE);
                    tradeHolder.priceView.setText("参考成交价：" + String.valueOf(stock.getPrice()));
                } else {
                    tradeHolder.priceView.setVisibility(View.GONE);
                }
                break;
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Group and child counts come straight from reallocs and its stocks lists.
        return reallocs.get(groupPosition).getStocks().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return reallocs.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return reallocs.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ReallocGroupHolder holder = null;
        if (convertView == null) {
            // Group headers use one layout, so any recycled view here carries a
            // ReallocGroupHolder.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_reallocgroup, null);
            holder = new ReallocGroupHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.dateView = (TextView) convertView.findViewById(R.id.date);
            holder.container = (LinearLayout) convertView.findViewById(R.id.container);
            convertView.setTag(holder);
        } else {
            holder = (ReallocGroupHolder) convertView.getTag();
        }

        // A group with no stocks hides its container, so it shows no header content.
        if (reallocs.get(groupPosition).getStocks().size() != 0) {
            holder.container.setVisibility(View.VISIBLE);
            if (isExpanded) {
                holder.dateView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_arrow_up), null);
            } else {
                holder.dateView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_arrow_up), null);
            }

            // created must hold a numeric timestamp string, since Long.parseLong throws
            // NumberFormatException on anything else; the result is formatted as year-month-day
            // hours:minutes:seconds.
            holder.dateView.setText(CommonUtil.formatTimestamp("yyyy-MM-dd HH:mm:ss", Long.valueOf(Long.parseLong(reallocs.get(groupPosition).getCreated()))));


            holder.titleView.setText(reallocs.get(groupPosition).getExplain());
        } else {
            holder.container.setVisibility(View.GONE);
        }

        return convertView;
    }


    @Override
    public boolean hasStableIds() {
        // Returns false because getGroupId and getChildId return positions, which change when the
        // data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be selected, so child click listeners receive clicks.
        return true;
    }
}

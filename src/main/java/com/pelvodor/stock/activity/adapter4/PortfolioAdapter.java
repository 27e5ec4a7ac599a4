/*
 * Fills a list of portfolio rows, each with a colour-coded profit rate, code, name and a type
 * icon. setPortfolios swaps in the caller's list and redraws; getCount reports 0 while no list is
 * set, so getView only runs once a list exists. Each row's views are looked up once and kept in a
 * PortfolioItemViewHolder in the view's tag for reuse.
 */
package com.pelvodor.stock.activity.adapter4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.model.PortfoliosInfo;
import com.pelvodor.stock.util.NumberFormatter;
import com.pelvodor.stock.util.StockColors;

import java.util.List;

public class PortfolioAdapter extends BaseAdapter {

    private Context context;
    private List<PortfoliosInfo> portfolios;


	public PortfolioAdapter(Context context) {
        this.context = context;
    }

    public PortfoliosInfo getPortfolio(int position){
        return portfolios.get(position);
    }

    public void setPortfolios(List<PortfoliosInfo> portfolios) {
        this.portfolios = portfolios;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return portfolios == null ? 0 : portfolios.size();
    }

    @Override
    public Object getItem(int position) {
        return getPortfolio(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The item is read before the row is built, so position must be below getCount.
        PortfoliosInfo portfolio = portfolios.get(position);
        PortfolioItemViewHolder viewHolder;

        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_season_portfolio, null);
            viewHolder = new PortfolioItemViewHolder(this);
            viewHolder.profitText = (TextView) convertView.findViewById(R.id.portfolio_profit_ratio_text);
            viewHolder.codeText = (TextView) convertView.findViewById(R.id.portfolio_code_text);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.nameText);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.typeIcon);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (PortfolioItemViewHolder) convertView.getTag();
        }

        if(portfolios != null){
            // totalrate is scaled by 100 into a percentage, passed through
            // NumberFormatter.formatRate and parsed back to a double, so StockColors gets the
            // formatted value and not the raw one; formatRate must return plain numeric text or
            // parseDouble throws NumberFormatException.
            double rate = Double.parseDouble(NumberFormatter.getInstance().formatRate(portfolio.totalrate * 100F));
            StockColors.setChangeText(context, rate, viewHolder.profitText);
            viewHolder.codeText.setText(portfolio.code);
            viewHolder.nameText.setText(portfolio.name);
            // Any type other than "normal", null included, gets the orange icon, so every bind
            // sets an icon.
            if(portfolio.type != null && portfolio.type.equals("normal")){
                viewHolder.icon.setImageResource(R.drawable.ic_bang_license_blue);
            }else {
                viewHolder.icon.setImageResource(R.drawable.ic_bang_license_orange);
            }
        }

        return convertView;
    }
}

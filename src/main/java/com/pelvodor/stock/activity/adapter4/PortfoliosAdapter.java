/*
 * Renders pages of portfolios through LoadMoreAdapter, whose items field is set to the caller's
 * list in the constructor. For each row it colours the background and rate text by the sign of the
 * rate, then shows the name, a type icon, the net value rounded to four places and an optional
 * follower count. A row is rebuilt when the recycled view has no tag; otherwise its
 * PortfoliosViewHolder is reused.
 */
package com.pelvodor.stock.activity.adapter4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.LoadMoreAdapter;
import com.pelvodor.stock.model.PortfoliosInfo;
import com.pelvodor.stock.util.NumberFormatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class PortfoliosAdapter extends LoadMoreAdapter<PortfoliosInfo>
{

	private Context context;

	public PortfoliosAdapter(Context context, ArrayList<PortfoliosInfo> portfoliosInfos)
	{
		this.context = context;
		items = portfoliosInfos;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent)
	{
		PortfoliosViewHolder viewHolder = null;
		// A recycled view without a tag is not one of these rows, so it is replaced by a fresh
		// inflation instead of being cast.
		if (convertView == null || convertView.getTag() == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.item_portfolios, null);
			viewHolder = new PortfoliosViewHolder(this);
			viewHolder.container = (LinearLayout) convertView.findViewById(R.id.portfolio_container);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.nameText);
			viewHolder.countText = (TextView) convertView.findViewById(R.id.countText);
			viewHolder.navText = (TextView) convertView.findViewById(R.id.navText);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.typeIcon);
			viewHolder.rateText = (TextView) convertView.findViewById(R.id.rateText);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (PortfoliosViewHolder) convertView.getTag();
		}
		
		PortfoliosInfo portfoliosInfo = items.get(position);
		// The rate is scaled by 100 and passed through formatRate before parsing, so the sign
		// tests below see the formatted value: a tiny rate that formats to zero gets the gray
		// style.
		float portfoliosRate = Float.parseFloat(NumberFormatter.getInstance().formatRate(portfoliosInfo.totalrate * 100F));
		if(portfoliosRate > 0){
			viewHolder.container.setBackgroundResource(R.drawable.ic_portfolios_rate_bg_red);
			viewHolder.rateText.setTextColor(context.getResources().getColor(R.color.portfolios_red));
		}else if(portfoliosRate < 0){
			viewHolder.container.setBackgroundResource(R.drawable.ic_portfolios_rate_bg_blue);
			viewHolder.rateText.setTextColor(context.getResources().getColor(R.color.portfolios_blue));
		}else if(portfoliosRate == 0){
			viewHolder.container.setBackgroundResource(R.drawable.ic_portfolios_rate_bg);
			viewHolder.rateText.setTextColor(context.getResources().getColor(R.color.portfolios_gray));
		}
		// The float is concatenated directly, so 12.5 shows as "12.5%" and 5 as "5.0%".
		viewHolder.rateText.setText(portfoliosRate + "%");
		viewHolder.nameText.setText(portfoliosInfo.name);
		if (portfoliosInfo.type != null)
		{
			// Only "normal" and "standard" set an icon background; for any other or null type the
			// icon view is not written.
			if (portfoliosInfo.type.equals("normal"))
			{
				viewHolder.icon.setBackgroundResource(R.drawable.ic_bang_license_blue);
			}
			else if (portfoliosInfo.type.equals("standard"))
			{
				viewHolder.icon.setBackgroundResource(R.drawable.ic_bang_license_orange);
			}
		}
		// Locale.US fixes the decimal separator to '.', which Double.parseDouble needs. Example:
		// nav 1.234567 formats to "1.2346" and parses to 1.2346, while 1.5 becomes "1.5000" and
		// then prints as "1.5" because the double drops trailing zeros.
		DecimalFormat df = new DecimalFormat("0.0000", new DecimalFormatSymbols(Locale.US));
		double nav = Double.parseDouble(df.format(portfoliosInfo.nav));
		viewHolder.navText.setText(nav + "");
		// count is optional, and the follower text is cleared when it is absent.
		if (portfoliosInfo.count != null)
		{
			viewHolder.countText.setText(portfoliosInfo.count.chooses + "人关注");
		}
		else
		{
			viewHolder.countText.setText("");
		}
		return convertView;
	}
}

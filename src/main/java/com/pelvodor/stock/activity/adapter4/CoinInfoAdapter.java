/*
 * Backs a list of coin records: setCoins stores the list and asks the view to redraw, getCount
 * sizes the list from it, and getView fills one row per record with its explanation, date, time,
 * amount and a type label. Rows are inflated once and then reused through a CoinViewHolder kept in
 * the view's tag, so each getView call rewrites the fields it shows.
 */
package com.pelvodor.stock.activity.adapter4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.model.CoinDetails;
import com.pelvodor.stock.util.CommonUtil;

import java.util.List;

public class CoinInfoAdapter extends BaseAdapter
{
	private Context context;
	private List<CoinDetails.CoinInfo> coins;

	/**
	 * Shared by every row and rewritten on each getView call whose record has a type, so it
	 * carries no meaning from one call to the next.
	 */
	private String typeLabel;

	public CoinInfoAdapter(Context context)
	{
		this.context = context;
	}

	public CoinDetails.CoinInfo getCoin(int position)
	{
		return coins.get(position);
	}
	
	/**
	 * Takes the caller's list as is; until this runs, coins is null and getCount reports 0, so no
	 * row is requested.
	 */
	public void setCoins(List<CoinDetails.CoinInfo> coins)
	{
		this.coins = coins;
		notifyDataSetChanged();
	}
	@Override
	public int getCount()
	{
		return coins == null ? 0 : coins.size();
	}

	@Override
	public Object getItem(int position)
	{
		return getCoin(position);
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		CoinViewHolder viewHolder = null;
		// A new row is inflated only when no recycled view is offered; the holder stored in its
		// tag saves the findViewById lookups when the view is reused.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.item_coin_info, null);
			viewHolder = new CoinViewHolder(this);
			viewHolder.explainText = (TextView) convertView.findViewById(R.id.coinExplainText);
			viewHolder.dateText = (TextView) convertView.findViewById(R.id.dateText);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.timeText);
			viewHolder.numberText = (TextView) convertView.findViewById(R.id.numberText);
			viewHolder.typeText = (TextView) convertView.findViewById(R.id.typeText);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (CoinViewHolder) convertView.getTag();
		}

		CoinDetails.CoinInfo coin = coins.get(position);
		if (coin != null)
		{
			viewHolder.explainText.setText(coin.explain);
			// The same created timestamp is formatted twice, once as month-day and once as
			// hour:minute, for the two separate text views.
			String dateStr = CommonUtil.formatTimestamp("MM-dd", coin.created);
			String timeStr = CommonUtil.formatTimestamp("HH:mm", coin.created);
			viewHolder.dateText.setText(dateStr);
			viewHolder.timeText.setText(timeStr);
			viewHolder.numberText.setText(coin.number + "");
			
			if(coin.type != null){
				// Reset first, so a type outside the four known values shows an empty but visible
				// label instead of an earlier row's label.
				typeLabel = "";
				if(coin.type.equals("invite")){
					typeLabel = "邀请";
				}else if(coin.type.equals("reward")){
					typeLabel = "打赏";
				}else if(coin.type.equals("share")){
					typeLabel = "分享";
				}else if(coin.type.equals("task")){
					typeLabel = "任务";
				}
				viewHolder.typeText.setVisibility(View.VISIBLE);
				
		        // The 15-pixel left margin spaces the explanation from the visible type label; the
		        // else branch sets it back to zero because a recycled row may still carry the
		        // margin.
		        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);  
		        lp.setMargins(15, 0, 0, 0); 
		        viewHolder.explainText.setLayoutParams(lp);
				viewHolder.typeText.setText(typeLabel);
			}else{
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);  
		        lp.setMargins(0, 0, 0, 0); 
		        viewHolder.explainText.setLayoutParams(lp);
				viewHolder.typeText.setVisibility(View.GONE);
			}
		}
		
		return convertView;
	}
}

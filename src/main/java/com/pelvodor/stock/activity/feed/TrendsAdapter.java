/*
 * Shows a feed of Trends entries in a LoadMoreAdapter. getItemViewType maps each entry's type
 * string to a code from 1 to 7, using 7 for unknown types or a null item. getItemView switches on
 * that code, but all codes from 0 to 7 share the trend_list_item layout and the same binding.
 * bindTrend fills the author name, avatar, role badge and relative time. getItemView then adds the
 * highlighted content and shows the top divider on every row except the first.
 */
package com.pelvodor.stock.activity.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.LoadMoreAdapter;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.Trends;
import com.pelvodor.stock.model.eum.DynamicType;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DateUtil;
import com.pelvodor.stock.util.TextSpanHelper;
import com.pelvodor.stock.view.ClickableLinkMovement;
import com.pelvodor.stock.view.MyClickSpanTextview;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class TrendsAdapter extends LoadMoreAdapter<Trends> {
	private Context context;

	public TrendsAdapter(Context context, ArrayList<Trends> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		TrendsViewHolder holder = null;
		// getItemViewType only returns codes 1 to 7, and every code from 0 to 7 assigns the holder
		// in both switches, so holder is always set before binding.
		int type = getItemViewType(position);
		final Trends trends = items.get(position);

		if (convertView != null && convertView.getTag() != null) {
			switch (type) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				holder = (TrendsViewHolder) convertView.getTag();
				break;
			}
		} else {
			switch (type) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				holder = new TrendsViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(R.layout.trend_list_item, null);

				holder.header = (LinearLayout) convertView.findViewById(R.id.trends_header);
				holder.topDivider = (TextView) convertView.findViewById(R.id.trends_top_divider);

				holder.nameView = (TextView) convertView.findViewById(R.id.trends_name);
				holder.avatarView = (RoundedImageView) convertView.findViewById(R.id.avatar);
				holder.timeView = (TextView) convertView.findViewById(R.id.trends_time);
				holder.contentView = (MyClickSpanTextview) convertView.findViewById(R.id.trends_content);
				holder.roleView = (ImageView) convertView.findViewById(R.id.trends_role);
				convertView.setTag(holder);
				break;
			}
		}

		switch(type) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				bindTrend(holder.nameView, holder.avatarView, trends, holder.timeView, holder.roleView);
				trends.getTitle();
				String content = trends.getContent();
				// Null content shows as an empty string; otherwise highlightText adds spans, and
				// ClickableLinkMovement makes those spans respond to taps.
				holder.contentView.setText(content == null ? "" :
									TextSpanHelper.getInstance().highlightText(context, content, holder.contentView));
				holder.contentView.setMovementMethod(ClickableLinkMovement.getInstance());
				// The divider is set both ways because recycled rows keep their earlier
				// visibility; only position 0 hides it.
				if (position == 0) {
					holder.topDivider.setVisibility(View.GONE);
				}else {
					holder.topDivider.setVisibility(View.VISIBLE);
				}
				break;
		}
		return convertView;

	}

	/**
	 * Requires trends.getUser() to be non-null, since every field read goes through it. Six role
	 * strings map to badge drawables; any other role, including null, sets no image.
	 */
	public void bindTrend(TextView nameView, ImageView avatarView, Trends trends,
		 								TextView timeView, ImageView roleView) {
		nameView.setText(trends.getUser().name);
		if (trends.getUser().avatar != null) {
			// The avatar URL is API_URL plus the storage path of the avatar id, and
			// DiskCacheStrategy.ALL keeps it in Glide's disk cache. A load error shows
			// default_head.
			Glide.with(this.context)
					.load(Constants.API_URL
					+ CommonUtil.getStoragePath(trends.getUser().avatar.id))
					.diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
					.error(R.drawable.default_head).into(avatarView);
		} else {
			Glide.with(this.context).load(R.drawable.default_head).into(avatarView);
		}
		String role = trends.getUser().role;
		if ("bank".equals(role)) {
			roleView.setImageResource(R.drawable.bank);
		} else if ("broker".equals(role)) {
			roleView.setImageResource(R.drawable.broker);
		} else if ("future".equals(role)) {
			roleView.setImageResource(R.drawable.future);
		} else if ("person".equals(role)) {
			roleView.setImageResource(R.drawable.person);
		} else if ("private".equals(role)) {
			roleView.setImageResource(R.drawable.fund);
		} else if ("public".equals(role)) {
			roleView.setImageResource(R.drawable.invest);
		}
		timeView.setText(DateUtil.formatRelativeTime(trends.getCreated()));
	}

	@Override
	public int getItemViewType(int position) {
		// A null item falls through to code 7. For example, an entry whose type equals
		// DynamicType.STOCK_IN.value returns 4.
		Trends trends = getItem(position);
		if (trends != null) {
			String type = trends.type;
			if (DynamicType.PORTFOLIO_CREATE.value.equals(type)) {
				return 2;
			} else if (DynamicType.TREND.value.equals(type)) {
				return 7;
			} else if (DynamicType.TOPIC.value.equals(type)) {
				return 6;
			} else if (DynamicType.CHOOSE_STOCK.value.equals(type)) {
				return 1;
			} else if (DynamicType.PORTFOLIO_REALLOC.value.equals(type)) {
				return 3;
			} else if (DynamicType.STOCK_IN.value.equals(type)) {
				return 4;
			} else if (DynamicType.STOCK_OUT.value.equals(type)) {
				return 5;
			}
		}
		return 7;
	}

	@Override
	public int getViewTypeCount() {
		// The list framework requires every code from getItemViewType to be below this count, so
		// DynamicType.count must be at least 8.
		return DynamicType.count;
	}
}

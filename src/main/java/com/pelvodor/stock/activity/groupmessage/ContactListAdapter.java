/*
 * Renders conversation rows with a title, a summary, the update time, an unread badge and an
 * avatar. The members list supplies the text and the badge, and the parallel avatars list, read at
 * the same position, supplies each row's avatar id. The row's views are cached in a
 * ContactViewHolder that is stored as the row's tag.
 */
package com.pelvodor.stock.activity.groupmessage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.QueryContactInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class ContactListAdapter extends BaseAdapter{

	private Context context;
	private List<QueryContactInfo.getMembers> members;
	/**
	 * Read by position alongside members. A missing entry throws inside getView's try block and is
	 * only logged, and an entry with the text "null" selects the default icon.
	 */
	private List<String> avatars;

	private final FinalBitmap finalBitmap ;
	// 每项的类型
	private String[] types = {"notify", "topic", "remind", "single", "stock"};

	private final String notifyType = "notify";
	private final String topicType = "topic";
	private final String remindType = "remind";
	private final String singleType = "single";
	private final String stockType = "stock";
	
	public ContactListAdapter(Context context, List<QueryContactInfo.getMembers> members, List<String> avatars) {
		this.context = context;
		this.members = members;
		this.avatars = avatars;
		finalBitmap = ((MyApplication)context.getApplicationContext()).getFinalBitmap();
	}
	
	@Override
	public int getCount() {
		// A null members list gives an empty list instead of an exception.
		return members != null ? members.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QueryContactInfo.getMembers member = members.get(position);
		ContactViewHolder holder = null;
		
		if(convertView != null && convertView.getTag() != null){
			holder = (ContactViewHolder)convertView.getTag();
		}else {
			holder = new ContactViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_contact, null);
			holder.avatar = (RoundedImageView)convertView.findViewById(R.id.home_article_icon);
			holder.title = (TextView)convertView.findViewById(R.id.contacts_list_item_city);
			holder.summary = (TextView)convertView.findViewById(R.id.contacts_list_item_title);
			holder.badge = (TextView)convertView.findViewById(R.id.contacts_list_item_num);
			holder.time = (TextView)convertView.findViewById(R.id.contacts_list_item_time);
			convertView.setTag(holder);
		}
		
		switch (member.type) {

		case topicType:
			holder.avatar.setImageResource(R.drawable.icon_today_topic);
			holder.title.setText("今日话题");
			holder.summary.setText("央行双降，道指收跌1.3%");
			
			break;
		}
		
		holder.title.setText(member.title);
		holder.summary.setText(member.summary);
		// updated is shown with the pattern month-day hour:minute, for example 03-15 09:42.
		holder.time.setText(CommonUtil.formatTimestamp("MM-dd HH:mm", member.updated));
		String badge = member.badge;
		// A badge of "0" hides the counter. Any other value must be numeric, or parseInt throws
		// outside the try block. Values above 99 are capped, so "150" shows 99+ and "7" shows 7.
		if ("0".equals(badge)) {
			holder.badge.setVisibility(View.GONE);
		} else {
			if (Integer.parseInt(badge) > 99) {
				badge = "99+";
			}
			holder.badge.setVisibility(View.VISIBLE);
			holder.badge.setText(badge);
		}
		// Avatar loading sits in a try block, so a failure such as a missing avatars entry is
		// logged and the row is still returned.
		try {
			if (!avatars.get(position).equals("null")) {
				Glide.with(context).load(Constants.API_URL+CommonUtil.getStoragePath(avatars.get(position)))
					.diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().error(R.drawable.icon_contact_default)
					.into(holder.avatar);
			} else {
				// The default drawable goes through Glide instead of being set directly, so Glide
				// replaces any request still pending on this recycled view.
				Glide.with(context).load(Integer.valueOf(R.drawable.icon_contact_default))
					.diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().error(R.drawable.icon_contact_default)
					.into(holder.avatar);
			}
		} catch (Exception e) {
			DebugLog.logVerbose("======e", e+"");
		}
		return convertView;
	}

}

/*
 * Shows user search results with name, company and avatar. The list arrives after construction
 * through setUsers, and the type string given to the constructor decides the row action. For
 * "message", each row gets an add-contact icon whose MessageSearchClickListener calls createTalk,
 * which posts the user id to /dialog and lets MessageTalkCallback mark the icon as added. For
 * "comment", the action icon is hidden. createTalk opens LoginActivity when no user is cached.
 */
package com.pelvodor.stock.activity.groupmessage;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.my.LoginActivity;
import com.pelvodor.stock.callback.ServiceClient;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.MsgSearchInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.loopj.android.http.RequestParams;

import java.util.List;

public class MessageSearchAdapter extends BaseAdapter {

	Context context;

	/**
	 * Null until setUsers is called; getCount reports 0 in that state, so the list starts empty.
	 */
	private List<MsgSearchInfo.getUsers> users;

	private String type;

	public MessageSearchAdapter(Context context, String type) {
		this.context = context;
		this.type = type;
	}

	/**
	 * Posts the talker id to /dialog and hands the row's icon to MessageTalkCallback, which
	 * changes the icon on success.
	 */
	public void createTalk(final ImageView view, int userId) {
		if (MyApplication.cachedUserInfo != null) {

			RequestParams paramsQuery = new RequestParams();
			paramsQuery.put("talker", userId);

			if (null != MyApplication.cachedUserInfo) {
				ServiceClient clientQuery = new ServiceClient(this.context);
    			clientQuery.post("/dialog", paramsQuery, new MessageTalkCallback(this, view));
			}
		} else {
			context.startActivity(new Intent(context, LoginActivity.class));
		}
	}

	/**
	 * Replaces the list and notifies the view, so getCount and getView are called again for the
	 * new rows.
	 */
	public void setUsers(List<MsgSearchInfo.getUsers> users) {
		this.users = users;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return users == null ? 0 : users.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		MessageSearchViewHolder holder = null;

		// A null convertView inflates a new row and stores its holder in the tag; otherwise the
		// holder stored here earlier is reused.
		if (convertView == null) {
			holder = new MessageSearchViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.item_message_search, null);
			holder.nameView = (TextView)convertView.findViewById(R.id.mess_serach_name_view);
			holder.companyView = (TextView)convertView.findViewById(R.id.mess_serach_company_view);
			holder.avatarView = (ImageView)convertView.findViewById(R.id.message_search_avatar);
			holder.actionView = (ImageView)convertView.findViewById(R.id.indicator_img);
			convertView.setTag(holder);
		} else {
			holder = (MessageSearchViewHolder) convertView.getTag();
		}

		final MsgSearchInfo.getUsers user = users.get(position);
		holder.nameView.setText(user.name);
		holder.companyView.setText(user.company);
		try {
			// A user without an avatar skips loading and the recycled row's image is cleared.
			// Load errors are swallowed.
			if (user.avatar != null) {
				Glide.with(context)
						.load(Constants.API_URL
								+ CommonUtil.getStoragePath(user.avatar.id))
						.centerCrop().into(holder.avatarView);
			} else {
				Glide.clear(holder.avatarView);
			}
		} catch (Exception e) {
		}
		// ******************搜索搜索结果，显示给用户的样子以及发送点击事件********
		holder.actionView.setClickable(true);
		// Any type other than these two leaves the action icon as the layout or the recycled row
		// had it.
		if ("message".equals(type)) {

			holder.actionView.setImageResource(R.drawable.icon_contact_add);
			
			holder.actionView.setOnClickListener(new MessageSearchClickListener(this, holder, user));

		} else if ("comment".equals(type)) {
			holder.actionView.setVisibility(View.GONE);
		}

		return convertView;
	}

}

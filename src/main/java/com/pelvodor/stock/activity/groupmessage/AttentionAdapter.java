/*
 * Lists followed users as rows showing name, company and avatar, each with an add-contact icon.
 * getView fills a recycled or newly inflated row through an AttentionViewHolder and attaches an
 * AttentionClickListener. A click on that icon calls createTalk, which posts the user id to
 * /dialog through ServiceClient and hands the icon to AttentionTalkCallback, which swaps the icon
 * on success. When no logged-in user is cached, createTalk opens LoginActivity instead of sending
 * anything.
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
import com.pelvodor.stock.model.MyAttentionInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

public class AttentionAdapter extends BaseAdapter {

	Context context;

	/**
	 * Backing rows for the list; getCount reads its size directly, so this list must not be null.
	 */
	private ArrayList<MyAttentionInfo.getItems> items;

	public AttentionAdapter(Context context, ArrayList<MyAttentionInfo.getItems> items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * The clicked row's ImageView is carried into the callback, so only that row's icon changes
	 * once the server answers.
	 */
	public void createTalk(final ImageView view, int userId) {
		if (MyApplication.cachedUserInfo != null) {

			RequestParams paramsQuery = new RequestParams();
			paramsQuery.put("talker", userId);

			if (null != MyApplication.cachedUserInfo) {
				ServiceClient clientQuery = new ServiceClient(this.context);
    			clientQuery.post("/dialog", paramsQuery, new AttentionTalkCallback(this, view));
			}
		} else {
			context.startActivity(new Intent(context, LoginActivity.class));
		}
	}

	@Override
	public int getCount() {
		return items.size();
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
		AttentionViewHolder holder = null;

		// A view without a tag is treated as fresh and re-inflated, so every row this method
		// returns carries its holder in the tag.
		if (convertView != null && convertView.getTag() != null) {
			holder = (AttentionViewHolder) convertView.getTag();
		} else {
			holder = new AttentionViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.item_attention, null);
			holder.nameView = (TextView)convertView.findViewById(R.id.mess_attention_name_view);
			holder.companyView = (TextView)convertView.findViewById(R.id.mess_attention_company_view);
			holder.actionView = (ImageView)convertView.findViewById(R.id.mess_attention_action);
			holder.avatarView = (ImageView)convertView.findViewById(R.id.discover_stocks_item_icon);
			convertView.setTag(holder);
		}

		final MyAttentionInfo.getItems item = this.items.get(position);

		holder.nameView.setText(item.follow.name);
		holder.companyView.setText(item.follow.company);
		
		// The avatar URL is the API base followed by the storage path that CommonUtil derives from
		// avatar_id.
		Glide.with(this.context).load(Constants.API_URL+CommonUtil.getStoragePath(item.follow.avatar_id)).centerCrop().into(holder.avatarView);
		
		// The icon is reset to the add state on every bind, because a recycled row may still show
		// the added icon from an earlier click on another user.
		holder.actionView.setImageResource(R.drawable.icon_contact_add);
		holder.actionView.setOnClickListener(new AttentionClickListener(this, item, holder));
		return convertView;
	}

}

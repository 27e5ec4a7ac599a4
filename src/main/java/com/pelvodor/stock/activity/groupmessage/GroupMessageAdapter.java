/*
 * Shows group messages as rows of title, summary and creation time, taken from each message's body
 * and created fields. getView inflates item_group_message, collects its three TextViews into a
 * GroupMessageViewHolder and fills them from the message at the given position.
 */
package com.pelvodor.stock.activity.groupmessage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.model.GroupMessageInfo;
import com.pelvodor.stock.util.CommonUtil;

import java.util.List;

public class GroupMessageAdapter extends BaseAdapter{

	private Context context;
	
	private List<GroupMessageInfo.getMessages> messages;
	
	public GroupMessageAdapter(Context context, List<GroupMessageInfo.getMessages> messages) {
		this.context = context;
		this.messages = messages;
	}
	
	@Override
	public int getCount() {
		// The messages list must not be null, since its size is read directly.
		return messages.size();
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
		GroupMessageViewHolder holder = null;
		
		if(convertView != null && convertView.getTag() != null){
		}else {
			holder = new GroupMessageViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_group_message, null);
			holder.titleView = (TextView)convertView.findViewById(R.id.group_message_title_txt);
			holder.summaryView = (TextView)convertView.findViewById(R.id.group_message_summary_txt);
			holder.timeView = (TextView)convertView.findViewById(R.id.group_message_time_txt);
		}
		
		final GroupMessageInfo.getMessages message = messages.get(position);
		
		holder.titleView.setText(message.body.title);
		holder.summaryView.setText(message.body.summary);
		// created is shown as month-day hour:minute, for example 11-02 14:05.
		holder.timeView.setText(CommonUtil.formatTimestamp("MM-dd HH:mm", message.created));
		
		return convertView;
	}

}

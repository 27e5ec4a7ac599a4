/*
 * Renders group news messages as list rows that show a title, summary and date. It picks one of
 * two layouts for each message: a card with a cover image when the message body has a cover, or a
 * gray row with a plain title otherwise. Views are found in group_message_adapter_item and stored
 * in a GroupMessageViewHolder2, then filled from the shared messages list.
 */
package com.pelvodor.stock.activity.groupmessage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvodor.stock.R;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.GroupMessageInfo;
import com.pelvodor.stock.util.CommonUtil;

import java.util.List;

public class GroupMessageAdapter2 extends BaseAdapter {

	private Context context;
	private List<GroupMessageInfo.getMessages> messages;

	public GroupMessageAdapter2(Context context,
								List<GroupMessageInfo.getMessages> messages) {
		this.context = context;
		this.messages = messages;
	}

	@Override
	public int getCount() {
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
		GroupMessageViewHolder2 viewHolder = null;
		if (convertView == null || convertView.getTag() == null) {
			viewHolder = new GroupMessageViewHolder2(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.group_message_adapter_item, null);
			viewHolder.headerView = ((TextView) convertView
					.findViewById(R.id.headeView));
			viewHolder.summaryView = ((TextView) convertView
					.findViewById(R.id.summaryView));
			viewHolder.titleView = ((TextView) convertView
					.findViewById(R.id.titleView));
			viewHolder.timeView = ((TextView) convertView
					.findViewById(R.id.timeView));
			viewHolder.plainTitleView = ((TextView) convertView
					.findViewById(R.id.plainTitleView));
			viewHolder.coverContainer = ((RelativeLayout) convertView
					.findViewById(R.id.coverContainer));
			viewHolder.coverImage = ((ImageView) convertView
					.findViewById(R.id.coverImage));
			viewHolder.rootLayout = (LinearLayout) convertView.findViewById(R.id.rootLayout );
		}
		GroupMessageInfo.getMessages news = this.messages.get(position);
		viewHolder.titleView.setText(news.body.title);
		viewHolder.summaryView.setText(news.body.summary);
		// Dates show year, month and day only, unlike the time format of the chat rows.
		viewHolder.timeView.setText(CommonUtil.formatTimestamp("yyyy-MM-dd", news.created));

		// Any exception while choosing or loading the cover layout is swallowed, leaving the row
		// with the title, summary and date already set.
		try {
			// With a cover, the row gets the bordered background and loads the cover from the API
			// base plus the storage path of the cover id. The plain title is hidden so the title
			// appears only once.
			if(news.body.cover!=null)
			{
				viewHolder.rootLayout.setBackgroundResource(R.drawable.message_bg_shape);
				String path = Constants.API_URL+ CommonUtil.getStoragePath(news.body.cover.id);
					Glide.with(context).load(path).centerCrop().
							into(viewHolder.coverImage);
				viewHolder.plainTitleView.setVisibility(View.GONE);
				viewHolder.coverContainer.setVisibility(View.VISIBLE);
			}else{
				// Without a cover, the row gets the gray background, the cover area is hidden, and
				// the title is repeated in the plain title view.
				viewHolder.rootLayout.setBackgroundResource(R.color.background_gray);
				viewHolder.coverContainer.setVisibility(View.GONE);
				viewHolder.plainTitleView.setVisibility(View.VISIBLE);
				viewHolder.plainTitleView.setText(news.body.title);
			}
		} catch (Exception e) {
		}
		return convertView;
	}
}

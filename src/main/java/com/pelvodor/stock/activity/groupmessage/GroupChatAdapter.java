/*
 * Backs a chat list in which each message row shows its time and either a left or a right bubble,
 * each with an avatar loaded through Glide. Messages whose user_id matches
 * MyApplication.cachedUserInfo.id go on the right and all others go on the left. A row is inflated
 * from chat_item once and its views are cached in a GroupChatViewHolder tag. Avatar taps go to two
 * listener classes, which read context and messages from this adapter to open the sender's
 * profile. The constructor also builds a tips popup and fetches the application's FinalBitmap.
 */
package com.pelvodor.stock.activity.groupmessage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.GroupMessageInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 聊天列表的adapter
 * 
 */
public class GroupChatAdapter extends BaseAdapter {

	private PopupWindow popupWindow;
	private TextView popupTitleView, popupContentView;
	protected long animationDuration = 150;
	private LayoutInflater inflater;
	private String currentUserId;
	/**
	 * Set to 0 or 1 by getView to record which side the most recently bound row used.
	 */
	public int currentSide;
	Context context;
	/**
	 * Shared with the profile click listeners, which index into it by row position.
	 */
	List<GroupMessageInfo.getMessages> messages;
	private final FinalBitmap finalBitmap;

	public GroupChatAdapter(Context context,List<GroupMessageInfo.getMessages> messages,String currentUserId) {
		this.context = context;
		this.messages = messages;
		this.currentUserId = currentUserId;
		inflater = LayoutInflater.from(context);
		initPopup();
		finalBitmap = ((MyApplication) context.getApplicationContext()).getFinalBitmap();
	}

	@Override
	public boolean isEnabled(int position) {
		// No row is selectable as a whole; taps are handled only by the avatar listeners set in
		// getView.
		return false;
	}

	/**
	 * 初始化聊天写作弹出框
	 */
	private void initPopup() {
		// The popup content is inflated with no parent, and its title and content text views are
		// kept in fields.
		View popupView = inflater.inflate(R.layout.chat_tips_popup, null);

		popupTitleView = (TextView) popupView.findViewById(R.id.titleTextView);
		popupContentView = (TextView) popupView
				.findViewById(R.id.contentTextView);
		popupWindow = new PopupWindow(popupView,ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The transparent background means the popup draws no frame of its own.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	@Override
	public boolean areAllItemsEnabled() {
		// Kept consistent with isEnabled, which disables every row.
		return false;
	}

	@Override
	public int getCount() {
		// The count tracks the list passed to the constructor directly, because no copy of it is
		// taken.
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Each position doubles as its id, so ids shift when messages are inserted before a row.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GroupChatViewHolder viewHolder = null;
		if (convertView == null || convertView.getTag() == null) {
			viewHolder = new GroupChatViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.chat_item, null);
			viewHolder.leftContainer = (ViewGroup) convertView.findViewById(R.id.left_container);
			viewHolder.rightContainer = (ViewGroup) convertView.findViewById(R.id.right_container);
			viewHolder.leftText = (TextView) convertView.findViewById(R.id.text_left);
			viewHolder.rightText = (TextView) convertView.findViewById(R.id.text_right);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.time_meassage);
			viewHolder.rightAvatar = (ImageView) convertView.findViewById(R.id.usericon_right);
			viewHolder.leftAvatar = (ImageView) convertView.findViewById(R.id.usericon_left);
			convertView.setTag(viewHolder);
		} else
			viewHolder = (GroupChatViewHolder) convertView.getTag();

			viewHolder.timeText.setText(CommonUtil.formatTimestamp("MM-dd HH:mm",messages.get(position).created));
				// A message whose user_id differs from the cached user's id goes in the left
				// container; an equal id goes in the right one, and the other container is hidden.
				if (!messages.get(position).user_id.equals(MyApplication.cachedUserInfo.id)){
					viewHolder.rightContainer.setVisibility(View.GONE);
					viewHolder.leftContainer.setVisibility(View.VISIBLE);
					// Two leading spaces pad the bubble text.
					viewHolder.leftText.setText("  " + messages.get(position).body.content);
					currentSide = 0;
					// Any exception while building the avatar path or starting the load, such as a
					// missing icon, is logged verbosely, and the row is still returned.
					try {
						String path = Constants.API_URL + CommonUtil.getStoragePath(messages.get(position).icon.id);
						Glide.with(context).load(path).centerCrop()
								.error(R.drawable.ic_group_avatar).into(viewHolder.leftAvatar)
						;
					} catch (Exception e) {
						DebugLog.logVerbose("======e",e+"");
					}

				}else{
					viewHolder.rightContainer.setVisibility(View.VISIBLE);
					viewHolder.leftContainer.setVisibility(View.GONE);
					viewHolder.rightText.setText("  "+messages.get(position).body.content);
					try {
						String path = Constants.API_URL + CommonUtil.getStoragePath(messages.get(position).icon.id);
						Glide.with(context).load(path).centerCrop().
								into(viewHolder.rightAvatar)
						;
					} catch (Exception e) {
						DebugLog.logVerbose("======e",e+"");
					}

					currentSide = 1;
				}
			
			
			// Both listeners are attached on every bind with the current position, so a recycled
			// row opens the profile for the message it now shows. Only the avatar on the visible
			// side can be tapped.
			viewHolder.rightAvatar.setOnClickListener(new UserProfileClickListener(this,position));
			viewHolder.leftAvatar.setOnClickListener(new OtherUserProfileClickListener(this,position));
			return convertView;
		}
	}

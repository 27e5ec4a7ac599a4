/*
 * Lists institutions and users with an avatar, name, company, role icon and follow button. getView
 * records each row's follow state in followStates from the user's faned count and attaches a
 * FollowClickListener that reads that state. The listener calls the static follow or unfollow,
 * which post the user id to /fan/follow or /fan/cancel through ApiClient. FollowCallback and
 * UnfollowCallback then set the button background to match the server's answer. Requests are sent
 * only while a cached logged-in user exists.
 */
package com.pelvodor.stock.activity.groupmessage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.HotOrganInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;
import com.loopj.android.http.RequestParams;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class HotOrganAdapter extends BaseAdapter{

	Context context;
	
	private List<HotOrganInfo.getUsers> users;
	
	private final FinalBitmap finalBitmap;
	
	/**
	 * Indexed by row position, where true means the user is not yet followed. It grows as rows are
	 * bound and is read by FollowClickListener's constructor.
	 */
	List<Boolean> followStates = new ArrayList<>();
	
	private long faned = 0L;
	
	private boolean isNotFollowing = false;
	
	public HotOrganAdapter(Context context, List<HotOrganInfo.getUsers> users){
		
		this.context = context;
		this.users = users;
		finalBitmap = ((MyApplication)context.getApplicationContext()).getFinalBitmap();
		
	}
	
	/**
	 * Static, so the listener can call it with only a user id, a context and the button. With no
	 * cached user, nothing is sent and no callback runs.
	 */
	public static void follow(int userId, final Context context, final ImageView view) {
		if (MyApplication.cachedUserInfo != null) {

			RequestParams paramsQuery = new RequestParams();
			paramsQuery.put("user_id", userId);
			
			ApiClient clientQuery = new ApiClient(context);
			clientQuery.post("/fan/follow", paramsQuery, new FollowCallback(context, view));
		}
	}
	
	public static void unfollow(int userId, final Context context, final ImageView view) {
		if (MyApplication.cachedUserInfo != null) {

			RequestParams paramsQuery = new RequestParams();
			paramsQuery.put("user_id", userId);
			
			ApiClient clientQuery = new ApiClient(context);
			clientQuery.post("/fan/cancel", paramsQuery, new UnfollowCallback(context, view));
		}
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HotOrganViewHolder holder = null;
		
		// Only a null convertView inflates a new row; a recycled view is expected to carry the
		// HotOrganViewHolder set by an earlier call.
		if(convertView == null){
			holder = new HotOrganViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_hot_organ, null);
			holder.avatar = (RoundedImageView)convertView.findViewById(R.id.hot_organ_avatar_img);
			holder.nameView = (TextView)convertView.findViewById(R.id.hot_organ_name);
			holder.companyView = (TextView)convertView.findViewById(R.id.hot_organ_company);
			holder.followButton = (ImageView)convertView.findViewById(R.id.public_organ_follow_bt);
			holder.roleIcon = (ImageView)convertView.findViewById(R.id.editor_role_icon);
			convertView.setTag(holder);
		} else {
			holder = (HotOrganViewHolder) convertView.getTag();
		}
		
		final HotOrganInfo.getUsers user = users.get(position);
		holder.nameView.setText(user.name);
		holder.companyView.setText(user.company);
		// Avatar loading is wrapped so that a failure, for example a user with no avatar object,
		// is logged and the row still renders.
		try {
			Glide.with(context).load(Constants.API_URL+CommonUtil.getStoragePath(user.avatar.id))
			.centerCrop().into(holder.avatar);
		} catch (Exception e) {
			DebugLog.logVerbose("======e", e+"");
		}
		
		// The roles bank, broker, future, person, private and public each pick an icon; any other
		// role leaves the icon unchanged.
		if ("bank".equals(user.role)) {
			holder.roleIcon.setImageResource(R.drawable.icon_role_bank);
		} else if ("broker".equals(user.role)) {
			holder.roleIcon.setImageResource(R.drawable.icon_role_broker);
		} else if ("future".equals(user.role)) {
			holder.roleIcon.setImageResource(R.drawable.icon_role_future);
		} else if ("person".equals(user.role)) {
			holder.roleIcon.setImageResource(R.drawable.icon_role_person);
		} else if ("private".equals(user.role)) {
			holder.roleIcon.setImageResource(R.drawable.icon_role_private);
		} else if ("public".equals(user.role)) {
			holder.roleIcon.setImageResource(R.drawable.icon_role_public);
		}
		
		// A faned value of 0 means not followed, so the button gets the add background and the
		// stored state is true. Any other value, such as 1, gives the done background and stores
		// false.
		faned = user.faned;
		// The backgrounds match the ones UnfollowCallback and FollowCallback set on success.
		if (0L == faned) {
			isNotFollowing = true;
			setFollowState(position, isNotFollowing);
			holder.followButton.setBackgroundResource(R.drawable.btn_follow_add);
		}else {
			isNotFollowing = false;
			setFollowState(position, isNotFollowing);
			holder.followButton.setBackgroundResource(R.drawable.btn_follow_done);
		}
		
		holder.followButton.setOnClickListener(new FollowClickListener(this, position, user, holder));
		
		return convertView;
	}

	/**
	 * Pads the list with state until position is a valid index, then sets that index. For example,
	 * binding position 3 on an empty list adds four entries, all equal to state.
	 */
	private void setFollowState(int position, boolean state) {
		while (followStates.size() <= position) {
			followStates.add(state);
		}
		followStates.set(position, state);
	}

	@Override
	public int getCount() {
		// users must not be null, since its size is read directly.
		return users.size();
	}


	@Override
	public Object getItem(int position) {
		return null;
	}


	@Override
	public long getItemId(int position) {
		return 0;
	}

}

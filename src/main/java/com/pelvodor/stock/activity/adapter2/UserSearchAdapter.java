/*
 * Lists users found by a search with their name, company and avatar. In message mode each row also
 * has an icon that opens a dialog with the user. mode is fixed at construction. "message" shows
 * the icon and attaches a UserMessageClickListener, which calls createTalk, and the
 * CreateTalkCallback for that request then marks the icon and shows a toast. Any other mode leaves
 * the icon hidden.
 */
package com.pelvodor.stock.activity.adapter2;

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
import com.pelvodor.stock.callback.ServiceClient;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.AllSearchInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

public class UserSearchAdapter extends BaseAdapter {

    Context context;
    /**
     * May be null, in which case getCount reports zero rows.
     */
    private ArrayList<AllSearchInfo.getUsers> users;
    private String mode;

    public UserSearchAdapter(Context context, ArrayList<AllSearchInfo.getUsers> users, String mode) {
        this.context = context;
        this.users = users;
        this.mode = mode;
    }

    /**
     * The parameters are built before the login check, but the request is sent only when a user is
     * cached, so with no user the click does nothing.
     */
    public void createTalk(final ImageView actionIcon, int id) {
        RequestParams p = new RequestParams();
        p.put("talker", id);
        if (MyApplication.cachedUserInfo != null)
            new ServiceClient(context).post("/dialog", p, new CreateTalkCallback(this, actionIcon));
    }

    @Override
    public int getCount() {
        if (users == null)
            return 0;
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        UserViewHolder holder = null;
        // Only a null convertView causes inflation, so any reused view must carry a UserViewHolder
        // tag.
        if (convertView == null) {
            holder = new UserViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_user, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.txt_title);
            holder.companyText = (TextView) convertView.findViewById(R.id.txt_subtitle);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);
            holder.actionIcon = (ImageView) convertView.findViewById(R.id.img_icon);
            convertView.setTag(holder);
        } else {
            holder = (UserViewHolder) convertView.getTag();
        }
        AllSearchInfo.getUsers user = users.get(position);
        holder.nameText.setText(user.name);
        holder.companyText.setText(user.company);
        // Avatar loading errors are swallowed so that binding the row continues. A row without an
        // avatar has its image cleared.
        try {
            // The avatar URL is Constants.API_URL followed by the storage path that CommonUtil
            // builds from the avatar's id.
            if (user.avatar != null)
                Glide.with(context).load(Constants.API_URL + CommonUtil.getStoragePath(String.valueOf(user.avatar.id))).centerCrop().into(holder.avatarView);
            else
                Glide.clear(holder.avatarView);
        } catch (Exception e) {
        }

        // The icon starts hidden, so every mode other than "message" leaves it hidden.
        // setClickable keeps it tappable once it is shown.
        holder.actionIcon.setVisibility(View.GONE);
        holder.actionIcon.setClickable(true);

            if ("message".equals(mode)) {
                holder.actionIcon.setImageResource(R.drawable.add_origin);
                holder.actionIcon.setVisibility(View.VISIBLE);

                holder.actionIcon.setOnClickListener(new UserMessageClickListener(this, holder, user));

            } else if ("comment".equals(mode)) {
                holder.actionIcon.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

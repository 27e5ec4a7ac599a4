/*
 * Binds the list of followed users into rows. getItemView reuses or inflates an item_my_attention
 * row, caches its views in an AttentionHolder stored as the row tag, then fills name, company and
 * avatar from the item's follow record. The avatar URL is Constants.API_URL joined to the storage
 * path that CommonUtil.getStoragePath derives from avatar_id, and Glide loads it center-cropped.
 * The items list comes in through the constructor and is held in the inherited items field.
 * invalidateData lets the owner signal that the shown data is no longer valid.
 */
package com.pelvodor.stock.activity.adapter4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.LoadMoreAdapter;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.MyAttentionInfo;
import com.pelvodor.stock.util.CommonUtil;

import java.util.ArrayList;

public class AttentionAdapter extends LoadMoreAdapter<MyAttentionInfo.getItems> {

    private Context context;

    public AttentionAdapter(Context context, ArrayList<MyAttentionInfo.getItems> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public View getItemView(final int position, View view, ViewGroup parent) {
        AttentionHolder holder;
        // A recycled view without a holder tag is inflated afresh, so only rows built here are
        // reused through their tag.
        if(view == null || view.getTag() == null){
            holder = new AttentionHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.item_my_attention,null);
            holder.nameView = (TextView) view.findViewById(R.id.tv_attention_name);
            holder.companyView = (TextView) view.findViewById(R.id.tv_company);
            holder.avatarView = (ImageView) view.findViewById(R.id.iv_user_logo);

            view.setTag(holder);
        }else{
            holder = ((AttentionHolder) view.getTag());
        }
        MyAttentionInfo.getItems attention = items.get(position);

        // An item with no follow record clears the row, so a recycled row shows no previous user.
        if(attention.follow != null){
            holder.nameView.setText(attention.follow.name);
            holder.companyView.setText(attention.follow.company);
            Glide.with(context)
                    .load(Constants.API_URL + CommonUtil.getStoragePath(attention.follow.avatar_id))
                    .centerCrop()
                    .into(holder.avatarView);
        }else{
            holder.nameView.setText("");
            holder.companyView.setText("");
            Glide.with(context)
                    .load((String) null)
                    .into(holder.avatarView);
        }
        return view;
    }


    /**
     * Calls notifyDataSetInvalidated, which tells attached views the data is no longer valid,
     * unlike a plain content change.
     */
    public void invalidateData(){
        notifyDataSetInvalidated();
    }
}

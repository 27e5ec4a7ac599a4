/*
 * Renders ranking rows of users for a LoadMoreAdapter list. Each row shows the name, the total
 * return rate as a colored percent, the company, a trophy for the top three positions and an
 * avatar loaded with Glide. Holders are cached in each row's tag.
 */
package com.pelvodor.stock.activity.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.LoadMoreAdapter;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.User;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.NumberFormatter;
import com.pelvodor.stock.util.StockColors;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter extends LoadMoreAdapter<User> {
    private Context context;


    public UserListAdapter(Context context, List<User> items) {
        this.context = context;
        // The list must be an ArrayList at runtime, or this cast throws ClassCastException.
        this.items = (ArrayList) items;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        UserViewHolder2 holder = null;
        User data = getItem(position);
        // A recycled view without a holder tag is inflated anew instead of being cast.
        if (convertView != null && convertView.getTag() != null) {
            holder = (UserViewHolder2) convertView.getTag();
        } else {
            holder = new UserViewHolder2(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ranking, null);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.trombinoscope_ranking);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.returnRateView = (TextView) convertView.findViewById(R.id.price);
            holder.rankIcon = (ImageView) convertView.findViewById(R.id.rank_icon);
            holder.companyView = (TextView) convertView.findViewById(R.id.company);
            convertView.setTag(holder);
        }

        holder.nameView.setText(data.getName());
        // The rate is a fraction scaled to percent, so 0.1234 becomes 12.34; it then passes
        // through the formatter's decimal text and is parsed back to a double for StockColors.
        float rate = data.getVaccount().getTotalreturnrate() * 100;


        double totalreturnrate = Double.parseDouble(NumberFormatter.getInstance().formatDecimal(rate));


        StockColors.setChangeText(context, totalreturnrate, holder.returnRateView);

        // A null company clears the field so a recycled row does not show another user's company.
        if(data.getCompany() != null) {
            holder.companyView.setText(data.getCompany());
        } else {
            holder.companyView.setText("");
        }


        // Only positions 0, 1 and 2 get trophy images; all others hide the icon with INVISIBLE,
        // which clears what a recycled row showed and keeps its space.
        if(position==0){
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankIcon.setImageResource(R.drawable.jiangbei_top_one);
        }else if(position ==1){
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankIcon.setImageResource(R.drawable.jiangbei_top_two);
        }else if(position ==2){
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankIcon.setImageResource(R.drawable.jiangbei_top_three);
        }else {
           holder.rankIcon.setVisibility(View.INVISIBLE);
        }

        // The avatar loads when present, else the default portrait is shown. The path comes from
        // CommonUtil.getStoragePath for the avatar id.
        if (data.getAvatar() != null) {
            // Disk caching uses DiskCacheStrategy.ALL, and a failed load shows the default
            // portrait instead.
            Glide.with(context)
                    .load(Constants.API_URL + CommonUtil.getStoragePath(data.getAvatar().getId()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter()
                    .error(R.drawable.portrait_default)
                    .into(holder.avatarView);
        } else {
            Glide.with(context)
                    .load(R.drawable.portrait_default)
                    .into(holder.avatarView);
        }

        return convertView;
    }

}

/*
 * Shows a list of users with their name, company, total return rate, a role icon and an avatar.
 * getView reuses row views through IncomeUserViewHolder tags. It hides the divider above the first
 * row and the one below the last row, so dividers appear only between rows. The avatar is loaded
 * through Glide, with a fallback that clears the image if building the request throws. The
 * caller's users list is read directly on every bind.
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
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.IncomeInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.NumberFormatter;
import com.pelvodor.stock.util.StockColors;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class IncomeUserAdapter extends BaseAdapter {
    private Context context;
    /**
     * Must be non-null, because getCount calls size() without a check.
     */
    private List<IncomeInfo.getUsers> users;
    private FinalBitmap imageLoader = null;

    public IncomeUserAdapter(Context context, List<IncomeInfo.getUsers> users) {
        this.context = context;
        this.users = users;
        // The cast requires the application object to be a MyApplication.
        this.imageLoader = ((MyApplication) context
                .getApplicationContext()).getFinalBitmap();
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final IncomeUserViewHolder holder;
        // A recycled view with no tag is handled like a missing view and gets a freshly inflated
        // row.
        if (convertView == null || convertView.getTag() == null) {
            holder = new IncomeUserViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.income_user_cell, null);
            holder.avatarView = (RoundedImageView) convertView.findViewById(R.id.income_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.income_user_name);
            holder.companyView = (TextView) convertView.findViewById(R.id.income_user_company);
            holder.rateView = (TextView) convertView.findViewById(R.id.income_rate);
            holder.roleIcon = (ImageView) convertView.findViewById(R.id.identity_image);
            holder.topDivider = (TextView) convertView.findViewById(R.id.top_devider);
            holder.bottomDivider = (TextView) convertView.findViewById(R.id.bottom_devider);
            convertView.setTag(holder);
        } else {
            holder = (IncomeUserViewHolder) convertView.getTag();
        }
        IncomeInfo.getUsers user = users.get(position);
        // With three users, row 0 hides its top divider, row 2 hides its bottom divider, and row 1
        // shows both. A single-row list hides both.
        if (position == 0) {
            holder.topDivider.setVisibility(View.GONE);
        } else {
            holder.topDivider.setVisibility(View.VISIBLE);
        }
        if (position == users.size() - 1) {
            holder.bottomDivider.setVisibility(View.GONE);
        } else {
            holder.bottomDivider.setVisibility(View.VISIBLE);
        }
        holder.nameView.setText(user.name);
        holder.companyView.setText(user.company);
        holder.rateView.setText(user.company);
        // The fraction is scaled to a percent, formatted by NumberFormatter and parsed back, so
        // StockColors receives the formatted value. For example, 0.05 becomes 5.0 before
        // formatting. Text that is not a plain number makes parseDouble throw.
        double rate = Double.parseDouble(NumberFormatter.getInstance().format(user.vaccount.totalreturnrate * 100));
        StockColors.setChangeText(context, rate, holder.rateView);
        // A role outside these six leaves roleIcon with whatever image it already had, which on a
        // recycled row is the previous user's icon.
        if ("bank".equals(user.role) == true) {
            holder.roleIcon.setImageResource(R.mipmap.bank);
        } else if ("broker".equals(user.role) == true) {
            holder.roleIcon.setImageResource(R.mipmap.firm);
        } else if ("future".equals(user.role) == true) {
            holder.roleIcon.setImageResource(R.mipmap.futures);
        } else if ("person".equals(user.role) == true) {
            holder.roleIcon.setImageResource(R.mipmap.personal);
        } else if ("private".equals(user.role) == true) {
            holder.roleIcon.setImageResource(R.mipmap.private_identity);
        } else if ("public".equals(user.role) == true) {
            holder.roleIcon.setImageResource(R.mipmap.public_identity);
        }

        // Any exception from the avatar load, such as a null avatar, is swallowed and the row
        // shows no avatar.
        try {
            // The URL is API_URL followed by the storage path for the avatar id.
            Glide.with(context)
                    .load(Constants.API_URL + CommonUtil.getStoragePath(user.avatar.id))
                    .centerCrop()
                    .into(holder.avatarView);
        } catch (Exception e) {
            // A null model makes Glide clear the target, so a recycled row does not keep the
            // previous user's avatar.
            Glide.with(context).load((String) null).into(holder.avatarView);
        }

        return convertView;
    }
}

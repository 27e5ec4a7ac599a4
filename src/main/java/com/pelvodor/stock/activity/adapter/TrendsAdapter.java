/*
 * Builds list rows for Trends items, each showing the poster's name and avatar, a relative time,
 * and highlighted clickable content. The item list lives in LoadMoreAdapter; this class supplies
 * only getItemView. Rows are recycled through a ViewHolder stored as each row view's tag, so the
 * view lookups happen once per inflated row, and every field is reset on each bind.
 */
package com.pelvodor.stock.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.LoadMoreAdapter;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.Trends;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DateUtil;
import com.pelvodor.stock.util.TextSpanHelper;
import com.pelvodor.stock.view.ClickableLinkMovement;
import com.pelvodor.stock.view.MyClickSpanTextview;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class TrendsAdapter extends LoadMoreAdapter<Trends> {

    private Context context;

    public TrendsAdapter(Context context, ArrayList<Trends> items) {
        this.context = context;
        // The caller's list is kept by reference, so changes made to it outside the adapter show
        // up on the next bind.
        this.items = items;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holderView;
        // A recycled view is reused only if it carries a holder tag; otherwise a new row is
        // inflated and its holder is attached as the tag.
        if (convertView != null && convertView.getTag() != null) {
            holderView = (ViewHolder) convertView.getTag();
        } else {
            holderView = new ViewHolder(this);
            // With a null parent, the layout params on the layout's root element are not applied
            // to the new row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_trends_list_layout, null);
            holderView.container = (LinearLayout) convertView.findViewById(R.id.container1);
            holderView.dividerView = (TextView) convertView.findViewById(R.id.divider);
            holderView.nameView = (TextView) convertView.findViewById(R.id.name);
            holderView.avatarView = (RoundedImageView) convertView.findViewById(R.id.avatar);
            holderView.timeView = (TextView) convertView.findViewById(R.id.time);
            holderView.contentView = (MyClickSpanTextview) convertView.findViewById(R.id.content);
            convertView.setTag(holderView);
        }

        Trends trend = items.get(position);
        holderView.nameView.setText(trend.getUser().name);

        // A load is started only when the user has an avatar; DiskCacheStrategy.ALL caches images
        // on disk, and a failed load shows the default user icon.
        if (trend.getUser().avatar != null) {
            String url = Constants.API_URL + CommonUtil.getStoragePath(trend.getUser().avatar.id);
            Glide.with(context).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .error(R.drawable.icon_user_default)
                    .into(holderView.avatarView);
        }

        holderView.timeView.setText(DateUtil.formatRelativeTime(trend.getCreated()));

        trend.getTitle();
        String content = trend.getContent();
        // Null content is shown as "" so that a recycled row does not keep the previous item's
        // text.
        holderView.contentView.setText(content == null ? ""
                : TextSpanHelper.getInstance().highlightText(context, content, holderView.contentView));
        // Without this movement method, the links created by highlightText would not respond to
        // taps.
        holderView.contentView.setMovementMethod(ClickableLinkMovement.getInstance());

        // Only the first row hides its divider; both branches set visibility because a recycled
        // first row may be reused further down the list.
        if (position == 0) {
            holderView.dividerView.setVisibility(View.GONE);
        } else {
            holderView.dividerView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}

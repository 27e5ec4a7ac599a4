/*
 * Shows topic search results, each with the author's name, the title, a comment count and a cover
 * image loaded by Glide. Rows are reused through a TopicHolder stored as the view tag.
 */
package com.pelvodor.stock.activity.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvodor.stock.R;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.AllSearchInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class TopicAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null; getCount then reports 0 rows, so no row is bound.
     */
    private ArrayList<AllSearchInfo.getTopics> topics;

    public TopicAdapter(Context context, ArrayList<AllSearchInfo.getTopics> topics) {
        this.context = context;
        this.topics = topics;
    }

    @Override
    public int getCount() {
        return topics == null ? 0 : topics.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and every id is 0, so lookups by position or id give no data.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    @SuppressWarnings("deprecation")
    public View getView(int position, View convertView, ViewGroup parent) {
        TopicHolder holder;
        // A view without a TopicHolder tag is inflated fresh; otherwise it is reused.
        if (convertView == null || convertView.getTag() == null) {
            holder = new TopicHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_topic, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.user_name);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.commentCountView = (TextView) convertView.findViewById(R.id.comment_count);
            holder.coverView = (RoundedImageView) convertView.findViewById(R.id.topic_cover);
            holder.coverView = (RoundedImageView) convertView.findViewById(R.id.topic_cover);
            convertView.setTag(holder);
        } else holder = (TopicHolder) convertView.getTag();

        AllSearchInfo.getTopics topic = topics.get(position);
        holder.nameView.setText(topic.user.name);
        holder.titleView.setText(topic.title);
        // A topic with 5 comments shows 评论(5).
        holder.commentCountView.setText("评论(" + topic.count.comments + ")");
        // Any exception here, such as a topic with no cover, clears the cover image and the row is
        // still returned.
        try {
            // cover.id is turned into a String, getStoragePath builds a path from it, and the path
            // is appended to API_URL. centerCrop fills the rounded view.
            Glide.with(context).load(Constants.API_URL+CommonUtil.getStoragePath(String.valueOf(topic.cover.id))).centerCrop().into(holder.coverView);
        } catch (Exception e) {
            // Clearing the image stops a recycled row from showing an earlier topic's cover.
            Glide.with(context).load((String) null).into(holder.coverView);
        }
        return convertView;
    }
}

/*
 * Binds a list of reply comments to rows, showing the author's name unless the comment is
 * anonymous, a content line that names the parent comment's author, a timestamp and a Glide-loaded
 * avatar. Each getView call records the row's comment id in commentIds and attaches new like,
 * reply and reward listeners that carry the row position. Those listeners read commentIds and the
 * adapter's context when tapped. A reply listener also copies currentComment when it is built, so
 * getView must set currentComment before creating it. Row views are reused through a
 * CommentViewHolder kept in the view's tag.
 */
package com.pelvodor.stock.activity.adapter2;

import android.content.Context;
import android.text.method.LinkMovementMethod;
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
import com.pelvodor.stock.model.AllCommentInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.TextSpanHelper;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class CommentAdapter extends BaseAdapter {
    /**
     * Each getView call stores the bound comment's id at its row position. Reply and
     * reward listeners read it by row position.
     */
    ArrayList<Integer> commentIds;
    /**
     * May be null, and getCount then reports zero rows; getView indexes it directly by position.
     */
    private List<AllCommentInfo.getComments> comments;
    private final FinalBitmap imageLoader;
    /**
     * The listener classes read this package-private field to start activities and show toasts.
     */
    Context context;
    /**
     * Holds whichever comment getView bound last. Each reply listener keeps the one bound with
     * its row.
     */
    AllCommentInfo.getComments currentComment;

    public CommentAdapter(Context context, List<AllCommentInfo.getComments> comments) {
        this.context = context;
        this.comments = comments;
        // The cast requires the application object to be a MyApplication, or the constructor
        // throws ClassCastException.
        imageLoader = ((MyApplication) context.getApplicationContext()).getFinalBitmap();
        commentIds = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return comments == null ? 0 : comments.size();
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
        final CommentViewHolder holder;
        // A recycled view with no tag is handled as if no view were passed, so a fresh row and
        // holder are made.
        if (convertView == null || convertView.getTag() == null) {
            holder = new CommentViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_cell2, null);
            holder.likeView = (TextView) convertView.findViewById(R.id.comment_like_text);
            holder.replyView = (TextView) convertView.findViewById(R.id.comment_reply_text);
            holder.rewardView = (TextView) convertView.findViewById(R.id.comment_reward__text);
            holder.nameView = (TextView) convertView.findViewById(R.id.comment_name_text);
            holder.timeView = (TextView) convertView.findViewById(R.id.comment_time_text);
            holder.contentView = (TextView) convertView.findViewById(R.id.comment_content_text);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar_image);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }
        // Must come before the listeners below are built, because CommentReplyListener copies this
        // field in its constructor.
        currentComment = comments.get(position);
        if (currentComment.anonymous) {
            holder.nameView.setVisibility(View.GONE);
        } else {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(currentComment.user.name);
        }
        // Pads with nulls so that set(position) is in range. For example, if the list is empty and
        // position 3 is bound first, four nulls are added and index 3 is then set. Rows that were
        // never bound keep null.
        while (commentIds.size() <= position) {
            commentIds.add(null);
        }
        commentIds.set(position, currentComment.id);
        // Every row's text starts with the reply prefix and the parent author's name, so each
        // comment needs a parent with a user.
        String contentString = "回复" + " @" + currentComment.parent.user.name;
        contentString = contentString + ": " + currentComment.content;
        // Emotion spans are applied to the whole combined string, including the prefix.
        holder.contentView.setText(TextSpanHelper.getInstance().applyEmotionSpans(context, contentString, holder.contentView, context));
        // LinkMovementMethod makes clickable spans in the content respond to taps.
        holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        holder.timeView.setText(CommonUtil.formatTimestamp("MM-dd HH:mm", currentComment.created));
        Glide.with(context)
                .load(Constants.API_URL + CommonUtil.getStoragePath(currentComment.user.avatar.id))
                .centerCrop()
                .into(holder.avatarView);
        // New listeners on every bind replace the ones from the view's previous position, so a
        // recycled row never acts on its old comment.
        holder.likeView.setOnClickListener(new CommentLikeListener(this));
        holder.replyView.setOnClickListener(new CommentReplyListener(this, position));
        holder.rewardView.setOnClickListener(new CommentRewardListener(this, position));
        return convertView;
    }
}

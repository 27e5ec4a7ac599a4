/*
 * Binds portfolio comments into talk rows and wires each row's actions. getItemView fills text
 * from the comment item at a position. When a parallel CommentTypes list has been set through
 * setCommentTypes, it also takes the display name, anonymity and avatar from the entry at that
 * same position. Content goes through TextSpanHelper for emotion spans and gets
 * ClickableLinkMovement so its links respond to taps. The click listener classes read and write
 * the package-visible fields context, objectId, commentTypes and replyTargetName, and they index
 * commentTypes by the row's position, so that list must be set and line up with the items before a
 * row is tapped.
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
import com.pelvodor.stock.model.AllCommentInfo;
import com.pelvodor.stock.model.AllCommentInfo.getComments;
import com.pelvodor.stock.model.CommentTypes;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.TextSpanHelper;
import com.pelvodor.stock.view.ClickableLinkMovement;
import com.pelvodor.stock.view.MyClickSpanTextview;

import java.util.ArrayList;

public class CommentAdapter extends LoadMoreAdapter<AllCommentInfo.getComments> implements View.OnClickListener {

    /**
     * Parallel to items by position; null until setCommentTypes is called.
     */
    ArrayList<CommentTypes> commentTypes;
    private String parentAuthorName;
    Context context;
    private String portfolioId;
    int objectId;
    /**
     * Written by ReplyClickListener with the name of the comment last replied to.
     */
    String replyTargetName;

    public CommentAdapter(Context context, String portfolioId, int objectId, ArrayList<getComments> comments) {
        this.context = context;
        this.portfolioId = portfolioId;
        this.objectId = objectId;
        this.items = comments;
    }

    @Override
    public View getItemView(final int position, View view, ViewGroup parent) {
        getComments comment = items.get(position);
        CommentViewHolder holder ;
        // A view lacking a holder tag is inflated anew instead of cast, so only rows built here
        // are reused.
        if(view == null || view.getTag() == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_comment_talk,null);
            holder = new CommentViewHolder(this);
            holder.nameView = (TextView) view.findViewById(R.id.tv_wager_name);
            // Made non-focusable so it does not take focus within the list row.
            holder.nameView.setFocusable(false);
            holder.replyView = (TextView) view.findViewById(R.id.tv_reply);
            holder.rewardView = (TextView) view.findViewById(R.id.tv_reward);
            holder.replyNameView = (TextView) view.findViewById(R.id.tv_reply_to);
            holder.contentView = (MyClickSpanTextview) view.findViewById(R.id.tv_content);
            holder.timestampView = (TextView) view.findViewById(R.id.tv_timestamp);
            holder.avatarView = (ImageView) view.findViewById(R.id.iv_user_logo);
            holder.likeView = (TextView) view.findViewById(R.id.tv_like);
            holder.replyCountView = (TextView) view.findViewById(R.id.tv_reply_count);
            view.setTag(holder);
        }else{
            holder = (CommentViewHolder) view.getTag();
        }

        // With no types list, the name label and avatar are left as the inflated or recycled row
        // had them.
        if(commentTypes != null && commentTypes.size() != 0){
            // Anonymous entries show a fixed anonymous label and the bundled head_logo image
            // instead of a user's avatar.
            if(commentTypes.get(position).anonymous){
                holder.replyNameView.setVisibility(View.VISIBLE);
                holder.replyNameView.setText("匿名用户");
                Glide.with(context)
                        .load(Integer.valueOf(R.drawable.head_logo))
                        .centerCrop()
                        .error(R.drawable.head_logo)
                        .into(holder.avatarView);
            }else{
                holder.replyNameView.setVisibility(View.VISIBLE);
                holder.replyNameView.setText(comment.user.name);
                Glide.with(context)
                        .load(Constants.API_URL + CommonUtil.getStoragePath(commentTypes.get(position).avaid))
                        .centerCrop()
                        .error(R.drawable.head_logo)
                        .into(holder.avatarView);
            }
        }

        if(comment.parent == null){
            holder.contentView.setText(TextSpanHelper.getInstance().applyEmotionSpans(context,comment.content, holder.contentView, context));
            holder.contentView.setMovementMethod(ClickableLinkMovement.getInstance());
            holder.timestampView.setText(""+ CommonUtil.formatTimestamp("MM-dd HH:mm",
                    comment.created));
        }else{
            // For a reply whose parent author is trader1 and whose content is agreed, the text
            // becomes the reply prefix followed by @trader1: agreed. An anonymous parent uses the
            // fixed anonymous label in place of the name.
            if(comment.parent.anonymous){
                parentAuthorName = "匿名用户";
            }else{
                parentAuthorName = comment.parent.user.name;
            }
            String replyText = "回复 @" + parentAuthorName + ": "+ comment.content;

            holder.contentView.setText(TextSpanHelper.getInstance().applyEmotionSpans(context,replyText, holder.contentView, context));
            holder.contentView.setMovementMethod(ClickableLinkMovement.getInstance());
            holder.timestampView.setText(""+ CommonUtil.formatTimestamp("MM-dd HH:mm",
                    comment.created));
        }

        // New listeners are set on every bind, so a recycled row acts on its current comment and
        // position rather than the one it last showed.
        holder.avatarView.setOnClickListener(new CommentAuthorClickListener(this, comment, position));
        holder.nameView.setOnClickListener(new CombinationDataClickListener(this));
        holder.replyView.setOnClickListener(new ReplyClickListener(this, position));
        holder.rewardView.setOnClickListener(new RewardCommentClickListener(this, position));

        return view;
    }


    /**
     * Takes the list by reference; it must have an entry for every position that is bound or
     * tapped.
     */
    public void setCommentTypes(ArrayList<CommentTypes> commentTypes){
        this.commentTypes = commentTypes;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}

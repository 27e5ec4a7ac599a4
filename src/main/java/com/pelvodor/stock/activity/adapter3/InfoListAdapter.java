/*
 * Shows one of three content lists, chosen by the listType string: news for "2", announcements for
 * "3" and comments for "4", each with its own layout and binding. setListType must run first,
 * because it sets listType and the view that getView builds on. getCount is zero until listType
 * matches one of those types. Comment rows fill CommentViewHolder fields and record each row's
 * comment id and user name. They also attach click listeners built with this adapter and the row's
 * position or holder; these read fields such as context, commentTypes and currentComment.
 */
package com.pelvodor.stock.activity.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvodor.stock.R;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.AllCommentInfo;
import com.pelvodor.stock.model.CommentTypes;
import com.pelvodor.stock.model.SingleAnnouncement;
import com.pelvodor.stock.model.SingleListsInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.TextSpanHelper;
import com.pelvodor.stock.view.ClickableLinkMovement;
import com.pelvodor.stock.view.MyClickSpanTextview;

import java.util.ArrayList;
import java.util.List;

public class InfoListAdapter extends BaseAdapter{
    private List<AllCommentInfo.getComments> comments;
    private List<SingleListsInfo.getNews> news;
    private List<SingleAnnouncement.getAnnounce> announcements;
    private View cachedView;
    private String listType;
    Context context;
    private CommentItemMarker listener;
    /**
     * categoryName and categoryCode form each news row's header, for example "Name(123)".
     */
    private String categoryName;
    private String categoryCode;
    /**
     * Reassigned on every reply bind, so it holds only the parent name of the last reply row
     * bound.
     */
    private String parentName;

    /**
     * commentIds keeps the bound comment's id at its row position; userNames is appended on every
     * comment bind, so it can hold repeats.
     */
    ArrayList<Integer> commentIds;
    private ArrayList<String> userNames;


    String stockId;
    String replyName;
    ArrayList<CommentTypes> commentTypes;
    /**
     * Written by ToggleClickListener but not read: each row's toggle uses its own action bar's
     * visibility.
     */
    boolean expanded;
    /**
     * Overwritten on each comment bind, so it refers to the last comment bound, not to the row
     * that a later click comes from.
     */
    AllCommentInfo.getComments currentComment;
    String extraText;
    public InfoListAdapter(Context context, CommentItemMarker listener,List<SingleListsInfo.getNews> news,
                           List<SingleAnnouncement.getAnnounce> announcements, List<AllCommentInfo.getComments> comments,
                           String categoryName,
                           String categoryCode,String stockId
            ,ArrayList<CommentTypes> commentTypes) {
        this.context = context;
        this.listener = listener;
        this.news = news;
        this.announcements=announcements;
        this.comments = comments;
        this.categoryName = categoryName;
        this.categoryCode = categoryCode;
        this.stockId = stockId;
        this.commentTypes = commentTypes;
        commentIds = new ArrayList<>();
        userNames = new ArrayList<>();
    }

    /**
     * Stores the type and the view that every later getView builds on, then redraws. Calling it
     * with a new type switches the whole list.
     */
    public void setListType(String listType, View cachedView){
        this.listType =listType ;
        this.cachedView= cachedView;
        notifyDataSetChanged();
    }

    /**
     * Splits on single spaces. The news and announcement binders keep only index 0, the text
     * before the first space, such as the day part of a date that is followed by a time.
     */
    public String[] splitWords(String sourceStr){
        return sourceStr.split(" ");
    }

    @Override
    public int getCount() {
        // A null list, or a listType other than "2", "3" or "4", counts zero rows.
        int count=0;
        if("2".equals(listType)){
            if(news!=null){
                count=news.size();
            }
        }else if("3".equals(listType)){
            if (announcements != null) {
                count=announcements.size();
            }
        }
        else if("4".equals((listType))){
            if(comments!=null){
                count=comments.size();
            }
        }

        return count;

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
        CommentViewHolder viewHolder = null;
        // rows are always built on the view handed over in setListType, not on the recycled one
        convertView=cachedView;
        // A view inflated below is not stored back into cachedView, so a holder is reused only
        // when cachedView already carries a tag.
        if (convertView != null && convertView.getTag()!=null) {
            viewHolder = (CommentViewHolder)convertView.getTag();
        } else {
            // The "1" layout gets no holder, and getCount gives no rows for that type.
            if("1".equals(listType)){
                convertView=LayoutInflater.from(context).inflate(R.layout.item_course_list,null);
            }
            else if("2".equals(listType)){
                viewHolder=new CommentViewHolder(this);
                convertView= LayoutInflater.from(context).inflate(R.layout.item_base_news,null);
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.reply_card_count_tv);
                viewHolder.timeView = (TextView) convertView.findViewById(R.id.news_time);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
                viewHolder.summaryView = (TextView) convertView.findViewById(R.id.like_count);
                viewHolder.contentView = (TextView) convertView.findViewById(R.id.content);
            }
            else if("3".equals(listType)){
                viewHolder=new CommentViewHolder(this);
                convertView= LayoutInflater.from(context).inflate(R.layout.item_base_announcement,null);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.announcement_title);
                viewHolder.timeView = (TextView) convertView.findViewById(R.id.announcement_time);
                viewHolder.contentView = (TextView) convertView.findViewById(R.id.announcement_source);
            }
            else if("4".equals(listType)){
                viewHolder=new CommentViewHolder(this);
                convertView= LayoutInflater.from(context).inflate(R.layout.item_base_comment,null);
                viewHolder.nameView=(TextView)convertView.findViewById(R.id.base_comment_name);
                viewHolder.avatarView=(ImageView)convertView.findViewById(R.id.base_comment_image);
                viewHolder.timeView=(TextView)convertView.findViewById(R.id.base_comment_time);
                viewHolder.richContentView =(MyClickSpanTextview)convertView.findViewById(R.id.base_comment_content);
                viewHolder.moreView=(TextView)convertView.findViewById(R.id.base_comment_delete);
                viewHolder.rewardView=(TextView)convertView.findViewById(R.id.base_comment_reply);
                viewHolder.replyView=(TextView)convertView.findViewById(R.id.base_comment_favorite);
                viewHolder.actionLayout=(LinearLayout)convertView.findViewById(R.id.base_comment_action);
            }
            convertView.setTag(viewHolder);
        }
        if("2".equals(listType)){
            final SingleListsInfo.getNews singleNews=news.get(position);
            viewHolder.nameView.setText(categoryName + "(" +categoryCode + ")");
            viewHolder.titleView.setText(singleNews.title);
            String[] dateParts = splitWords(singleNews.date);
            viewHolder.timeView.setText(dateParts[0]);
            viewHolder.contentView.setText(singleNews.source);
            viewHolder.summaryView.setText(singleNews.summary);
        }else if("3".equals(listType)){
            viewHolder.nameView.setText(announcements.get(position).title);
            String[] dateParts=splitWords(announcements.get(position).date);
            viewHolder.timeView.setText(dateParts[0]);
            // Any exception while setting the source is swallowed, so the row is still returned.
            try {
                viewHolder.contentView.setText(announcements.get(position).source);
            }catch (Exception e){}

        }else if ("4".equals(listType)){
            currentComment = comments.get(position);
            // A top-level comment shows its content with emotion spans and clickable links, and
            // exceptions in this branch are swallowed. A reply instead gets a prefix naming the
            // parent's author.
            if(currentComment.parent==null){
                try {
                    viewHolder.richContentView.setText(TextSpanHelper.getInstance().applyEmotionSpans(context, currentComment.content, viewHolder.richContentView, context));
                    viewHolder.richContentView.setMovementMethod(ClickableLinkMovement.getInstance());
                } catch (Exception e) {
                }
            }else{
                // An anonymous parent is named "匿名用户" (anonymous user) instead of by its user
                // name.
                if(currentComment.parent.anonymous==true){
                    parentName = "匿名用户";
                }else{
                    parentName=currentComment.parent.user.name;
                }
                // For a parent named A the text becomes "回复 @A: " followed by the content.
                String newText = "回复 @" + parentName +": " + currentComment.content;
                viewHolder.richContentView.setText(TextSpanHelper.getInstance().applyEmotionSpans(context, newText, viewHolder.richContentView, context));
                viewHolder.richContentView.setMovementMethod(ClickableLinkMovement.getInstance());
            }
            // The poster's anonymity comes from commentTypes at the same position, not from the
            // comment, so commentTypes must line up with comments. Anonymous rows get the default
            // avatar drawable. Other rows load API_URL plus the storage path of avaid and fall
            // back to the same drawable.
            if(commentTypes.get(position).anonymous==true){
                viewHolder.nameView.setVisibility(View.VISIBLE);
                viewHolder.nameView.setText("匿名用户");
                Glide.with(context).load(R.drawable.per_headportrait).centerCrop().error(R.drawable.per_headportrait)
                        .into(viewHolder.avatarView);
            }else{
                viewHolder.nameView.setVisibility(View.VISIBLE);
                // The name shown is the comment's user name, while the avatar comes from
                // commentTypes.
                viewHolder.nameView.setText(currentComment.user.name);
                String fUrl = Constants.API_URL+CommonUtil.getStoragePath(commentTypes.get(position).avaid);
                Glide.with(context).load(fUrl).error(R.drawable.per_headportrait).centerCrop()
                        .into(viewHolder.avatarView);
            }
            // Pads with nulls so that set works for any position. A first bind at position 3 adds
            // four nulls, then sets index 3.
            while (commentIds.size() <= position) {
                commentIds.add(null);
            }
            commentIds.set(position, currentComment.id);
            // Appended rather than set by position, so rebinding a row adds its name again.
            userNames.add(currentComment.user.name);
            // The created value is formatted as month-day hour:minute.
            viewHolder.timeView.setText(""+CommonUtil.formatTimestamp("MM-dd HH:mm", currentComment.created));
            // Fresh listeners on each bind replace those from the row the view showed before, so a
            // click carries this row's position and holder.
            viewHolder.moreView.setOnClickListener(new ToggleClickListener(this, viewHolder));
            viewHolder.avatarView.setOnClickListener(new UserClickListener(this, position));
            viewHolder.rewardView.setOnClickListener(new CommentRewardClickListener(this, position));
            viewHolder.replyView.setOnClickListener(new CommentReplyClickListener(this, position));

        }
        return convertView;
    }
}

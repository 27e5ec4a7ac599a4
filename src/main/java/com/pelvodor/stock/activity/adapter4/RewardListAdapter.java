/*
 * Shows pages of reward records through LoadMoreAdapter: each row gets the giver's name and
 * avatar, the amount, the time, and the rewarded comment or topic text. buildSpannableText scans
 * that text for three token kinds and replaces each face token with an inline image sized to the
 * text, while the other matches stay plain text. Avatars load asynchronously through Glide from a
 * URL built from Constants.API_URL and the avatar's storage path.
 */
package com.pelvodor.stock.activity.adapter4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.LoadMoreAdapter;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.RewardListInfo;
import com.pelvodor.stock.myface.EmotionUtils;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.view.ClickableLinkMovement;
import com.pelvodor.stock.view.MyClickSpanTextview;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RewardListAdapter extends LoadMoreAdapter<RewardListInfo>
{
	private Context context;
	
	public RewardListAdapter(Context context, ArrayList<RewardListInfo> rewardListInfos)
	{
		this.context = context;
		this.items = rewardListInfos;
	}
	
	/**
	 * Static, so it needs no adapter instance; contentText is read only for its text size, which
	 * sets the height and width of each face image.
	 */
	public static SpannableString buildSpannableText(Context context, String origin, TextView contentText)    
    {    
        SpannableString spannableString = new SpannableString(origin);    
        // Group 1 matches an @ followed by word or CJK characters, group 2 a run enclosed in $
        // signs, and group 3 a face token made of a fixed prefix, three digits and a fixed suffix;
        // each match fills exactly one group, so the other two are null.
        String regex = "(@[\u4e00-\u9fa5\\w]+)|(\\$[\u4e00-\u9fa5(d{8})\\w\\s\\D]+\\$)|((\\#\\[face/png/f_static_)\\d{3}(.png\\]\\#))";    
        Pattern tokenPattern = Pattern.compile(regex);    
        Matcher matcher = tokenPattern.matcher(spannableString);    
        // The probing find is undone by reset, so the while loop still starts at the first match
        // and none is skipped.
        if (matcher.find())  
	    {  
	        matcher.reset();  
	    } 
        while (matcher.find())    
        {    
            String mention = matcher.group(1);    
            String stock = matcher.group(2);    
            String face = matcher.group(3);   
            
            int mentionStart = -1, mentionEnd = -1;
            int stockStart = -1, stockEnd = -1;
            int faceStart = -1, faceEnd = -1;  
            
            if(mention != null)
			{
                mentionStart = matcher.start(1);
                mentionEnd = mentionStart + mention.length();
            }
            if(stock != null)
			{
                stockStart = matcher.start(2);
                stockEnd = stockStart + stock.length();
			}
            if(face != null)
			{
                faceStart = matcher.start(3);
                faceEnd = faceStart + face.length();
                
                // The whole token, delimiters included, is looked up; the resource is decoded and
                // scaled to a square the size of the text in pixels, e.g. 42 by 42 for a 42px
                // font.
                int faceKey = EmotionUtils.getImgByName(face);  
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), faceKey);
                // When the resource yields no bitmap, the token stays as plain text.
                if (bitmap != null) {  
	                int lineHeight = (int) contentText.getTextSize(); 

	                Bitmap faceBitmap = Bitmap.createScaledBitmap(bitmap, lineHeight, lineHeight, true);  
	                ImageSpan span = new ImageSpan(context, faceBitmap);  
	                // The span covers exactly the token's characters, so the image stands in for
	                // them; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the
	                // span.
	                spannableString.setSpan(span, faceStart, faceEnd,  
	                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
	            }
            }
        }  
        return spannableString;    
    }

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent)
	{
		RewardViewHolder viewHolder = null;
		if (convertView == null || convertView.getTag() == null)
		{
			viewHolder = new RewardViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_rewrad_list, null);
			viewHolder.avatar = (ImageView) convertView.findViewById(R.id.avatarImage);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.rewardNameText);
			viewHolder.numberText = (TextView) convertView.findViewById(R.id.rewardNumberText);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.rewardTimeText);
			viewHolder.contentText = (MyClickSpanTextview) convertView.findViewById(R.id.contentText);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (RewardViewHolder) convertView.getTag();
		}

		RewardListInfo rewardListInfo = items.get(position);
		if (rewardListInfo != null)
		{
			// Cleared first so a record with neither comment nor topic shows no earlier text; when
			// both exist, the topic title wins because it is set last.
			viewHolder.contentText.setText("");
			if (rewardListInfo.comment != null)
			{
				viewHolder.contentText.setMovementMethod(ClickableLinkMovement.getInstance());
				viewHolder.contentText.setText(buildSpannableText(context, rewardListInfo.comment.content, viewHolder.contentText));
			}
			if (rewardListInfo.topic != null)
			{
				viewHolder.contentText.setMovementMethod(ClickableLinkMovement.getInstance());
				viewHolder.contentText.setText(buildSpannableText(context, rewardListInfo.topic.title, viewHolder.contentText));
			}
			viewHolder.numberText.setText(rewardListInfo.number + "");
			viewHolder.timeText.setText(CommonUtil.formatTimestamp("MM-dd HH:mm", rewardListInfo.created));
			// Without a user, the name and avatar views are not written.
			if(rewardListInfo.user != null)
			{
				viewHolder.nameText.setText(rewardListInfo.user.name);
				// Glide shows the placeholder until the image arrives and center-crops it into the
				// avatar view; user.avatar must be non-null here.
				Glide.with(context).load(Constants.API_URL + CommonUtil.getStoragePath(rewardListInfo.user.avatar.id)).
				placeholder(R.drawable.ic_aboutus_weibo).centerCrop().into(viewHolder.avatar);
			}
		}

		return convertView;
	}
	/**
	 * Only notifies the list view; the constructor keeps the caller's list without copying, so
	 * call this after changing that list in place.
	 */
	public void refresh(){
		notifyDataSetChanged(); 
	}
}

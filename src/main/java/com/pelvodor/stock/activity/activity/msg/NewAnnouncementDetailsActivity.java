/*
 * Shows one announcement passed from AnnouncementItemClickListener under the "getMessages" extra.
 * onCreate reads the serialized message. fillViews then shows the sender's avatar, name and time,
 * plus the title and a summary with emotion spans and clickable links.
 */
package com.pelvodor.stock.activity.activity.msg;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.GroupMessageInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.TextSpanHelper;
import com.pelvodor.stock.view.ClickableLinkMovement;
import com.pelvodor.stock.view.MyClickSpanTextview;

public class NewAnnouncementDetailsActivity extends BaseActivity {
    private Bundle extras;
    /**
     * Set only from the intent. It stays null when the screen starts without extras, and fillViews
     * dereferences it, so this screen needs the extra.
     */
    private GroupMessageInfo.getMessages message;
    private ImageView avatarView;
    private TextView nameView;
    private TextView timeView;
    private TextView titleView;
    private MyClickSpanTextview summaryView;

    private void fillViews() {
        setTitleText("公告");
        nameView = (TextView) findViewById(R.id.announcement_details_name);
        timeView = (TextView) findViewById(R.id.announcement_details_time);
        titleView = (TextView) findViewById(R.id.announcement_details_title);
        summaryView = (MyClickSpanTextview) findViewById(R.id.announcement_details_summary);
        avatarView = (ImageView) findViewById(R.id.announcement_details_avatar);
        // The avatar address is the fixed host followed by the storage path of the sender's icon
        // file.
        Glide.with(context).load(Constants.API_URL + CommonUtil.getStoragePath(message.icon.id)).centerCrop().error(R.drawable.ic_default_avatar).into(avatarView);
        nameView.setText(message.name);
        // Formatted with the pattern month-day hour:minute, using two digits for each part and a
        // 24-hour clock.
        timeView.setText(CommonUtil.formatTimestamp("MM-dd HH:mm", message.created));
        titleView.setText(message.body.title);

        summaryView.setText(TextSpanHelper.getInstance().applyEmotionSpans(context, message.body.summary, summaryView, context));
        // Set after the text, so the summary view routes touches on its spans through the shared
        // ClickableLinkMovement instance.
        summaryView.setMovementMethod(ClickableLinkMovement.getInstance());
    }
    private void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_new_announcement_details);
        super.onCreate(savedInstanceState);
        extras = new Bundle();
        extras = this.getIntent().getExtras();
        if (extras != null) {
            message = (GroupMessageInfo.getMessages)extras.getSerializable("getMessages");
        }
        fillViews();
        initData();
    }


}

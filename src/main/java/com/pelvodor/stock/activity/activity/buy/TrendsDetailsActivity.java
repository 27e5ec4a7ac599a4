/*
 * Detail screen for one trend post. initViews reads trends_id and trends_name, finds the views,
 * sets the title and immediately requests /trend/{id} with TrendsDetailsCallback. bindDetails then
 * copies data from details into the views: the author's name, title, company and avatar, the post
 * title, the content with emotion spans and clickable links, and a relative creation time. Taps on
 * the reward area or award button open RewardActivity.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.discover.RewardActivity;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.TrendsDetailsInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DateUtil;
import com.pelvodor.stock.util.TextSpanHelper;
import com.pelvodor.stock.view.ClickableLinkMovement;
import com.pelvodor.stock.view.MyClickSpanTextview;

import net.tsz.afinal.FinalBitmap;

public class TrendsDetailsActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout userLayout;
    private RelativeLayout rewardLayout;
    private TextView rewardCountText;
    private TextView rewardButton;
    private ImageView avatarView;
    private TextView userNameText;
    private TextView userTitleText;
    private TextView companyText;
    private TextView dateText;
    private TextView trendsTitleView;
    private MyClickSpanTextview contentText;
    private ListView listView;
    private RelativeLayout bottomLayout;// 预留
    private FinalBitmap imageLoader;
    /**
     * 0 when the intent has no trends_id, and the request then goes to /trend/0.
     */
    private int trendsId;
    private String trendsName = null;
    /**
     * Not assigned in this class; bindDetails reads it and must run only after it is set.
     */
    TrendsDetailsInfo details;

    private int pageSize = 20;
    private int page = 0;

    private void initViews() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            trendsId = extras.getInt("trends_id");
            trendsName = extras.getString("trends_name");
        }
        userLayout = (RelativeLayout) findViewById(R.id.tab_comment);
        rewardLayout = (RelativeLayout) findViewById(R.id.reward_layout);
        rewardCountText = (TextView) findViewById(R.id.tv_discover_comment);
        rewardButton = (TextView) findViewById(R.id.tv_discover_award);
        avatarView = (ImageView) findViewById(R.id.user_avatar);
        userNameText = (TextView) findViewById(R.id.user_name);
        userTitleText = (TextView) findViewById(R.id.message_user_title);
        companyText = (TextView) findViewById(R.id.message_user_company);
        dateText = (TextView) findViewById(R.id.trends_date);
        trendsTitleView = (TextView) findViewById(R.id.trends_title);
        contentText = (MyClickSpanTextview) findViewById(R.id.trends_content_tv);
        listView = (ListView) findViewById(R.id.comment_lv);
        bottomLayout = (RelativeLayout) findViewById(R.id.id_rl_toptic);
        // Taken from the application object and used only for the avatar.
        imageLoader = ((MyApplication) context.getApplicationContext()).getFinalBitmap();

        // A missing name gives the title 动态 alone.
        if (trendsName == null)
            trendsName = "";
        setTitleText(trendsName + "动态");
        userLayout.setOnClickListener(this);
        rewardLayout.setOnClickListener(this);
        rewardCountText.setOnClickListener(this);
        rewardButton.setOnClickListener(this);
        // Loading starts inside initViews, so onCreate begins the request before initPlaceholder
        // runs.
        loadDetails();
    }

    protected void loadDetails() {
        // Passes no query parameters.
        new ApiClient(context).get("/trend/" + trendsId, null,
                new TrendsDetailsCallback(this));
    }

    /**
     * Every section sits in one try block: an exception, such as a null details, stops binding and
     * is only printed, so later fields such as the date stay unset.
     */
    public void bindDetails() {
        try {
            if (details.user != null) {
                userNameText.setText(details.user.name);
                userTitleText.setText(details.user.title);
                companyText.setText(details.user.company);
                // Only when an avatar exists: its URL is the API base plus the storage path built
                // from its id.
                if (details.user.avatar != null)
                    imageLoader.display(avatarView, Constants.API_URL + CommonUtil.getStoragePath(details.user.avatar.id));
            }
            if (details.body != null) {
                trendsTitleView.setText(details.body.title);
                // Null content is bound as an empty string; the movement method makes spans in the
                // text clickable.
                contentText.setText(TextSpanHelper.getInstance().applyEmotionSpans(context, details.body.content == null ? "" : details.body.content, contentText, context));
                contentText.setMovementMethod(ClickableLinkMovement.getInstance());
            }
            dateText.setText(DateUtil.formatRelativeTime(details.created));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_trends_detail);
        super.onCreate(savedInstanceState);
        initViews();

        initPlaceholder();
    }


    @Override
    public void onClick(View v) {
        // Only the reward layout and the award button are handled; clicks on tab_comment and
        // tv_discover_comment reach this method but match no case.
        switch (v.getId()) {
            case R.id.reward_layout:
                startActivity(new Intent(this,
                        RewardActivity.class));
                break;
            case R.id.tv_discover_award:
                context.startActivity(new Intent(context,
                        RewardActivity.class));
                break;
        }
    }

    private void initPlaceholder() {

    }


}

/*
 * Shows the comment thread for one item. The ids come from the intent, and initViews wires an
 * empty replies list into a CommentAdapter. Every onResume fetches up to 100 comments from offset
 * 0 through the API, and CombinationCommentCallback receives the response. showComment fills the
 * header from the first reply's parent. The write-comment row and the close text each get a
 * listener built with this activity.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.adapter2.CommentAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.AllCommentInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部评论
 */

public class AllCommentActivity extends BaseActivity {

    private ImageView ivAvatar;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvReply;
    private TextView tvContent;
    /**
     * These ids are read from the intent. Bundle.getInt gives 0 for a missing key, so an absent id
     * is used as 0.
     */
    int dataId, teamId;
    private TextView tvTitle, tvCompany, tvClose;
    private LinearLayout llContent;
    private ListView listComment;
    private TextView tvHidden, tvHiddenTwo;
    private RelativeLayout llWriteComment, llWriteReward, llWriteCollect, llCheck;
    List<AllCommentInfo.getComments> replies;
    CommentAdapter adapter;
    int commentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_all_comment);
        super.onCreate(savedInstanceState);
        // Without extras, all three ids stay at their default of 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            dataId = extras.getInt("id");
            teamId = extras.getInt("team_id");
            commentId = extras.getInt("commentId");
        }
        initViews();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate fetches the list again on every return to this
        // screen. teamId, not dataId, is the value sent as data_id.
        loadComments(teamId, 100, 0, "stock");
    }

    private void bindListeners() {
        llWriteComment.setOnClickListener(new WriteCommentClickListener(this));
        tvClose.setOnClickListener(new RewardClickListener(this));
    }

    /**
     * The header content block is made visible and both hidden-label views are removed from
     * layout. The replies list goes to the adapter before any data arrives, so the list starts
     * empty.
     */
    private void initViews() {
        setTitleText("评论");
        ivAvatar = (ImageView) findViewById(R.id.ivAvatar);
        tvName = (TextView) findViewById(R.id.tvName);
        tvCompany = (TextView) findViewById(R.id.tvCompany);
        tvTime = (TextView) findViewById(R.id.tvTime);
        tvReply = (TextView) findViewById(R.id.tvReply);
        tvTitle = (TextView) findViewById(R.id.tvUserTitle);
        tvContent = (TextView) findViewById(R.id.tvContent);
        listComment = (ListView) findViewById(R.id.listComment);
        llWriteComment = (RelativeLayout) findViewById(R.id.llWriteComment);
        llWriteReward = (RelativeLayout) findViewById(R.id.llWriteReward);
        llWriteCollect = (RelativeLayout) findViewById(R.id.llWriteCollect);
        llCheck = (RelativeLayout) findViewById(R.id.llCheck);
        tvClose = (TextView) findViewById(R.id.tvClose);
        llContent = (LinearLayout) findViewById(R.id.llContent);
        llContent.setVisibility(View.VISIBLE);
        tvHidden = (TextView) findViewById(R.id.tvHidden);
        tvHidden.setVisibility(View.GONE);
        tvHiddenTwo = (TextView) findViewById(R.id.tvHiddenTwo);
        tvHiddenTwo.setVisibility(View.GONE);
        replies = new ArrayList<>();
        adapter = new CommentAdapter(context, replies);
        listComment.setAdapter(adapter);
    }

    /**
     * The dataId parameter shadows the field of the same name; the request uses whatever value the
     * caller passes.
     */
    public void loadComments(int dataId, int limit, int skip, String type) {
        RequestParams params = new RequestParams();
        params.put("data_id", dataId);
        params.put("limit", limit);
        params.put("offset", skip);
        params.put("type", type);

        new ApiClient(this).get("/comment", params, new CombinationCommentCallback(this));
    }

    /**
     * Fills the header from the parent of the first comment. It requires replies to be non-empty
     * and parent, user and avatar to be non-null, or it throws.
     */
    public void showComment() {
        // The avatar address is API_URL followed by the storage path derived from the avatar id.
        // Glide loads the image asynchronously and center-crops it into ivAvatar.
        Glide.with(context).load(Constants.API_URL + CommonUtil.getStoragePath(replies.get(0).parent.user.avatar.id))
                .centerCrop().into(ivAvatar);
        tvName.setText(replies.get(0).parent.user.name);
        tvTitle.setText(replies.get(0).parent.user.title);
        // The created time is shown in the month-day hour:minute pattern.
        tvTime.setText(CommonUtil.formatTimestamp("MM-dd HH:mm", Long.valueOf(replies.get(0).parent.created)) + "");
        tvContent.setText(replies.get(0).parent.content);
        tvCompany.setText(replies.get(0).parent.user.company);
    }
}

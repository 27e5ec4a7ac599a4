/*
 * Searches other users by keyword for the comment screen. Keyword edits go to
 * UserKeywordTextWatcher and result taps go to FindStockFriendItemClickListener. searchUsers posts
 * the keyword to /search/user and hands the response to FindStockFriendSearchCallback. The list is
 * backed by a MessageSearchAdapter built with the source type "comment". A callback is held in a
 * static field set through setCallback.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.groupmessage.MessageSearchAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.MsgSearchInfo;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class FindStockFriendCommentActivity extends BaseActivity {

    private ListView resultList;
    // keyword
    private EditText keywordEdit;

    private String sourceType;

    List<MsgSearchInfo.getUsers> users;
    MessageSearchAdapter userAdapter;

    // bind listeners -- multi clicks
    private void bindListeners() {
        keywordEdit.addTextChangedListener(new UserKeywordTextWatcher(this));
        resultList.setOnItemClickListener(new FindStockFriendItemClickListener(this));
        // Back icon taps go to FindStockFriendCloseClickListener; the closeActivity override below
        // does nothing.
        backIconView.setOnClickListener(new FindStockFriendCloseClickListener(this));
    }

    // init title's content & views & adapter
    private void initViews() {
        setTitleText("搜索股友");
        backIconView.setImageResource(R.drawable.profile_cancel_icon);
        rightIconView.setVisibility(View.GONE);

        resultList = (ListView) findViewById(R.id.result_lv);
        keywordEdit = (EditText) findViewById(R.id.my_edt);

        sourceType = "comment";
        users = new ArrayList<>();
        // The adapter is built with "comment" as its source type and set on the list before any
        // search runs.
        userAdapter = new MessageSearchAdapter(context, sourceType);
        resultList.setAdapter(userAdapter);
    }

    // activity on create
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_over_stock_friend);
        super.onCreate(savedInstanceState);
        initViews();
        bindListeners();
    }

    // no-op
    @Override
    public void closeActivity() {
    }

    // publish back
    public static FindStockFriendNameCallback callback;

    public void setCallback(FindStockFriendNameCallback cb) {
        // callback is static, so the last value set is seen by every instance.
        callback = cb;
    }

    // search users by keyword
    public void searchUsers(String keyword) {
        // Without a cached user nothing is sent and no message is shown.
        if (MyApplication.cachedUserInfo != null) {
            // Only the first 20 matches are asked for; offset is always 0, so there is no paging
            // here.
            RequestParams params = new RequestParams();
            // limit
            params.put("limit", 20);
            // offset
            params.put("offset", 0);
            // keyword
            params.put("keyword", keyword);

            ApiClient apiClient = new ApiClient(context);
            apiClient.post("/search/user", params, new FindStockFriendSearchCallback(this));
        }
    }
}

/*
 * Shows the signed-in user's follow list as a paged ListView, fetching pages of pageSize items
 * from "/fan/follow/user" through ApiClient, with results handed to a FocusAttentionCallback.
 * onCreate sets the layout, builds the adapter over an empty list, and attaches helper listeners
 * for item clicks, pull-to-refresh and the action button, plus this activity as scroll listener.
 * Each onResume empties the adapter and requests again from offset 0. Reaching the footer while
 * idle advances offset by pageSize and requests the next page. offset and firstPage are the paging
 * state shared by these two paths.
 */
package com.pelvodor.stock.activity.activity.my;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.adapter4.AttentionAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.MyAttentionInfo;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

public class FocusActivity extends BaseActivity implements AbsListView.OnScrollListener {

    // 控件声明
    private ListView listView;
    SwipeRefreshLayout refreshLayout;
    private Button actionButton;

    // 适配器、数据和句柄
    ArrayList<MyAttentionInfo.getItems> items;
    AttentionAdapter adapter;
    MyAttentionInfo attentionInfo;
    private Handler handler;
    /**
     * Neither totalCount nor firstPage is read within this class; totalCount is public and
     * firstPage package-visible, so other classes can reach them.
     */
    public int totalCount;
    boolean firstPage = true;
    int pageSize = 20;
    int offset = 0;

    private void initViews() {
        setTitleText("关注");

        listView = (ListView) findViewById(R.id.focus_list_view);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.focus_refresh_layout);
        actionButton = (Button) findViewById(R.id.focus_action_button);

        items = new ArrayList<MyAttentionInfo.getItems>();
        adapter = new AttentionAdapter(this, items);
        listView.setAdapter(adapter);
    }

    // 定义从服务器上获取数据的方法
    public void loadFollowList(final int limit, final int start) {
        // Without cached user info no request is made and the list keeps whatever it holds.
        if (MyApplication.cachedUserInfo != null) {

            RequestParams params = new RequestParams();
            params.put("limit", limit);
            params.put("offset", start);

            new ApiClient(context).get(
                    "/fan/follow/user",
                    params,
                    new FocusAttentionCallback(this, limit));
        }
    }

    // 绑定控件监听器
    private void bindListeners() {
        listView.setOnItemClickListener(new FocusItemClickListener(this));
        refreshLayout.setOnRefreshListener(new FocusRefreshListener(this));
        listView.setOnScrollListener(this);
        actionButton.setOnClickListener(new FocusFindFriendClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_focus);
        super.onCreate(savedInstanceState);
        handler = new Handler();
        initViews();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 重新加载关注列表
        adapter.getItems().clear();
        // With the old items cleared just above, paging restarts at the first page on every return
        // to this screen, including the first one after onCreate.
        firstPage = true;
        offset = 0;
        loadFollowList(pageSize, offset);
    }

    // 监视列表滚动
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (adapter == null
                || adapter.getCount() == 0)
            return;

        boolean footerShown = false;
        // Any exception while locating the footer is swallowed. footerShown then stays false and no
        // page loads.
        try {
            if (view.getPositionForView(adapter.getFooterView()) == view
                    .getLastVisiblePosition())
                footerShown = true;
        } catch (Exception e) {
        }
        // A page loads only when scrolling has stopped, the footer is the last visible row and the
        // adapter reports footer state 1; e.g. after the first page, offset goes from 0 to 20 and
        // limit 20, offset 20 is requested.
        if (scrollState == SCROLL_STATE_IDLE
                && footerShown
                && adapter.getFooterState() == 1) {
            firstPage = false;
            offset = offset + pageSize;
            loadFollowList(pageSize, offset);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }


}

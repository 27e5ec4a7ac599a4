package com.pelvodor.stock.activity.activity.my;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AbsListView;
import android.widget.ListView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.adapter4.FansAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.MyFansInfo;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

/**
 * The users who follow the current user. Pull down reloads the first page; the next page loads
 * when the list footer scrolls into view.
 */
public class DiscussionActivity extends BaseActivity implements AbsListView.OnScrollListener {

    private ListView listView;
    SwipeRefreshLayout refreshLayout;
    FansAdapter adapter;
    ArrayList<MyFansInfo.getItems> fans;
    int totalCount;
    /**
     * True while the next reply should replace the list instead of being appended.
     */
    boolean isRefresh = true;
    int pageSize = 20;
    int offset = 0;

    // 获取粉丝列表
    void loadFans(int limit, int start) {
        if (MyApplication.cachedUserInfo != null) {
            RequestParams params = new RequestParams();
            params.put("limit", limit);
            params.put("offset", start);
            new ApiClient(context).get("/fan/fan/user", params, new DiscussionFansCallback(this, limit));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_discussion);
        super.onCreate(savedInstanceState);
        setTitleText("粉丝");

        listView = (ListView) findViewById(R.id.discuss_listview);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.id_swipe_ly);
        fans = new ArrayList<MyFansInfo.getItems>();
        adapter = new FansAdapter(this, fans);
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new DiscussionRefreshListener(this));
        listView.setOnScrollListener(this);
        loadFans(pageSize, offset);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (adapter.getCount() == 0) {
            return;
        }
        boolean footerShown = false;
        try {
            footerShown = view.getPositionForView(adapter.getFooterView()) == view.getLastVisiblePosition();
        } catch (Exception e) {
        }
        // The next page loads when scrolling stops with the footer in view and more pages exist.
        if (scrollState == SCROLL_STATE_IDLE && footerShown && adapter.getFooterState() == 1) {
            isRefresh = false;
            offset = offset + pageSize;
            loadFans(pageSize, offset);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}

/*
 * Lists the current user's own topics in pages of pageSize (10), with pull-to-refresh and
 * load-more at the footer. Both paths go through loadTopics, which sends limit and offset to
 * /topic/user and passes the reply, with the limit, to CollectionTopicsCallback. onRefresh puts
 * offset back to 0 and sets isRefresh to true. A load-more moves offset on by one page and sets
 * isRefresh to false, so isRefresh records which kind of request the reply belongs to.
 */
package com.pelvodor.stock.activity.activity.my;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AbsListView;
import android.widget.ListView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.adapter4.TopicListAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.CommentTypes;
import com.pelvodor.stock.model.MyTopic;
import com.pelvodor.stock.model.TopicInfo;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

/**
 * The topics the current user has published (the My tab's 话题 entry, counted by count.topics;
 * nothing in the app collects a topic). The title-bar action opens topic publishing.
 */
public class CollectionActivity extends BaseActivity implements AbsListView.OnScrollListener, SwipeRefreshLayout.OnRefreshListener {

    private ListView listView;
    SwipeRefreshLayout refreshLayout;
    TopicListAdapter adapter;
    MyTopic topicData;
    ArrayList<TopicInfo> topics;
    ArrayList<CommentTypes> commentTypes;
    int totalCount;
    /**
     * PublishTopicActivity's public_type: 1 publishes a topic.
     */
    int publicType = 1;
    /**
     * Starts true so the first load in onCreate counts as a refresh.
     */
    boolean isRefresh = true;
    int pageSize = 10;
    int offset = 0;

    // 获取我发表的话题
    void loadTopics(int limit, int start) {
        // Without a cached user no request is sent and the list stays as it was.
        if (MyApplication.cachedUserInfo != null) {
            RequestParams params = new RequestParams();
            params.put("limit", limit);
            params.put("offset", start);
            new ApiClient(context).get("/topic/user", params, new CollectionTopicsCallback(this, limit));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_collection);
        super.onCreate(savedInstanceState);
        setTitleText("话题");
        rightText.setText("发布");
        // One listener goes on both the layout and its text, so a tap on either opens publishing.
        CollectionPublishClickListener publishListener = new CollectionPublishClickListener(this);
        rightLayout.setOnClickListener(publishListener);
        rightText.setOnClickListener(publishListener);

        listView = (ListView) findViewById(R.id.dis_listview);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        topics = new ArrayList<TopicInfo>();
        commentTypes = new ArrayList<CommentTypes>();
        adapter = new TopicListAdapter(this, topics, commentTypes);
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        listView.setOnScrollListener(this);
        loadTopics(pageSize, offset);
    }

    // 下拉刷新: 重新加载第一页
    @Override
    public void onRefresh() {
        isRefresh = true;
        offset = 0;
        loadTopics(pageSize, offset);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (adapter.getCount() == 0) {
            return;
        }
        boolean footerShown = false;
        try {
            // Any exception while locating the footer leaves footerShown false, so no page is
            // loaded.
            footerShown = view.getPositionForView(adapter.getFooterView()) == view.getLastVisiblePosition();
        } catch (Exception e) {
        }
        // The next page loads when scrolling stops with the footer in view and more pages exist.
        if (scrollState == SCROLL_STATE_IDLE && footerShown && adapter.getFooterState() == 1) {
            isRefresh = false;
            // Offsets advance by whole pages: after the first page, offset goes from 0 to 10, then
            // to 20 on the next qualifying stop.
            offset = offset + pageSize;
            loadTopics(pageSize, offset);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}

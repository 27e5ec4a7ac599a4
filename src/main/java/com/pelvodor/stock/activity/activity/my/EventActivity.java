/*
 * Loads one page of at most 20 events from /topic/event at offset 0 into a TopicAdapter. There is
 * no refresh or paging, and EventListCallback fills the list through the package-visible adapter
 * field.
 */
package com.pelvodor.stock.activity.activity.my;

import android.os.Bundle;
import android.widget.ListView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.activity.feed.TopicAdapter;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.NewbieToptic;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

/**
 * The list of events (活动); a row opens the topic screen.
 */
public class EventActivity extends BaseActivity {

    private ListView listView;
    TopicAdapter adapter;
    int pageSize = 20;

    // 获取活动列表
    private void loadEvents(int limit, int start) {
        RequestParams params = new RequestParams();
        params.put("limit", limit);
        params.put("offset", start);
        new ApiClient(context).get("/topic/event", params, new EventListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_event);
        super.onCreate(savedInstanceState);
        setTitleText("活动");

        listView = (ListView) findViewById(R.id.lv_event_list);
        // Starts with an empty list so the view is attached before the reply arrives.
        adapter = new TopicAdapter(this, new ArrayList<NewbieToptic.getTopics>());
        listView.setAdapter(adapter);
        // Row taps are handled by EventItemClickListener.
        listView.setOnItemClickListener(new EventItemClickListener(this));
        // Only this first page is requested.
        loadEvents(pageSize, 0);
    }
}

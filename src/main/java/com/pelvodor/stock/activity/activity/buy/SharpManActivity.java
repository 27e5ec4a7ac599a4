/*
 * Shows a paged ranking of users; onCreate chooses the endpoint and title from the tag_type extra.
 * loadData requests one page of pageSize users at the current offset through ApiClient with
 * SharpManDataCallback, and onDataLoaded turns totalReturnPerson into list items and a footer
 * state. Pull-to-refresh goes through SharpManRefreshHandler, and refresh resets offset and
 * replaces the items. Scrolling the footer into view while idle advances offset and appends the
 * next page.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.activity.my.PersinalCenterActivity;
import com.pelvodor.stock.activity.adapter2.UserListAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.TotalreturnPerson;
import com.pelvodor.stock.model.User;
import com.loopj.android.http.RequestParams;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 锋利牛人
 */
public class SharpManActivity extends BaseActivity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    /**
     * Latest response page; it is not assigned in this class, so it must be set before
     * onDataLoaded runs.
     */
    TotalreturnPerson totalReturnPerson;
    private String requestUrl;
    private int pageSize = 20;
    PtrClassicFrameLayout refreshLayout;
    ListView listView;
    private List<User> users = new ArrayList<>();

    /**
     * True when the next result replaces the list, false when it is appended.
     */
    private boolean refreshing;
    /**
     * Offset of the next page: 0 after refresh, then grown by pageSize per load-more, e.g. 0, 20,
     * 40.
     */
    private int offset;
    private int totalCount;
    private UserListAdapter adapter;
    private String tag;
    public static String TAG_TYPE = "tag_type";

    private void setListeners() {
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        refreshLayout.setLoadingMinTime(1000);
        refreshLayout.setPtrHandler(new SharpManRefreshHandler(this));
    }

    final void refresh() {
        refreshing = true;
        offset = 0;
        loadData();
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.lv_sharp_man);
        adapter = new UserListAdapter(this, users);
        listView.setAdapter(adapter);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.material_style_ptr_frame);
    }

    public void loadData() {
        RequestParams params = new RequestParams();
        params.put("limit", pageSize);
        params.put("offset", offset);
        new ApiClient(context).get(requestUrl, params, new SharpManDataCallback(this));
    }

    /**
     * Footer state 1 means a full page came back and more may follow; 2 means a short or missing
     * page. State 4 needs the page size to equal the total count, e.g. count 7 with all 7 in the
     * first page; with count 45 the last page of 5 stays at 2.
     */
    public void onDataLoaded() {
        try {
            if (totalReturnPerson != null) {
                totalCount = totalReturnPerson.getPaged().count;
                users = totalReturnPerson.getUsers();
                if (users.size() < pageSize) {
                    adapter.setFooterState(2);
                    if (users.size() == totalCount) {
                        adapter.setFooterState(4);
                    }
                } else {
                    adapter.setFooterState(1);
                }
                if (refreshing) {
                    // Refresh clears the current rows and hands the adapter the new page; the cast
                    // requires getUsers to return an ArrayList.
                    adapter.getItems().clear();
                    adapter.setItems((ArrayList<User>) users);
                } else {
                    adapter.getItems().addAll(users);
                }
            } else {
                adapter.setFooterState(2);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
        } finally {
            // Runs even when the response is null or binding throws, so the pull-to-refresh
            // indicator always stops.
            refreshLayout.refreshComplete();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sharp_man);
        super.onCreate(savedInstanceState);
        initViews();
        setListeners();
        // An unmatched or missing tag leaves the title unset and requestUrl null.
        tag = getIntent().getStringExtra(TAG_TYPE);
        if ("tag_most_makingmoney_man".equals(tag)) {
            setTitleText("最赚牛人");
            requestUrl = "/user/totalreturn/person";  //最赚牛人
        } else if ("tag_most_fans_man".equals(tag)) {
            setTitleText("人气牛人");
            requestUrl = "/user/fan/user"; // 人气牛人
        } else if ("tag_most_winner_man".equals(tag)) {
            setTitleText("常胜牛人");
            requestUrl = "/user/win/person"; // 常胜牛人
        } else if ("tag_5_days_man".equals(tag)) {
            setTitleText("5天牛人");
            requestUrl = "/user/day5return/person"; // 5天牛人
        } else if ("tag_monthly_man".equals(tag)) {
            setTitleText("一个月牛人");
            requestUrl = "/user/monthreturn/person"; // 一个月牛人
        } else if ("tag_big_person".equals(tag)) {
            setTitleText("大咖推荐");
            requestUrl = "/user/big/person"; // 大咖推荐
        }
        loadData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<User> list = adapter.getItems();
        int listSize = list.size();
        // A position equal to the item count is the footer row after the last user, so it opens
        // nothing.
        if (position == listSize)
            return;
        User user = list.get(position);
        if (user != null) {
            Intent intent = new Intent(context, PersinalCenterActivity.class);
            intent.putExtra("needed_id", user.getId());
            startActivity(intent);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (adapter == null || adapter.getCount() == 0)
            return;
        boolean loadMore = false;
        try {
            // Load more only when the adapter's footer view is the last visible row; if the lookup
            // throws, loadMore stays false.
            loadMore = view.getPositionForView(adapter.getFooterView()) == view
                    .getLastVisiblePosition();
        } catch (Exception e) {
        }
        // Footer state 1 gates paging, so no request follows a short page.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && loadMore
                && adapter.getFooterState() == 1) {
            refreshing = false;
            offset += pageSize;
            loadData();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }


}

/*
 * Shows a reward list in a pull-to-refresh ListView, loaded in pages by limit and offset.
 * initViews requests the first page at offset 0 as soon as the adapter is attached. Further pages
 * are requested only when scrolling stops with the adapter's footer view as the last visible row
 * and the footer state is 1. Each page is a GET to /reward/rewarder whose response goes to
 * RewardLoadCallback, which is given this activity and the page size.
 */
package com.pelvodor.stock.activity.activity.my;

import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.adapter4.RewardListAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.RewaedInfo;
import com.pelvodor.stock.model.RewardListInfo;
import com.loopj.android.http.RequestParams;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

public class MyrewardActivity extends BaseActivity implements AbsListView.OnScrollListener {

    PtrClassicFrameLayout refreshLayout;
    private ListView listView;
    public int totalCount;
    RewaedInfo rewardInfo;
    RewardListAdapter rewardAdapter;
    /**
     * Cleared on the first load-more, marking that paging has moved past the first page.
     */
    boolean initialLoad = true;
    int pageSize = 20;
    /**
     * Offset of the last page requested; starts at 0 and grows by pageSize on each load-more, so
     * the third page is requested at offset 40.
     */
    int pageOffset;
    ArrayList<RewardListInfo> rewardList;

    /**
     * Sends limit and offset as query parameters; for example, loadRewards(20, 40) sends limit=20
     * and offset=40.
     */
    final void loadRewards(int pageSize, int pageOffset) {
        RequestParams params = new RequestParams();
        params.put("limit", pageSize);
        params.put("offset", pageOffset);
        new ApiClient(context).get("/reward/rewarder", params, new RewardLoadCallback(this, pageSize));
    }

    private void initViews() {
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.common_refresh_layout);
        listView = (ListView) findViewById(R.id.common_listview);
        rewardList = new ArrayList<>();
        rewardAdapter = new RewardListAdapter(context, rewardList);
        listView.setAdapter(rewardAdapter);
        // The first page is requested before the refresh handler and the click and scroll
        // listeners are attached.
        loadRewards(pageSize, pageOffset);
        refreshLayout.setPtrHandler(new RewardRefreshHandler(this));
        listView.setOnItemClickListener(new RewardItemClickListener(this));
        listView.setOnScrollListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.common_refresh_listview);
        super.onCreate(savedInstanceState);
        initViews();
        setTitleText("我的打赏");
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // An empty or missing adapter has no footer to reach, so there is nothing to page.
        if (rewardAdapter == null || rewardAdapter.getCount() == 0) {
            return;
        }

        boolean isEnd = false;
        // If locating the footer throws, the exception is swallowed and isEnd stays false, so no
        // page is loaded.
        try {
            isEnd = view.getPositionForView(rewardAdapter.getFooterView()) == view.getLastVisiblePosition();
        } catch (Exception e) {
        }

        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && isEnd) {
            // Only footer state 1 starts a load. The offset is advanced before the request, so the
            // next page starts right after the rows already asked for.
            if (rewardAdapter.getFooterState() == 1) {
                initialLoad = false;
                pageOffset += pageSize;
                loadRewards(pageSize, pageOffset);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}

/*
 * Lists a portfolio's historical net values and pages them in from /portfolio/return/<id>.
 * initViews reads the portfolio id, attaches an adapter over the returns list and sends the first
 * request at offset 0, and bindScroll then registers this activity as the scroll listener. When
 * scrolling stops with the adapter's footer as the last visible row and the footer state is 1, the
 * offset moves forward by one page and the next request goes out.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.adapter2.NavHistoryAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.OrganHistoryInfo;
import com.pelvodor.stock.util.DebugLog;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

public class OrganHistroyActivity extends BaseActivity implements AbsListView.OnScrollListener {

    /**
     * The page size is both the request limit and the offset step, so offsets run 0, 1000, 2000 on
     * successive loads.
     */
    private int pageSize = 1000;
    private int offset = 0;
    private int portfolioId;
    private boolean hasMore = true;

    OrganHistoryInfo info;
    NavHistoryAdapter adapter;
    ArrayList<OrganHistoryInfo.getReturns> returns;
    int historyCount;
    private ListView listView;

    private void bindScroll() {
        listView.setOnScrollListener(this);
    }

    private void initViews() {
        setTitleText("历史净值");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras portfolioId stays 0, and getInt also yields 0 when the "id" key is
            // absent.
            portfolioId = bundle.getInt("id");
        }

        listView = (ListView) findViewById(R.id.list);
        returns = new ArrayList<OrganHistoryInfo.getReturns>();
        adapter = new NavHistoryAdapter(context, returns);
        listView.setAdapter(adapter);

        requestReturns(pageSize,offset);
    }

    public void requestReturns(int limit, int offset) {
        final String url = "/portfolio/return/" + portfolioId;
        final RequestParams params = new RequestParams();
        params.put("limit", limit);
        params.put("offset",offset);

        ApiClient client = new ApiClient(context);
        // The callback receives the limit that was requested along with this activity.
        client.get(url, params, new OrganHistoryCallback2(this,limit));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_organ_histroy);
        super.onCreate(savedInstanceState);

        initViews();
        bindScroll();
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        DebugLog.logVerbose("========sasasa","===ssss");
        // Nothing is loaded while the adapter is missing or has no rows.
        if (adapter == null || adapter.getCount() == 0) return;
        boolean loadMore = false;

        // If looking up the footer's position throws, the exception is swallowed and loadMore
        // stays false, so no page is requested.
        try {
            if (absListView.getPositionForView(adapter.getFooterView()) == absListView.getLastVisiblePosition())
                loadMore  = true;
        } catch (Exception e) {}

        // Loads only once scrolling has stopped and the footer is the last visible row.
        if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && loadMore && adapter.getFooterState() == 1) {
            DebugLog.logVerbose("========sasasa","===ssss");
            // The offset is advanced before the request, so the new call asks for the page right
            // after the rows already requested.
            offset += pageSize;
            requestReturns(pageSize,offset);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {

    }
}

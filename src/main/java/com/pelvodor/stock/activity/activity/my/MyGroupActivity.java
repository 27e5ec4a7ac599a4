/*
 * Lists the signed-in user's portfolios in a paged ListView under a header with two icons for
 * normal and standard portfolios. loadPortfolios requests "/portfolio/user/{id}" with limit and
 * offset and hands the reply to MyGroupCallback. onResume restarts at offset 0, and idle scrolling
 * onto the footer fetches the next page. Item clicks, refresh, the back icon, the back layout and
 * the header icons go to helper listeners. The back key reports "tabMy" through the static
 * tabSwitcher and opens MainActivity.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.MainActivity;
import com.pelvodor.stock.activity.adapter4.PortfoliosAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.PortfoliosInfo;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

public class MyGroupActivity extends BaseActivity implements AbsListView.OnScrollListener {

    // 声明监听器
    public static TextCallback tabSwitcher;

    // 控件声明
    private ListView listView;
    SwipeRefreshLayout refreshLayout;
    private ImageView leftIcon;
    private ImageView rightIcon;

    // 初始化参数
    PortfoliosAdapter adapter;
    ArrayList<PortfoliosInfo> portfolios;
    int totalCount;
    boolean firstPage = true;
    int pageSize = 20;
    int offset = 0;

    // 定义加载数据的方法
    final void loadPortfolios(final int limit, final int start) {

        if (MyApplication.cachedUserInfo != null) {

            RequestParams params = new RequestParams();
            params.put("limit", limit);
            params.put("offset", start);

            // The path ends in the cached user's id; e.g. id 42 gives "/portfolio/user/42".
            String url = "/portfolio/user/" + MyApplication.cachedUserInfo.id;
            new ApiClient(context).get(url, params, new MyGroupCallback(this, limit));
        }
    }

    private void initViews() {
        setTitleText("我的组合");

        View header = LayoutInflater.from(this).inflate(R.layout.my_group_header, null);
        leftIcon = (ImageView) header.findViewById(R.id.left_icon);
        rightIcon = (ImageView) header.findViewById(R.id.right_icon);

        rightIconView.setVisibility(View.VISIBLE);
        rightIconView.setImageResource(R.drawable.my_btn_add_group);
        // GONE is applied last, so the add icon ends up hidden, though MyGroupCreateClick is still
        // bound to it.
        rightIconView.setVisibility(View.GONE);

        listView = (ListView) findViewById(R.id.list_view);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.scrollLayout);

        portfolios = new ArrayList<PortfoliosInfo>();
        adapter = new PortfoliosAdapter(context, portfolios);
        // The header is added before setAdapter, which older ListView versions require; it takes
        // list position 0, so item positions start at 1.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);
    }

    // 绑定监听器
    private void bindListeners() {
        listView.setOnItemClickListener(new MyGroupItemClick(this));
        rightIconView.setOnClickListener(new MyGroupCreateClick(this));
        listView.setOnScrollListener(this);
        refreshLayout.setOnRefreshListener(new MyGroupRefreshListener(this));

        backIconView.setOnClickListener(new MyGroupBackClick(this));

        backLayout.setOnClickListener(new MyGroupHomeClick(this));

        // 标准组合
        rightIcon.setOnClickListener(new MyGroupStandardCombinationClick(this));

        // 普通组合
        leftIcon.setOnClickListener(new MyGroupNormalCombinationClick(this));
    }

    // 设置选项卡监听器
    public void setTabSwitcher(TextCallback tabSwitcher) {
        // tabSwitcher is static, so the last callback set here is shared by every instance and
        // outlives them; onKeyDown needs it non-null.
        MyGroupActivity.tabSwitcher = tabSwitcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_group);
        super.onCreate(savedInstanceState);

        initViews();
        bindListeners();
    }

    // 重写返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 这里重写返回键
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // Only the first back press is handled here, since repeats from a held key go to
            // super. Returning true skips the default back handling, so this activity is not
            // finished here.
            tabSwitcher.onResult("tabMy");
            startActivity(new Intent(context, MainActivity.class));
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 重新加载组合信息
        firstPage = true;
        // firstPage and offset return to the start on each resume, so the first page is requested
        // again.
        offset = 0;
        loadPortfolios(pageSize, offset);
    }

    // 监视列表滚动
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (adapter == null || adapter.getCount() == 0)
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
        // A page loads only when idle, with the footer as the last visible row and footer state 1;
        // offset then grows by 20 per page: 0, 20, 40.
        if (scrollState == SCROLL_STATE_IDLE
                && footerShown
                && adapter.getFooterState() == 1) {
            firstPage = false;
            offset = offset + pageSize;
            loadPortfolios(pageSize, offset);
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }


}

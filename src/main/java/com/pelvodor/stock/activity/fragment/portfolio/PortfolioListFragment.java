/*
 * Shows a pull-to-refresh list of portfolios from a server path set in the fragment arguments.
 * setupPullList creates the lists and PortfolioAdapter, reads dayUrl, days, click and order, and
 * sends the first request. /portfolio/filter goes through loadNormalPortfolios with type normal
 * and ScreenThreedayCallback; other paths go through loadPortfolios and NormalThreedayCallback.
 * PortfolioRefreshListener repeats the same choice on each pull, resetting or growing pageSize,
 * and PortfolioItemClickListener opens the tapped row.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.adapter2.PortfolioAdapter;
import com.pelvodor.stock.activity.base.BaseFragment;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.ThreedayInfo;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class PortfolioListFragment extends BaseFragment {
    PullToRefreshListView listView;
    PortfolioAdapter adapter;
    List<ThreedayInfo.getPortfolios> portfolios;
    List<Integer> portfolioIds;
    List<Long> choosedValues;
    /**
     * PortfolioRefreshListener compares pageSize with info.paged.count to stop paging; while info
     * is null it keeps requesting.
     */
    ThreedayInfo info;
    private int page = 0;
    String days = null;
    private String click = null;
    private String order;

    /**
     * Request limit: 20 on first load and pull-down, plus 20 per pull-up. Because offset stays 0,
     * each pull-up refetches from the start, for example 20, then 40, then 60 rows.
     */
    int pageSize = 20;

    int offset = 0;

    String url;

    private void setupListeners() {
        listView.setOnItemClickListener(new PortfolioItemClickListener(this));

        listView.setOnRefreshListener(new PortfolioRefreshListener(this));
    }

    private void setupPullList() {
        listView = (PullToRefreshListView) rootView.findViewById(R.id.listview);
        portfolios = new ArrayList<>();
        portfolioIds = new ArrayList<>();
        choosedValues = new ArrayList<>();

        listView.setMode(PullToRefreshBase.Mode.BOTH);
        ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新"); // 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("加载中");
        startLabels.setReleaseLabel("松开刷新");

        ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载");
        endLabels.setRefreshingLabel("加载中");
        endLabels.setReleaseLabel("松开加载");

        adapter = new PortfolioAdapter(getActivity(), portfolios, portfolioIds, choosedValues);
        listView.setAdapter(adapter);
        portfolios.clear();

        Bundle bundle = getArguments();
        // Exceptions such as a null dayUrl are swallowed, leaving the list empty with no request
        // sent.
        try {
            if (bundle != null) {
                url = bundle.getString("dayUrl");
                days = bundle.getString("days");
                click = bundle.getString("click");
                order = bundle.getString("order");
                pageSize = 20;
                // Unlike FilteredPortfolioFragment, the filter path ignores days and asks for type
                // normal with only limit, offset and order.
                if (url.equals("/portfolio/filter") || url.equals("/portfolio/filter")) {
                    loadNormalPortfolios(pageSize, offset);
                } else  {
                    loadPortfolios(pageSize, offset);
                }
            }
        } catch (Exception e) {
        }
    }

    public void loadPortfolios(int limit, int offset) {
        RequestParams params = new RequestParams();
        params.put("limit", limit);
        params.put("offset", offset);
        if (url != null) {
            ApiClient client = new ApiClient(context);
            client.get(url, params, new NormalThreedayCallback(this));
        }
    }

    public void loadNormalPortfolios(int limit, int offset) {
        if (url != null) {
            RequestParams params = new RequestParams();
            params.put("limit", limit);
            params.put("offset", offset);
            params.put("order", order);
            params.put("type", "normal");

            ApiClient client = new ApiClient(context);
            client.get(url, params, new ScreenThreedayCallback(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pulllist, null);
        }
        // The cached rootView is detached from an old parent first; setupPullList then rebuilds
        // the lists and adapter and reloads from offset 0.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        setupPullList();
        setupListeners();
        return rootView;

    }
}

/*
 * Shows a pull-to-refresh list of portfolios loaded from a server path given in the fragment
 * arguments. setupPullList builds fresh lists and a PortfolioAdapter over them, reads dayUrl,
 * days, click and order, and issues the first request. The /portfolio/filter path goes through
 * loadFilteredPortfolios with the parsed day count and ScreenCallback; any other path goes through
 * loadPortfolios and ThreedayCallback. Taps and pulls are handed to LegacyItemClickListener and
 * LegacyRefreshListener.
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

public class FilteredPortfolioFragment extends BaseFragment {
    PullToRefreshListView listView;
    PortfolioAdapter adapter;
    /**
     * portfolios, portfolioIds and choosedValues are shared with the adapter, so changing them in
     * place changes what the list shows.
     */
    List<ThreedayInfo.getPortfolios> portfolios;
    List<Integer> portfolioIds;
    List<Long> choosedValues;
    ThreedayInfo info;
    private int page = 0;
    String days = null;
    private String click = "false";
    private String order;

    /**
     * Sent as the limit of each request; offset stays 0 in this class, so every request here
     * starts at the first portfolio.
     */
    int pageSize = 20;

    int offset = 0;

    String url;

    private void setupPullList() {
        listView = (PullToRefreshListView) rootView.findViewById(R.id.listview);
        portfolios = new ArrayList<>();
        portfolioIds = new ArrayList<>();
        choosedValues = new ArrayList<>();
        // BOTH enables pull-down and pull-up, each given its own labels below.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        ILoadingLayout startLabels = listView
                .getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新"); // 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("加载中");
        startLabels.setReleaseLabel("松开刷新");

        ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载");
        endLabels.setRefreshingLabel("加载中");
        endLabels.setReleaseLabel("松开加载");

        adapter = new PortfolioAdapter(getActivity(), portfolios, portfolioIds,
                choosedValues);
        listView.setAdapter(adapter);
        portfolios.clear();

        Bundle bundle = getArguments();
        // Any exception here, such as a null dayUrl or a days value that is not an integer, is
        // swallowed and leaves the list empty with no request sent.
        try {
            if (bundle != null) {
                url = bundle.getString("dayUrl");
                days = bundle.getString("days");
                click = bundle.getString("click");
                order = bundle.getString("order");
                pageSize = 20;
                if (url.equals("/portfolio/filter") || url.equals("/portfolio/filter")) {
                    int day = Integer.parseInt(days);
                    loadFilteredPortfolios(pageSize, offset, day);
                } else {
                    loadPortfolios(pageSize, offset);
                }
            }
        } catch (Exception e) {
        }
    }

    private void setupListeners() {
        listView.setOnItemClickListener(new LegacyItemClickListener(this));

        listView.setOnRefreshListener(new LegacyRefreshListener(this));
    }

    public void loadPortfolios(int limit, int offset) {
        RequestParams params = new RequestParams();
        params.put("limit", limit);
        params.put("offset", offset);

        if (url != null) {
            ApiClient client = new ApiClient(context);
            client.get(url,
                    params, new ThreedayCallback(this));
        }
    }
    public void loadFilteredPortfolios(int limit, int offset, int day) {
        if (url != null) {
            RequestParams params = new RequestParams();
            params.put("limit", limit);
            params.put("offset", offset);
            // "-1" means no day limit
            if (!days.equals("-1")) {
                // The check reads the days field but the value sent is the day argument;
                // setupPullList passes Integer.parseInt(days), so days "7" sends days=7.
                params.put("days", day);
            }
            params.put("order", order);
            ApiClient client = new ApiClient(context);
            client.get(url,
                    params, new ScreenCallback(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pulllist, null);
        }
        // rootView survives view recreation, so it is detached from any previous parent before
        // being returned, and setupPullList runs again with new lists and a fresh first request.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        setupPullList();
        setupListeners();
        return rootView;

    }
}

/*
 * Shows a pull-to-refresh list of portfolios; the endpoint, day range and sort order come from the
 * fragment arguments. initViews builds three parallel lists, gives them to a PortfolioAdapter and
 * sends the first request. The callbacks clear and refill those lists and then notify the adapter,
 * and PortfolioRefreshListener2 requests again with a changed limit. The "/portfolio/filter" URL
 * goes through requestFilteredPortfolios and StandardScreenCallback. Any other URL uses
 * requestPortfolios and StandardThreedayCallback, which keeps only "standard" portfolios.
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

public class PortfolioListFragment2 extends BaseFragment
{
    PortfolioAdapter adapter;
    String apiUrl;
    /**
     * Number of rows to request; it starts at 20 and grows by 20 with each pull-up.
     */
    int limit;
    /**
     * The last parsed response; the refresh listener compares its paged.count with limit to tell
     * when all rows are loaded.
     */
    ThreedayInfo threedayInfo;
    int offset;
    
    /**
     * choosedValues, portfolioIds and portfolios are parallel lists, so index i in each one
     * describes the same row.
     */
    List<Long> choosedValues;
    List<Integer> portfolioIds;
    private int currentPage = 0;
    
    /**
     * The day range as a string from the "days" argument; "-1" means no days parameter is sent.
     */
    String daysFilter = null;
    PullToRefreshListView listView;
    List<ThreedayInfo.getPortfolios> portfolios;
    private String clickFilter = null;
    private String sortOrder;
    
    public PortfolioListFragment2()
    {
        limit = 20;
        offset = 0;
    }
    
    private void bindListeners()
    {
        this.listView.setOnItemClickListener(new PortfolioItemClickListener2(this));
        this.listView.setOnRefreshListener(new PortfolioRefreshListener2(this));
    }
    
    private void initViews()
    {
        this.listView = (PullToRefreshListView) this.rootView.findViewById(R.id.fragment_portfolio_listView);
        this.portfolios = new ArrayList();
        this.portfolioIds = new ArrayList();
        this.choosedValues = new ArrayList();
        // BOTH turns on pull-down refresh and pull-up load. The proxy (true, false) labels the top
        // indicator and the proxy (false, true) labels the bottom one.
        this.listView.setMode(PullToRefreshBase.Mode.BOTH);
        ILoadingLayout loadingLayout = this.listView.getLoadingLayoutProxy(true, false);
        loadingLayout.setPullLabel("下拉刷新");
        loadingLayout.setRefreshingLabel("加载中");
        loadingLayout.setReleaseLabel("松开刷新");
        loadingLayout = this.listView.getLoadingLayoutProxy(false, true);
        loadingLayout.setPullLabel("上拉加载");
        loadingLayout.setRefreshingLabel("加载中");
        loadingLayout.setReleaseLabel("松开加载");
        
        // The callbacks later clear and refill these same list objects and then call
        // notifyDataSetChanged on this adapter.
        this.adapter = new PortfolioAdapter(this.getActivity(), this.portfolios, this.portfolioIds, this.choosedValues);
        this.listView.setAdapter(this.adapter);
        this.portfolios.clear();
        
        Bundle arguments = this.getArguments();
        
        // Any exception while reading the arguments or starting the first request is swallowed,
        // for example a null dayUrl or a non-numeric days value, and the list then stays empty.
        try {
            if(arguments != null) {
                this.apiUrl = arguments.getString("dayUrl");
                this.daysFilter = arguments.getString("days");
                this.clickFilter = arguments.getString("click");
                this.sortOrder = arguments.getString("order");
                this.limit = 20;
                // the filter endpoint additionally takes the day range
                if(this.apiUrl.equals("/portfolio/filter") || this.apiUrl.equals("/portfolio/filter")) {
                    int days = Integer.parseInt(this.daysFilter);
                    this.requestFilteredPortfolios(this.limit, this.offset, days);
                    return;
                }
                
                this.requestPortfolios(this.limit, this.offset);
            }
        }
        catch(Exception ignored) {
        }
    }
    
    /**
     * Asks apiUrl for limit rows starting at offset. If apiUrl is null nothing is sent, so no
     * callback runs and the refresh animation is not ended by this path.
     */
    public void requestPortfolios(int limit, int offset)
    {
        RequestParams params = new RequestParams();
        params.put("limit", limit);
        params.put("offset", offset);
        if(this.apiUrl != null) {
            (new ApiClient(this.context)).get(this.apiUrl, params, new StandardThreedayCallback(this));
        }
        
    }
    
    /**
     * Works like requestPortfolios but also sends the sort order and type "standard". It adds days
     * unless daysFilter is "-1", and in that case the days argument is ignored.
     */
    public void requestFilteredPortfolios(int limit, int offset, int days)
    {
        if(this.apiUrl != null) {
            RequestParams params = new RequestParams();
            params.put("limit", limit);
            params.put("offset", offset);
            if(!this.daysFilter.equals("-1")) {
                params.put("days", days);
            }
            
            params.put("order", this.sortOrder);
            params.put("type", "standard");
            (new ApiClient(this.context)).get(this.apiUrl, params, new StandardScreenCallback(this));
        }
        
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        if(this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.activity_standard_fragment, (ViewGroup) null);
        }
        
        ViewGroup parent = (ViewGroup) this.rootView.getParent();
        // A reused rootView can still be attached to its previous container, so it is detached
        // there before it is returned again.
        if(parent != null) {
            parent.removeView(this.rootView);
        }
        
        // initViews runs on every onCreateView, so each recreation builds new lists and a new
        // adapter and sends a fresh first request.
        this.initViews();
        this.bindListeners();
        return this.rootView;
    }
}

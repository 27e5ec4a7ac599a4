/*
 * Shows the user's chosen portfolios in a ListView with a sortable header, fetched from
 * /choose/portfolio/user by loadPortfolios. SinglePortfolioCallback parses each response into
 * group and calls sortAndShow, which sorts client-side by sortMode, sets the footer state and
 * rebuilds portfolioIds to match the adapter's rows. The header tab listeners set sortMode and
 * reload, pull-to-refresh resets limit to 20, and scrolling to the footer grows limit by pageSize
 * and re-requests. The fragment argument is_1 selects own mode, which relabels the tabs and
 * disables sorting. onResume resets to the non-own list unless reloadFlag is "true".
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.adapter3.OptionalGroupAdapter;
import com.pelvodor.stock.activity.adapter3.OnIndexSelectedListener;
import com.pelvodor.stock.activity.adapter3.OnToggleListener;
import com.pelvodor.stock.activity.base.BaseFragment;
import com.pelvodor.stock.activity.fragment.ChooseFragment;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.OptionalGroup;
import com.pelvodor.stock.util.DebugLog;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class PortfolioListFragment extends BaseFragment implements AbsListView.OnScrollListener {
    private ListView listView;
    private View headerView;
    /**
     * Points to the last response's list after sortAndShow, which sorts it in place.
     */
    ArrayList<OptionalGroup.getPortfolios> portfolios;
    public OptionalGroup group;
    public int totalCount;
    OptionalGroupAdapter portfolioAdapter;
    SwipeRefreshLayout refreshLayout;

    public PairCallback chooseFragment;

    /**
     * Ids in the same order as the adapter's items; PortfolioItemClickListener maps a tapped
     * position to an id through it.
     */
    List<String> portfolioIds;

    int pageSize, offset;
    /**
     * sortAll true makes sortAndShow replace the adapter's list through setItems; false (set when
     * paging) clears and refills the existing list.
     */
    boolean ownPortfolios = false, pendingOwn = false, sortAll = true,currentAscending,newAscending,isLoading;
    /**
     * Row count requested from the server; grows by pageSize on each load-more and goes back to 20
     * on refresh or a resetting resume.
     */
    int limit = 20;
    /**
     * One of all, current_up, current_down, new_up or new_down; any other value leaves the server
     * order without touching the arrows.
     */
    String sortMode = "all";
    /**
     * Only the exact string "true" stops onResume from resetting to the non-own list.
     */
    private String reloadFlag;
    private int visibleCount,lastVisible;
    private String fromTag;
    private OnIndexSelectedListener rowListener = new TopItemSelectListener(this);

    private OnToggleListener headerListener = new TopToggleListener(this);
    TextView currentProfitTab, totalProfitTab, dailyProfitTab;
    private ImageView dailyArrow,arrowCurrent;
    private RelativeLayout loadingLayout;

    private void initViews() {
        // pageSize stays at the initial limit (20) and serves as the load-more step and the
        // first-page size.
        pageSize = limit;
        headerView = LayoutInflater.from(this.getActivity()).inflate(R.layout.header_choose_portfolio_list, null);
        currentProfitTab = (TextView) headerView.findViewById(R.id.now_button);
        dailyProfitTab = (TextView) headerView.findViewById(R.id.money_up_button);
        totalProfitTab = (TextView) headerView.findViewById(R.id.all_in_button);
        arrowCurrent= (ImageView) headerView.findViewById(R.id.iv_plane1);
        dailyArrow= (ImageView) headerView.findViewById(R.id.iv_plane2);
        listView = (ListView) rootView.findViewById(R.id.app_list);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.rl_message);
        portfolios = new ArrayList<>();
        portfolioIds = new ArrayList<>();
        Bundle bundle = new Bundle();

        Bundle arguments = getArguments();
        if (arguments != null) {
             fromTag = this.getArguments().getString("isResume_1");
        }


          // The header becomes adapter position 0, which is why item clicks subtract one.
          listView.addHeaderView(headerView);

        portfolioAdapter = new OptionalGroupAdapter(getActivity(), ownPortfolios, portfolios);
        listView.setAdapter(portfolioAdapter);
        portfolioAdapter.setPinListener(rowListener);
        portfolioAdapter.setPinResultListener(headerListener);
        // Overwrites the "false" that onCreateView set just before calling initViews, so this
        // argument decides the first onResume.
        reloadFlag = this.getArguments().getString("re");
        // Either branch builds a new adapter for the chosen mode and starts the first load; only
        // the source of ownPortfolios differs.
        if (!"isResume_1".equals(fromTag)) {
            ownPortfolios = false;
            portfolioAdapter = new OptionalGroupAdapter(getActivity(), ownPortfolios, portfolios);
            listView.setAdapter(portfolioAdapter);
            loadPortfolios(pageSize, offset);
            fromTag = null;
        } else {
            ownPortfolios =getArguments().getBoolean("is_1");

             portfolioAdapter = new OptionalGroupAdapter(getActivity(), ownPortfolios, portfolios);
            listView.setAdapter(portfolioAdapter);
            loadPortfolios(pageSize, offset);
            fromTag = null;
        }
        // In own mode the two tabs get different labels, and the sort listeners' label check then
        // turns them off.
        if (ownPortfolios) {
            totalProfitTab.setText("置顶");
            dailyProfitTab.setText("删除");
        } else {
            totalProfitTab.setText("总收益");
            dailyProfitTab.setText("最新涨幅");
        }
    }

    private void bindListeners() {
        listView.setOnScrollListener(this);
        refreshLayout.setOnRefreshListener(new PortfolioRefreshListener(this));
        listView.setOnItemClickListener(new PortfolioItemClickListener(this));

        // The listener names do not match the tabs: currentProfitTab selects the unsorted mode,
        // totalProfitTab sorts by totalrate and dailyProfitTab sorts by dayrate.
        currentProfitTab.setOnClickListener(new TotalProfitClickListener(this));
        totalProfitTab.setOnClickListener(new CurrentSortClickListener(this));
        dailyProfitTab.setOnClickListener(new NewSortClickListener(this));
    }


    /**
     * 排序函数
     */
    public void sortAndShow(int requestedLimit) {
        // Takes the latest response, sorts it in place by sortMode, and pushes it to the adapter.
        portfolios = group.portfolios;
        // paged.count is the server's total, used below to decide whether more rows exist.
        totalCount = group.paged.count;
        if (sortMode.equals("current_up")) {
            arrowCurrent.setVisibility(View.VISIBLE);
            dailyArrow.setVisibility(View.GONE);
            arrowCurrent.setImageResource(R.drawable.icon_sort_up);
            // Bubble sort with strict comparisons, so equal values keep their server order. For
            // example, ascending [3, 1, 2] becomes [1, 3, 2] and then [1, 2, 3] in the first pass;
            // a value that does not parse as a number throws NumberFormatException.
            for (int i = 0; i < portfolios.size(); i++) {
                for (int j = 0; j < portfolios.size() - i - 1; j++) {
                    if ((Double.parseDouble(String.valueOf(portfolios.get(j).totalrate))) > Double.parseDouble(String.valueOf(portfolios.get(j + 1).totalrate))) {
                        OptionalGroup.getPortfolios swap = portfolios.get(j);
                        portfolios.set(j, portfolios.get(j + 1));
                        portfolios.set(j + 1, swap);
                    }
                }
            }
        } else if (sortMode.equals("current_down")) {
            arrowCurrent.setVisibility(View.VISIBLE);
            dailyArrow.setVisibility(View.GONE);
            arrowCurrent.setImageResource(R.drawable.icon_sort_down);
            // Same pass structure with the comparison reversed, giving descending totalrate.
            for (int i = 0; i < portfolios.size(); i++) {
                for (int j = 0; j < portfolios.size() - i - 1; j++) {
                    if ((Double.parseDouble(String.valueOf(portfolios.get(j).totalrate))) < Double.parseDouble(String.valueOf(portfolios.get(j + 1).totalrate))) {
                        OptionalGroup.getPortfolios swap = portfolios.get(j);
                        portfolios.set(j, portfolios.get(j + 1));
                        portfolios.set(j + 1, swap);
                    }
                }
            }

        } else if (sortMode.equals("new_up")) {
            arrowCurrent.setVisibility(View.GONE);
            dailyArrow.setVisibility(View.VISIBLE);
            dailyArrow.setImageResource(R.drawable.icon_sort_up);
            // Same bubble sort on dayrate, ascending.
            for (int i = 0; i < portfolios.size(); i++) {
                for (int j = 0; j < portfolios.size() - i - 1; j++) {
                    if ((Double.parseDouble(String.valueOf(portfolios.get(j).dayrate))) > Double.parseDouble(String.valueOf(portfolios.get(j + 1).dayrate))) {
                        OptionalGroup.getPortfolios swap = portfolios.get(j);
                        portfolios.set(j, portfolios.get(j + 1));
                        portfolios.set(j + 1, swap);
                    }
                }
            }
        } else if (sortMode.equals("new_down")) {
            arrowCurrent.setVisibility(View.GONE);
            dailyArrow.setVisibility(View.VISIBLE);
            dailyArrow.setImageResource(R.drawable.icon_sort_down);

            // Descending dayrate, reversing the comparison of the new_up branch.
            for (int i = 0; i < portfolios.size(); i++) {
                for (int j = 0; j < portfolios.size() - i - 1; j++) {
                    if ((Double.parseDouble(String.valueOf(portfolios.get(j).dayrate))) < Double.parseDouble(String.valueOf(portfolios.get(j + 1).dayrate))) {
                        OptionalGroup.getPortfolios swap = portfolios.get(j);
                        portfolios.set(j, portfolios.get(j + 1));
                        portfolios.set(j + 1, swap);
                    }
                }
            }
        } else if (sortMode.equals("all")) {
            arrowCurrent.setVisibility(View.GONE);
            dailyArrow.setVisibility(View.GONE);
            sortAll=true;
        }
        int needNum = group.portfolios.size();
        if (group != null) {
            // Footer state 1 means the response filled the requested limit, and it is the only
            // state that lets onScrollStateChanged load more. For example, with limit 40, a
            // response of 40 rows gives 1; a response of 33 rows with count 33 gives 2 because
            // pageSize 20 is below the count; a short response with count at most 20 gives 4.
            if (portfolios.size() < requestedLimit) {
                if (pageSize >= totalCount) {
                    portfolioAdapter.setFooterState(4);
                } else {
                    portfolioAdapter.setFooterState(2);
                }
            } else {
                portfolioAdapter.setFooterState(1);
            }
            // Both branches end with portfolioIds listed in the adapter's row order, which item
            // clicks rely on.
            if (sortAll) {
                portfolioAdapter.getItems().clear();
                portfolioAdapter.setItems(portfolios);
                portfolioIds.clear();
                for (int i = 0; i < portfolioAdapter.getDataCount(); i++) {
                    portfolioIds.add(portfolioAdapter.getItems().get(i).id);
                }
            } else {
                portfolioAdapter.getItems().clear();
                portfolioIds.clear();
                portfolioAdapter.getItems().addAll(portfolios);
                for (int i = 0; i < portfolioAdapter.getDataCount(); i++) {
                    portfolioIds.add(portfolioAdapter.getItems().get(i).id);
                }

            }
            // Stops the pull-to-refresh spinner once the rows are in place.
            refreshLayout.setRefreshing(false);
        } else {
            portfolioAdapter.setFooterState(2);
        }
        portfolioAdapter.notifyDataSetChanged();

    }


    /**
     * Only a logged-in user (cachedUserInfo set) triggers a request; otherwise the list and ids
     * are emptied and the spinner is stopped right away.
     */
    public void loadPortfolios(int limit, int offset) {
        if (MyApplication.cachedUserInfo != null) {
            RequestParams params = new RequestParams();
            params.put("limit", limit);
            params.put("offset", offset);
            // Passes the requested limit to the callback so sortAndShow can compare it with the
            // number of rows returned.
            new ApiClient(context).get("/choose/portfolio/user", params, new SinglePortfolioCallback(this, limit));

        } else {
            portfolioAdapter.getItems().clear();
            portfolioIds.clear();
            portfolioAdapter.notifyDataSetChanged();
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Sends portfolio_id to the same path as loadPortfolios, but through deleteWithHeaders; the
     * result is handled by CancelFollowCallback.
     */
    public void removePortfolio(String id) {
        RequestParams params = new RequestParams();
        params.put("portfolio_id", id);
        new ApiClient(context).deleteWithHeaders("/choose/portfolio/user",
                params, new CancelFollowCallback(this));
    }








    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The attaching activity is stored as the PairCallback; if the cast throws, the
            // exception is swallowed and chooseFragment keeps its previous value.
            chooseFragment = (ChooseFragment)activity;
        } catch (Exception e) {
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user sees an empty list on every resume, even before the reload decision
        // below.
        if (MyApplication.cachedUserInfo == null) {
            portfolioAdapter.getItems().clear();
            portfolioIds.clear();
            portfolioAdapter.notifyDataSetChanged();
            refreshLayout.setRefreshing(false);
        }
        // Unless reloadFlag is "true", every resume returns to the non-own list with limit 20 and
        // a fresh adapter, then fetches the first page.
        if (!"true".equals(reloadFlag)) {
            ownPortfolios = false;
            totalProfitTab.setText("总收益");
            dailyProfitTab.setText("最新涨幅");
            limit = 20;
            portfolioAdapter = new OptionalGroupAdapter(getActivity(), ownPortfolios, portfolios);
            listView.setAdapter(portfolioAdapter);
            loadPortfolios(pageSize, offset);
        } else {
            // In own mode the flag is dropped back to "false", so only one resume keeps own mode
            // before the next reset.
            if (ownPortfolios) {
                reloadFlag = "false";
            }
        }
        // Reports the current mode as "true" or "false" to the activity; any exception from the
        // call, including one from a missing callback, is only logged.
        String ownModeText =ownPortfolios+"";
        try {
            chooseFragment.onPair(ownModeText,"chooseTeamFragment");
        } catch (Exception e) {
            DebugLog.logVerbose("============", e+"");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept across calls, so views, listeners and the first load are set
        // up once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_choose_portfolio_list, null);
            reloadFlag = "false";
            initViews();
            bindListeners();
        }
        // The cached view may still belong to a previous container and must be detached before it
        // is returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Records the index of the last visible row; for example, first row 5 with 8 rows visible
        // gives 12.
        visibleCount=visibleItemCount;
       lastVisible=firstVisibleItem+visibleItemCount-1;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (portfolioAdapter != null) {
            // An empty adapter has no footer to reach, so there is nothing to page.
            if (portfolioAdapter.getCount() == 0) {
                return;
            }
            boolean loadMore = false;
            try {
                // True only when the footer view is the last visible row; any exception leaves
                // loadMore false.
                loadMore = view.getPositionForView(portfolioAdapter.getFooterView()) == view.getLastVisiblePosition();
            } catch (Exception e) {

            }
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && loadMore) {
                // Paging re-requests from the same offset with a larger limit rather than fetching
                // only the next page. For example, limit 20 becomes 40, the response covers up to
                // 40 rows and replaces the list, and sortAll false makes sortAndShow refill the
                // existing adapter list.
                if (portfolioAdapter.getFooterState() == 1) {
                    sortAll=false;
                    limit += pageSize;
                    loadPortfolios(limit, offset);
                }
            }
        }
    }
}

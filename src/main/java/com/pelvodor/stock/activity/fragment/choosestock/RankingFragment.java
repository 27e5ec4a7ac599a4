/*
 * Shows market rankings in four widgets: a sector grid, rising and falling stock lists and a
 * new-share grid. Each is backed by a list that is shared with its adapter and filled by a
 * callback after a POST to a /quotes endpoint. initViews creates the lists and adapters before
 * starting the four requests, so every callback has a list ready to fill. Buttons open detail
 * activities, passing hotJson or an up/down marker, and pull-to-refresh and row taps go to
 * separate listener classes.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.activity.choose.HotActivity;
import com.pelvodor.stock.activity.activity.choose.NewStockActivity;
import com.pelvodor.stock.activity.activity.choose.UpDownActivity;
import com.pelvodor.stock.activity.adapter3.IncreaseAdapter2;
import com.pelvodor.stock.activity.adapter3.IncreaseGridAdapter;
import com.pelvodor.stock.activity.adapter3.IncreaseInfoAdapter;
import com.pelvodor.stock.activity.adapter3.TopPlateAdapter;
import com.pelvodor.stock.activity.base.BaseFragment;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.IncreaseInfo;
import com.pelvodor.stock.model.PlateInfo;
import com.pelvodor.stock.util.CustomListView;
import com.pelvodor.stock.view.CustomGridView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class RankingFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Adapter for fallRanks, shown in secondList.
     */
    IncreaseAdapter2 fallAdapter;
    /**
     * Adapter for shareRanks (the order-1 ranking), shown in firstList.
     */
    IncreaseInfoAdapter shareAdapter;

    List<PlateInfo> plates;
    TopPlateAdapter plateAdapter;

    /**
     * Filled by the order-1 stockranking request; the same instance is handed to shareAdapter and
     * to the callback.
     */
    List<IncreaseInfo> shareRanks;

    /**
     * Filled by the order-2 request and displayed by fallAdapter.
     */
    List<IncreaseInfo> fallRanks;

    List<IncreaseInfo> newShareRanks;
    IncreaseGridAdapter newShareAdapter;
    private CustomGridView plateGrid;
    private CustomListView firstList;
    private CustomListView secondList;
    private CustomListView thirdList;
    private TextView riseButton;
    private TextView newStockButton;
    private TextView fallButton;

    private TextView moreButton;
    /**
     * Static, so its value is shared by every instance of this fragment and outlives any single
     * view.
     */
    public static JSONArray cachedRankings = null;
    /**
     * Passed unchanged as the json extra when the hot button opens HotActivity.
     */
    public String hotJson;
    private TextView hotButton;
    SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root view is inflated once per instance, so the views, adapters and initial requests
        // are created only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ranking, null);
            initViews();
            bindListeners();
        }
        // A reused root view must leave its old parent before it is returned to a new container.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void bindListeners() {
        hotButton.setOnClickListener(this);
        riseButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        newStockButton.setOnClickListener(this);
        fallButton.setOnClickListener(this);
        plateGrid.setOnItemClickListener(new PlateItemClickListener(this));
        firstList.setOnItemClickListener(new StockItemClickListener(this));
        secondList.setOnItemClickListener(new SecondStockItemClickListener(this));
        thirdList.setOnItemClickListener(new ThirdStockItemClickListener(this));
        refreshLayout.setOnRefreshListener(new RefreshListener(this));

    }

    private void initViews() {
        plateGrid = (CustomGridView) rootView.findViewById(R.id.plate_grid);
        firstList = (CustomListView) rootView.findViewById(R.id.list_first);
        secondList = (CustomListView) rootView.findViewById(R.id.list_second);
        thirdList = (CustomListView) rootView.findViewById(R.id.market_price_listview);
        hotButton = (TextView) rootView.findViewById(R.id.hot_button);
        riseButton = (TextView) rootView.findViewById(R.id.up_button);
        moreButton = (TextView) rootView.findViewById(R.id.more_button);
        newStockButton = (TextView) rootView.findViewById(R.id.new_stock_button);
        fallButton = (TextView) rootView.findViewById(R.id.fall_button);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);

        // The adapters are built on these exact list instances, so callbacks that fill them only
        // need to notify the adapters.
        shareRanks = new ArrayList<IncreaseInfo>();
        fallRanks = new ArrayList<IncreaseInfo>();
        newShareRanks = new ArrayList<IncreaseInfo>();

        shareAdapter = new IncreaseInfoAdapter(context, shareRanks);
        fallAdapter = new IncreaseAdapter2(context, fallRanks);
        newShareAdapter = new IncreaseGridAdapter(context, newShareRanks);
        plates = new ArrayList<PlateInfo>();
        plateAdapter = new TopPlateAdapter(getActivity(), plates);

        plateGrid.setAdapter(plateAdapter);
        firstList.setAdapter(shareAdapter);
        secondList.setAdapter(fallAdapter);
        thirdList.setAdapter(newShareAdapter);

        // get plates
        this.loadSectionRanks(30, 0, 1);
        // up
        this.loadStockRanks(5, 0, 1, shareRanks);
        // fall
        this.loadStockRanks(5, 0, 2, fallRanks);
        // new stocks

        this.loadNewShares(5, 0);
    }

    /**
     * Posts limit and offset to the new-share ranking endpoint; NewStockCallback receives the
     * fragment and fills newShareRanks through it.
     */
    public void   loadNewShares(int limit, int offset) {
        RequestParams params = new RequestParams();
        params.put("limit", limit);
        params.put("offset", offset);
        new ApiClient(context).post("/quotes/newshareranking", params,
                new NewStockCallback(this));
    }

    /**
     * The response goes to PlateListCallback, which fills plates for the sector grid.
     */
    public void  loadSectionRanks(int limit, int offset, int order) {
        RequestParams params = new RequestParams();
        params.put("limit", limit);
        params.put("offset", offset);
        params.put("order", order);
        new ApiClient(context).post("/quotes/sectionranking", params,
                new PlateListCallback(this));
    }

    /**
     * The order is sent to the server and also passed to the callback along with the target list,
     * so one callback class serves both rankings. initViews uses order 1 for shareRanks and order
     * 2 for fallRanks, 5 rows each.
     */
    public void loadStockRanks(int limit, int offset, int order, List<IncreaseInfo> container) {
        RequestParams params = new RequestParams();
        params.put("limit", limit);
        params.put("offset", offset);
        params.put("order", order);
        new ApiClient(context).post("/quotes/stockranking", params,
                new UpDownListCallback(this, container, order));
    }

    @Override
    public void onClick(View v) {
        // The up and down buttons open the same UpDownActivity and differ only in the is extra,
        // "up" or "down".
        switch (v.getId()) {
            case R.id.hot_button:
                Intent intent = new Intent(context, HotActivity.class);
                intent.putExtra("json", hotJson);
                startActivity(intent);

                break;
            case R.id.up_button:
                Intent upintent = new Intent(context, UpDownActivity.class);
                upintent.putExtra("is", "up");
                startActivity(upintent);
                break;
            case R.id.new_stock_button:
                startActivity(new Intent(context, NewStockActivity.class));
                break;
            case R.id.fall_button:
                Intent fallintent = new Intent(context, UpDownActivity.class);
                fallintent.putExtra("is", "down");
                startActivity(fallintent);
                break;

        }
    }


    /**
     * Empties the plate, rising and new-share lists that the adapters were built on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        plates.clear();
        shareRanks.clear();
        newShareRanks.clear();
    }


}

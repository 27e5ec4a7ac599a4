/*
 * Builds a market overview screen with a grid of sections, two short stock rankings, a new-share
 * list and shortcut tabs that open other screens. initViews creates empty lists and adapters,
 * attaches them, then sends four POST requests whose callbacks receive this activity, after which
 * bindListeners wires tabs, item clicks, pull-to-refresh and the back icon. Both stock rankings go
 * through loadStockRanking and differ only by the order value and the list handed to the callback.
 * onDestroy empties several of the lists after the superclass teardown.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.activity.choose.HotActivity;
import com.pelvodor.stock.activity.activity.choose.NewStockActivity;
import com.pelvodor.stock.activity.activity.choose.UpDownActivity;
import com.pelvodor.stock.activity.adapter3.IncreaseAdapter2;
import com.pelvodor.stock.activity.adapter3.IncreaseGridAdapter;
import com.pelvodor.stock.activity.adapter3.IncreaseInfoAdapter;
import com.pelvodor.stock.activity.adapter3.TopPlateAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.IncreaseInfo;
import com.pelvodor.stock.model.PlateInfo;
import com.pelvodor.stock.util.CustomListView;
import com.pelvodor.stock.view.CustomGridView;
import com.loopj.android.http.RequestParams;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class PriceCenterActivity extends BaseActivity implements View.OnClickListener {

    private CustomGridView                  plateGrid;
    private CustomListView                  orderOneList;
    private CustomListView                  orderTwoList;
    private CustomListView                  newShareList;

    private TextView                        upTab;
    private TextView                        sectionTab;
    private TextView                        hotTab;
    private TextView                        newStockTab;
    private TextView                        downTab;

    private RelativeLayout                  rootLayout;
    private ImageView                       backButton;

    List<PlateInfo> plates;
    TopPlateAdapter plateAdapter;

    List<IncreaseInfo>  orderOneStocks;
    IncreaseInfoAdapter orderOneAdapter;

    IncreaseAdapter2 orderTwoAdapter;
    List<IncreaseInfo> orderTwoStocks;

    List<IncreaseInfo> newShares;
    IncreaseGridAdapter newShareAdapter;

    PtrClassicFrameLayout refreshLayout;

    /**
     * Sent as the "json" extra when the hot tab is clicked, holding whatever was assigned before
     * the click, or null.
     */
    public String   hotJson;

    /**
     * Static, so one value is shared by every instance of this activity and remains after an
     * instance is destroyed.
     */
    public static JSONArray  cachedJson = null;

    private void bindListeners() {
        hotTab.setOnClickListener(this);
        upTab.setOnClickListener(this);
        sectionTab.setOnClickListener(this);
        newStockTab.setOnClickListener(this);

        downTab.setOnClickListener(this);

        // Item clicks on the section grid and on each list go to separate helper listeners built
        // with this activity.
        plateGrid.setOnItemClickListener(new PriceCenterPlateItemClick(this));

        orderOneList.setOnItemClickListener(new PriceCenterStockItemClick(this));
        orderTwoList.setOnItemClickListener(new PriceCenterRiseItemClick(this));
        newShareList.setOnItemClickListener(new PriceCenterFallItemClick(this));

        // Pull-to-refresh is handed to a helper that receives this activity.
        refreshLayout.setPtrHandler(new PriceCenterRefreshHandler(this));
        backButton.setOnClickListener(new PriceCenterFinishClick(this));

    }

    private void initViews() {
        setTitleText("行情");
        rootLayout = (RelativeLayout) findViewById(R.id.price_center_main_layout);

        plateGrid = (CustomGridView) findViewById(R.id.price_center_section_grid);
        orderOneList = (CustomListView) findViewById(R.id.price_center_section_one);
        orderTwoList = (CustomListView) findViewById(R.id.price_center_section_two);
        newShareList = (CustomListView) findViewById(R.id.price_center_section_three);

        hotTab = (TextView) findViewById(R.id.price_center_hot_stock);

        upTab = (TextView) findViewById(R.id.price_center_up_stock);
        sectionTab = (TextView) findViewById(R.id.price_center_section_rader);
        newStockTab = (TextView) findViewById(R.id.price_center_new_stock);
        downTab = (TextView) findViewById(R.id.price_center_down_stock);

        backButton = (ImageView) findViewById(R.id.main_title_back_icon);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.price_center_refresh);

        orderOneStocks = new ArrayList<>();
        orderTwoStocks = new ArrayList<>();
        newShares = new ArrayList<>();

        orderOneAdapter = new IncreaseInfoAdapter(context, orderOneStocks);
        orderTwoAdapter = new IncreaseAdapter2(context, orderTwoStocks);
        newShareAdapter = new IncreaseGridAdapter(context, newShares);

        plates = new ArrayList<>();
        // The plate adapter is built with getActivity() while the other adapters use context.
        plateAdapter = new TopPlateAdapter(getActivity(),plates);

        plateGrid.setAdapter(plateAdapter);
        orderOneList.setAdapter(orderOneAdapter);
        orderTwoList.setAdapter(orderTwoAdapter);
        newShareList.setAdapter(newShareAdapter);

        // Initial loads ask for 30 sections ranked by order 1, five stocks each for orders 1 and
        // 2, and five new shares, all from offset 0.
        loadSectionRanking(30,0,1);
        loadStockRanking(5,0,1,orderOneStocks);
        loadStockRanking(5,0,2,orderTwoStocks);
        loadNewShares(5,0);
    }

    /**
     * Takes the limit and offset as parameters, so any page of new shares can be requested, not
     * only the initial five.
     */
    public void loadNewShares(int limit,int offset) {
        final RequestParams params = new RequestParams();
        params.put("limit",limit);
        params.put("offset",offset);

        ApiClient client = new ApiClient(context);
        client.post("/quotes/newshareranking",params,new PriceCenterNewStockCallback(this));
    }

    public void loadSectionRanking(int limit,int offset,int ranking) {
        final RequestParams params = new RequestParams();
        params.put("limit",limit);
        params.put("offset",offset);
        params.put("order",ranking);

        ApiClient client = new ApiClient(context);
        client.post("/quotes/sectionranking",params,new PriceCenterPlateCallback(this));
    }

    /**
     * The caller picks the order and the target list, and both go to the callback with this
     * activity, so loadStockRanking(5,0,2,orderTwoStocks) fetches order 2 for the second list.
     */
    public void loadStockRanking(int limit, int offset, int ranking, List<IncreaseInfo>  list) {
        final RequestParams params = new RequestParams();
        params.put("limit",limit);
        params.put("offset",offset);
        params.put("order",ranking);

        ApiClient client = new ApiClient(context);
        client.post("/quotes/stockranking",params,new PriceCenterQuoteCallback(this,list,ranking));
    }

    @Override
    public void onClick(View v) {
        // The up and down tabs open the same UpDownActivity and differ only by the "is" extra,
        // "up" or "down", while the new-stock tab sends no extras.
        switch (v.getId()) {
            case R.id.price_center_hot_stock:
                Intent intent = new Intent(context,HotActivity.class);
                intent.putExtra("json",hotJson);
                startActivity(intent);

                break;
            case R.id.price_center_up_stock:
                Intent upIntent = new Intent(context,UpDownActivity.class);
                upIntent.putExtra("is","up");
                startActivity(upIntent);

                break;
            case R.id.price_center_new_stock:
                Intent newIntent = new Intent(context, NewStockActivity.class);
                startActivity(newIntent);

                break;
            case R.id.price_center_down_stock:
                Intent downIntent = new Intent(context,UpDownActivity.class);
                downIntent.putExtra("is","down");
                startActivity(downIntent);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_price_center);
        super.onCreate(savedInstanceState);

        initViews();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy and clears the plate, first-ranking and new-share lists.
        plates.clear();
        orderOneStocks.clear();
        newShares.clear();
    }

}

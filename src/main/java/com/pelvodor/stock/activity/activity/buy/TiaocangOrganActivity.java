/*
 * Rebalancing editor for one portfolio. onCreate reads the portfolio id, user id, a flag and the
 * original positions. initViews copies those positions into several maps keyed by id or code and
 * subtracts each ratio from remaining. onResume builds a ChoiceAdapter over items, ratioById and
 * parStocks, refills items from secondListMap and shows remaining as a whole percent.
 * buildStocksJson joins selectedJson into stocksJson, and submitRealloc posts it with the
 * explanation to the realloc endpoint.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.adapter2.ChoiceAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.MyCreateSecondList;
import com.pelvodor.stock.model.MyCreateTiaocang;
import com.pelvodor.stock.model.ThreeStock;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.CustomListView;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.NumberFormatter;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TiaocangOrganActivity extends BaseActivity {
    EditText explainInput;
    private LinearLayout addStockLayout;
    private CustomListView listView;
    private Button submitButton;
    TextView percentText;
    private ChoiceAdapter adapter;
    /**
     * Positions by id, in insertion order; onResume rebuilds the list rows from it.
     */
    LinkedHashMap<String, MyCreateSecondList> secondListMap;
    LinkedHashMap<String, ThreeStock> stockByCode;
    /**
     * Despite its name, filled with stock codes as keys, the same as parStocks.
     */
    LinkedHashMap<String, ThreeStock> stockById;
    ArrayList<MyCreateSecondList> items;
    LinkedHashMap<String, ThreeStock> parStocks;
    List<Float> pars;
    LinkedHashMap<String, Float> ratioById;
    private List<String> ids;
    boolean fromCombine;
    private String stocksJson = "";
    List<String> selectedJson;
    /**
     * Sum of par values in parStocks, e.g. 0.3 and 0.45 give 0.75.
     */
    float totalPar = 0.0f;
    /**
     * Share left unallocated: starts at 1.0 and drops by each original ratio.
     */
    float remaining = 1.0f;
    ArrayList<MyCreateTiaocang> originalList;
    private String portfolioId = null;
    private String userId;
    private String portfolioName = null;
    String cachedKey;

    private RatioChangeListener addStockCallback = new TiaocangOrganRatioListener(this);

    private void bindListeners() {
        addStockLayout.setOnClickListener(new TiaocangOrganAddStockClickListener(this));
        submitButton.setOnClickListener(new TiaocangOrganConfirmListener(this));

    }

    private void initViews() {
        setTitleText("调仓");
        // setCallback stores the listener in TiaocangAddStockActivity's static field, so this
        // instance exists only to make that call.
        new TiaocangAddStockActivity().setCallback(addStockCallback);
        addStockLayout = (LinearLayout) findViewById(R.id.add_stock);
        listView = (CustomListView) findViewById(R.id.listView12);
        explainInput = (EditText) findViewById(R.id.len_reason);
        submitButton = (Button) findViewById(R.id.submit_tiaocang);
        percentText = (TextView) findViewById(R.id.cash_ratio_tv);
        parStocks = new LinkedHashMap<>();
        items = new ArrayList<>();
        pars = new ArrayList<>();
        stockByCode = new LinkedHashMap<>();
        ids = new ArrayList<>();
        selectedJson = new ArrayList<>();
        secondListMap = new LinkedHashMap<>();
        stockById = new LinkedHashMap<>();

        // A null or empty list leaves every map empty and remaining at 1.0, shown as 100%.
        if (originalList != null && originalList.size() != 0) {
            for (int i = 0; i < originalList.size(); i++) {
                Log.i("=====aaaawawdqqeweqweq", originalList.get(i).id);
                // ratioById must exist already; onCreate creates it before calling initViews.
                this.ratioById.put(originalList.get(i).id, originalList.get(i).to);
                secondListMap.put(originalList.get(i).id,
                        new MyCreateSecondList(originalList.get(i).name, originalList.get(i).code,
                                originalList.get(i).id, originalList.get(i).to));

                remaining -= originalList.get(i).to;
                String to = String.valueOf(originalList.get(i).to);
                // Keyed by code while secondListMap is keyed by id, so two entries with the same
                // code keep only the last here, though remaining subtracts both.
                stockByCode.put(originalList.get(i).code, new ThreeStock(to, originalList.get(i).id));
            }

            if (stockByCode != null) {
                Set<Map.Entry<String, ThreeStock>> set = stockByCode.entrySet();
                pars.clear();
                totalPar = 0.0f;
                selectedJson.clear();

                // Copies each code entry into parStocks and stockById and records its par and id
                // in pars and ids, in insertion order.
                for (Map.Entry<String, ThreeStock> e : set) {
                    String code = e.getKey();
                    ThreeStock stock = e.getValue();
                    String par = stock.par;
                    pars.add(Float.valueOf(par));
                    ids.add(stock.id);
                    DebugLog.logVerbose("=============pt3", code + "   " + par);
                    parStocks.put(code, stock);
                    stockById.put(code, stock);
                    DebugLog.logVerbose("===========pars", par + "  " + code + "   " + par + "   " + totalPar);
                }

                for (Map.Entry<String, ThreeStock> e : parStocks.entrySet()) {
                    String code = e.getKey();
                    totalPar += Float.parseFloat(e.getValue().par);
                }
                Log.i("=======maxss", remaining + " " + totalPar);
            }
        }
    }

    /**
     * Static and shared by all instances; TiaoCangActivity registers its listener here through
     * setCallback.
     */
    public static LoadingListener callback;

    public void setCallback(LoadingListener callback) {
        this.callback = callback;
    }


    /**
     * Joins selectedJson with commas: three entries a, b, c give a,b,c, and one entry is used
     * alone. An empty list yields a fixed single object with ratio 0.0 instead.
     */
    public void buildStocksJson() {
        stocksJson = "";
        if (selectedJson.size() != 0 && selectedJson.size() != 1) {
            for (int i = 0; i < selectedJson.size(); i++) {
                if (i == 0) {
                    stocksJson = stocksJson + selectedJson.get(i) + ",";
                } else if (i == selectedJson.size() - 1) {
                    stocksJson = stocksJson + selectedJson.get(i);
                } else {
                    stocksJson = stocksJson + selectedJson.get(i) + ",";
                }
            }
        } else if (selectedJson.size() == 1) {
            stocksJson = stocksJson + selectedJson.get(0);
        }

        if (selectedJson.size() == 0)
            stocksJson = "{\"ratio\":0.0,\"stock\":99999}";
        DebugLog.logVerbose("======res", stocksJson);
    }

    /**
     * Sends whatever stocksJson holds, wrapped in brackets, so buildStocksJson has to run first;
     * before any build it is empty and the request carries []. Without a cached user only a toast
     * is shown.
     */
    public void submitRealloc() {
        if (MyApplication.cachedUserInfo == null) {
            CommonUtil.showToast(context, "请登录再创建");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("explain", String.valueOf(explainInput.getText()));
        params.put("stocks", "[" + stocksJson + "]");
        DebugLog.logVerbose("======stockssssss", explainInput.getText() + "  " + portfolioId + "  " + portfolioName);
        DebugLog.logVerbose("======stock", "[" + stocksJson + "]");
        new ApiClient(context).post("/portfolio/realloc/" + portfolioId, params, new TiaocangOrganCreateCallback(this));
    }

    /**
     * Needed after every new ChoiceAdapter, since onResume replaces the adapter and the old
     * callbacks stay on the old one.
     */
    public void bindAdapterCallbacks() {
        adapter.setStockChangeListener(new TiaocangOrganStockChangeListener(this));
        adapter.setCallback(new TiaocangOrganCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tiaocangorgan);
        super.onCreate(savedInstanceState);
        ratioById = new LinkedHashMap<>();
        portfolioId = getIntent().getStringExtra("id");
        userId = getIntent().getStringExtra("user_id");
        fromCombine = getIntent().getBooleanExtra("isFromCombinToTC", false);
        originalList = (ArrayList<MyCreateTiaocang>) getIntent().getSerializableExtra("list");
        initViews();
        bindListeners();

    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter = new ChoiceAdapter(context, items, ratioById, this, parStocks);
        listView.setAdapter(adapter);
        bindAdapterCallbacks();
        if (secondListMap != null) {
            // Rows are rebuilt in secondListMap order, so any change to that map appears on the
            // next resume.
            items.clear();
            for (Map.Entry<String, MyCreateSecondList> e : secondListMap.entrySet()) {
                String id = e.getKey();
                MyCreateSecondList myList = e.getValue();
                items.add(myList);
            }
            adapter.notifyDataSetChanged();
        }
        DebugLog.logVerbose("======aaaawwwaaaaa", "" + remaining);
        // After NumberFormatter the int cast drops any fraction, so a value of 25.5 shows as 25%.
        float remainingPercent = Float.parseFloat(NumberFormatter.getInstance().format(remaining * 100));
        int wholePercent = (int) remainingPercent;
        percentText.setText(wholePercent + "%");
    }


}

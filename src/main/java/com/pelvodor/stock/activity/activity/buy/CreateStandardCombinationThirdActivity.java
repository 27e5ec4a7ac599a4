/*
 * Collects the last details of a new portfolio and posts them to /portfolio/create. initData reads
 * the name, mode, selected stock map and any earlier text inputs from the intent extras, fills the
 * views and copies the stocks into secondListMap. onResume builds a new adapter each time and
 * refills secondLists from that map. buildStocksString joins stockJsonEntries into stocksJson,
 * which submitCombination sends as the stocks param outside normal mode. The day buttons set days
 * through onClick, and onDestroy hands the three text inputs to the static callback, which
 * setCallback must have set before the activity is destroyed.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.adapter2.CombinationListAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.MyCreateSecondList;
import com.pelvodor.stock.model.SerializableMap;
import com.pelvodor.stock.model.ThreeStock;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.CustomListView;
import com.pelvodor.stock.util.DebugLog;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Edit standard combination details page
 */
public class CreateStandardCombinationThirdActivity extends BaseActivity implements View.OnClickListener {
    // standard mode area
    private LinearLayout standardLayout;
    // submit button
    private Button submitButton;
    // receives the edited texts on destroy
    public static StockListCallback callback;
    // day buttons
    Button day3Button, day5Button, day10Button, day15Button, day20Button, day30Button;
    // strategy edit
    EditText strategyEdit;
    // reason edit
    EditText explainEdit;
    // suggest edit
    EditText suggestEdit;
    // custom input, cleared when a day button is clicked
    EditText customDaysEdit;
    TextView infoText;
    /**
     * The last day button clicked; onClick deselects it when a different button is clicked, so at
     * most one day button stays selected.
     */
    private Button selectedDayButton;
    LinkedHashMap<String, ThreeStock> stockMap;
    private List<String> selectedNames;
    // stock entries joined into the stocks param
    List<String> stockJsonEntries;
    // combination name
    private String groupName;
    // "normal" or "standard"
    String mode;
    // selected days
    int days = 0;
    // stocks param
    private String stocksJson = "";
    // saved data
    private ArrayList<String> savedInputs, savedValues;
    // serializable data
    private SerializableMap mapData;
    // selected list
    ArrayList<MyCreateSecondList> secondLists;
    // second list map
    LinkedHashMap<String, MyCreateSecondList> secondListMap;
    private CustomListView listView;
    private CombinationListAdapter adapter;
    LinkedHashMap<String, ThreeStock> threeStockMap;
    List<Float> ratios;
    float allocatedRatio = 0, remainingPercent = 1;

    // init data from last activity
    private void initData() {
        // Starts empty so the restore check below has a list to test when there are no extras;
        // getStringArrayList returns null for a missing key, and that check covers null too.
        savedInputs = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // get name & mode
            groupName = bundle.getString("getName");
            // The extras must carry "model_2" and "map", because mode.equals and mapData.getMap()
            // below are called without null checks.
            mode = bundle.getString("model_2");
            mapData = (SerializableMap) bundle.get("map");
            // strategy & reason & suggest
            savedInputs = bundle.getStringArrayList("list_str");
        }
        setTitleText(groupName);

        submitButton = (Button) findViewById(R.id.submit_combination_btn);
        day3Button = (Button) findViewById(R.id.day_3);
        day5Button = (Button) findViewById(R.id.day_5);
        day10Button = (Button) findViewById(R.id.day_10);
        day15Button = (Button) findViewById(R.id.day_15);
        day20Button = (Button) findViewById(R.id.day_20);
        day30Button = (Button) findViewById(R.id.day_30);
        suggestEdit = (EditText) findViewById(R.id.description_content_edt);
        explainEdit = (EditText) findViewById(R.id.reason_content_edt);
        strategyEdit = (EditText) findViewById(R.id.strategy_content_edt);
        customDaysEdit = (EditText) findViewById(R.id.find_edy);
        infoText = (TextView) findViewById(R.id.info_text);
        standardLayout = (LinearLayout) findViewById(R.id.standard_area);

        // normal mode -- hide standard area
        if (mode.equals("normal")) {
            // Normal mode forces days to 0, so a normal submit always sends days 0; a mode that is
            // neither "normal" nor "standard" leaves the area at its layout visibility.
            days = 0;
            standardLayout.setVisibility(View.GONE);
            // standard mode -- show standard area
        } else if ("standard".equals(mode)) {
            standardLayout.setVisibility(View.VISIBLE);
        }
        // load saved data when edit back to this activity
        if (savedInputs != null && savedInputs.size() != 0) {
            // A non-empty savedInputs must hold at least three entries, in the order onDestroy
            // writes them: strategy, explain, suggest.
            strategyEdit.setText(savedInputs.get(0));
            explainEdit.setText(savedInputs.get(1));
            suggestEdit.setText(savedInputs.get(2));
        }
        stockMap = new LinkedHashMap<>();
        secondLists = new ArrayList<>();
        ratios = new ArrayList<>();
        threeStockMap = new LinkedHashMap<>();
        selectedNames = new ArrayList<>();
        stockJsonEntries = new ArrayList<>();
        secondListMap = new LinkedHashMap<>();
        savedValues = new ArrayList<>();

        if (mapData.getMap() != null) {
            for (Map.Entry<String, MyCreateSecondList> stringMyCreateSecondListEntry : mapData.getMap().entrySet()) {
                String stockCode = stringMyCreateSecondListEntry.getKey();
                MyCreateSecondList myCreateSecondList = stringMyCreateSecondListEntry.getValue();
                // Whatever is added to secondLists here is cleared in onResume and rebuilt from
                // secondListMap, so the map decides what the list shows.
                secondLists.add(myCreateSecondList);
                DebugLog.logVerbose("===========va", myCreateSecondList.title + " " + myCreateSecondList.id + " " + myCreateSecondList.name);
                // Keyed by title, so two stocks with the same title leave only the later one; each
                // value is a new MyCreateSecondList built from the entry's name, title, id and
                // money.
                secondListMap.put(myCreateSecondList.title, new MyCreateSecondList(myCreateSecondList.name, myCreateSecondList.title, myCreateSecondList.id, myCreateSecondList.money));
            }
        }

        listView = (CustomListView) findViewById(R.id.choosed_list_view);
        listView.setOnItemClickListener(new StandardCombinationThirdItemClickListener(this));
    }

    // bind listener -- submit & days & custom input
    private void bindListeners() {
        // Submit taps go to their own listener; onClick below handles only the six day buttons.
        submitButton.setOnClickListener(new StandardCombinationSubmitClickListener(this));
        day3Button.setOnClickListener(this);
        day5Button.setOnClickListener(this);
        day10Button.setOnClickListener(this);
        day15Button.setOnClickListener(this);
        day20Button.setOnClickListener(this);
        day30Button.setOnClickListener(this);

        // setText("") in onClick also fires this watcher, since Android TextWatchers see
        // programmatic text changes.
        customDaysEdit.addTextChangedListener(new StandardCombinationRatioWatcher(this));
    }

    // callback when activity destroyed
    public void setCallback(StockListCallback cb) {
        // The field is static, so every instance shares it and the last call wins; it must be set
        // before onDestroy runs.
        callback = cb;
    }

    // submit combination -- check login
    public void submitCombination() {
        // check login
        if (MyApplication.cachedUserInfo == null) {
            // Without a cached user only a toast is shown and no request is sent.
            CommonUtil.showToast(context, "请登录再创建");
            return;
        }
        RequestParams params = new RequestParams();
        // common data
        params.put("name", groupName);
        // days is 0 in normal mode or when no day button is selected.
        params.put("days", days);
        params.put("explain", explainEdit.getText().toString());
        // standard mode
        if (!mode.equals("normal")) {
            // Any mode other than "normal" sends stocks as a JSON array: entries a and b give
            // "[a,b]"; if buildStocksString has not run, stocksJson is still "" and "[]" is sent.
            params.put("stocks", "[" + stocksJson + "]");
        }
        params.put("strategy", strategyEdit.getText().toString());
        params.put("suggest", suggestEdit.getText().toString());
        params.put("type", mode);

        DebugLog.logVerbose("======stock", "[" + stocksJson + "]");

        ApiClient apiClient = new ApiClient(context);
        // The server response is handled by StandardCombinationResultCallback, which receives this
        // activity.
        apiClient.post("/portfolio/create", params, new StandardCombinationResultCallback(this));
    }

    // add event handler to adapter
    public void registerListeners() {
        // Called from onResume after each new adapter is built, since the listeners are set on
        // that adapter instance.
        adapter.setStockRemovedListener(new StandardCombinationStockRemovedListener(this));
        adapter.setStockAddedListener(new StandardCombinationStockAddedListener(this));
    }

    // build stock json string
    public void buildStocksString() {
        // Joins stockJsonEntries with commas, one per entry in secondLists. Entries a, b, c give
        // "a,b,c" and a single entry gives "a". stockJsonEntries needs at least as many entries as
        // secondLists.
        stocksJson = "";
        // more than one stock
        if (secondLists.size() != 1) {
            for (int i = 0; i < secondLists.size(); i++) {
                if (i == 0) {
                    stocksJson += stockJsonEntries.get(i) + ",";
                } else if (i == secondLists.size() - 1) {
                    stocksJson += stockJsonEntries.get(i);
                } else {
                    stocksJson += stockJsonEntries.get(i) + ",";
                }
            }
            // single stock
        } else if (secondLists.size() == 1) {
            stocksJson += stockJsonEntries.get(0);
        }
        // default params
        if (secondLists.size() == 0) {
            // With zero stocks neither branch above adds anything, so a single placeholder entry
            // replaces the empty string.
            stocksJson = "{\"ratio\":0.0,\"stock_id\":99999}";
        }
        DebugLog.logVerbose("======res", stocksJson);
    }

    // click event -- day buttons
    @Override
    public void onClick(View v) {
        // Clicking the selected button deselects it and resets days to 0; the switch below then
        // leaves days at 0 because that button is no longer selected. Example: tap 5 gives days 5,
        // tap 5 again gives 0, and tap 10 after 5 deselects 5 and gives 10.
        if (v.isSelected()) {
            v.setSelected(false);
            days = 0;
            DebugLog.logInfo("day", "" + days);
        } else {
            v.setSelected(true);
        }
        if (selectedDayButton != null) {
            if (selectedDayButton != v) {
                selectedDayButton.setSelected(false);
            }
        }
        selectedDayButton = (Button) v;
        switch (v.getId()) {
            case R.id.day_3:
                if (day3Button.isSelected())
                    days = 3;
                DebugLog.logInfo("day", "" + days);
                // Each day button clears the custom field so a typed day count does not stand
                // beside a button choice.
                customDaysEdit.setText("");
                break;
            case R.id.day_5:
                if (day5Button.isSelected())
                    days = 5;
                DebugLog.logInfo("day", "" + days);
                customDaysEdit.setText("");
                break;
            case R.id.day_10:
                if (day10Button.isSelected()) {
                    days = 10;
                }
                DebugLog.logInfo("day", "" + days);
                customDaysEdit.setText("");
                break;
            case R.id.day_15:
                if (day15Button.isSelected()) {
                    days = 15;
                }
                DebugLog.logInfo("day", "" + days);
                customDaysEdit.setText("");
                break;
            case R.id.day_20:
                if (day20Button.isSelected()) {
                    days = 20;
                }
                DebugLog.logInfo("day", "" + days);
                customDaysEdit.setText("");
                break;
            case R.id.day_30:
                if (day30Button.isSelected()) {
                    days = 30;
                }
                DebugLog.logInfo("day", "" + days);
                customDaysEdit.setText("");
                break;
            default:
                break;
        }
    }

    // activity on create
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views exist when the base class runs;
        // initData must come before bindListeners, which uses the views initData looks up.
        setContentView(R.layout.activity_create_standard_combination_third);
        super.onCreate(savedInstanceState);
        initData();
        bindListeners();
    }

    // activity destroy
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DebugLog.logVerbose("===========destroy", "===");
        // publish back
        savedValues.add(strategyEdit.getText().toString());
        savedValues.add(explainEdit.getText().toString());
        savedValues.add(suggestEdit.getText().toString());
        callback.onStockListSelected(savedValues);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initialize adapter
        adapter = new CombinationListAdapter(context, secondLists, null, this, stockMap);
        listView.setAdapter(adapter);
        // add event handler for adapter
        registerListeners();
        // secondLists is refilled from secondListMap in insertion order, and the adapter is then
        // told its data changed.
        secondLists.clear();
        // refresh data
        if (secondListMap != null) {
            secondLists.clear();
            for (Map.Entry<String, MyCreateSecondList> stringMyCreateSecondListEntry : secondListMap.entrySet()) {
                String stockCode = stringMyCreateSecondListEntry.getKey();
                MyCreateSecondList myCreateSecondList = stringMyCreateSecondListEntry.getValue();
                secondLists.add(myCreateSecondList);
            }
            // notify data changed
            adapter.notifyDataSetChanged();
        }
    }
}

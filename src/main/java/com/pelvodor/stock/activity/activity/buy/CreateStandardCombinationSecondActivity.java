/*
 * Second step of the creation flow: it shows the stocks picked so far in a GroupAdapter list and
 * forwards them to CreateStandardCombinationThirdActivity. onCreate keeps the launch extras (name,
 * model_1). Each onResume rebuilds the list from a SerializableMap stored under map in the current
 * intent and keeps the map's keys in stockKeys. openThirdActivity packs that map again with the
 * name, the model and the list_str strings for the next step.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.adapter2.GroupAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.model.MyCreateSecondList;
import com.pelvodor.stock.model.SerializableMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class CreateStandardCombinationSecondActivity extends BaseActivity {

	private ImageView headerImage;
	private RelativeLayout submitLayout;
	private ListView resultListView;
	private GroupAdapter listAdapter;
	/**
	 * Backing list of listAdapter; it is cleared and refilled in place, never replaced, so the
	 * adapter keeps seeing it.
	 */
	ArrayList<MyCreateSecondList> stockItems;
	/**
	 * Last map read in onResume; openThirdActivity sends it on, and it is null if no map has
	 * arrived.
	 */
	LinkedHashMap<String, MyCreateSecondList> stockMap;
	private ArrayList<String> stockKeys;
	String modelType;
	private Bundle extras;
	String groupName;
	ArrayList<String> listStrings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_create_commont_combination_second);
		super.onCreate(savedInstanceState);
		extras = new Bundle();
		extras = getIntent().getExtras();
		if (extras != null) {
			groupName = extras.getString("name");
			modelType = extras.getString("model_1");
		}

		initViews();
		bindListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		new Bundle();
		Bundle bundle = getIntent().getExtras();

		if (bundle != null) {
			SerializableMap serializableMap = (SerializableMap) bundle.get("map");
			// list_str comes from the bundle saved in onCreate, not from the bundle fetched just
			// above.
			listStrings = extras.getStringArrayList("list_str");
			stockItems.clear();
			stockKeys.clear();
			if (serializableMap != null) {
				stockMap = serializableMap.getMap();
				if (stockMap != null) {
					// A LinkedHashMap iterates in insertion order, so rows keep the order in which
					// stocks were added, and stockKeys stays index-aligned with stockItems.
					for (Map.Entry<String, MyCreateSecondList> entry : stockMap.entrySet()) {
						String key = entry.getKey();
						MyCreateSecondList stock = entry.getValue();
						stockItems.add(stock);
						stockKeys.add(key);
					}
					listAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	private void initViews() {
		if ("normal".equals(modelType)) {
			setTitleText("普通创建组合");
		} else if ("standard".equals(modelType)) {
			setTitleText("标准创建组合");
		}
		// resultCallback is already set here, because field initializers run when the activity is
		// constructed, before onCreate.
		new CreateStandardCombinationThirdActivity().setCallback(resultCallback);
		headerImage = (ImageView) findViewById(R.id.img_add_stock);
		resultListView = (ListView) findViewById(R.id.lv_result);
		submitLayout = (RelativeLayout) findViewById(R.id.rl_add);
		stockItems = new ArrayList<>();
		stockKeys = new ArrayList<>();
		listAdapter = new GroupAdapter(context, stockItems);
		resultListView.setAdapter(listAdapter);

	}

	private void bindListeners() {
		submitLayout.setOnClickListener(new StandardCombinationAddStockClickListener(this));
		findViewById(R.id.btn_next).setOnClickListener(new StandardCombinationNextClickListener(this));
	}

	public void openThirdActivity() {
		Intent intent = new Intent(context, CreateStandardCombinationThirdActivity.class);
		SerializableMap myMap = new SerializableMap();
		myMap.setMap(stockMap);
		Bundle bundle = new Bundle();
		bundle.putSerializable("map", myMap);
		bundle.putString("getName", groupName);
		// Received as model_1 and passed on as model_2.
		bundle.putString("model_2", modelType);
		bundle.putStringArrayList("list_str", listStrings);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * Built from this activity at construction, before any view exists.
	 */
	private StockListCallback resultCallback = new StandardCombinationStockListCallback(this);

}

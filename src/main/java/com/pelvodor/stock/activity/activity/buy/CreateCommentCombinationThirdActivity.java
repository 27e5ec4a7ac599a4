/*
 * Last step of the plain creation flow. It collects suggestion, explanation and strategy text plus
 * a holding period picked from six day buttons, and posts them to /portfolio/create. The day
 * buttons act as a single-choice group that can also be cleared, and the chosen value is kept in
 * days. The submit listener gets this activity; createCombination checks for a cached user first,
 * and CreateCommentCombinationResultCallback handles the reply.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.CustomListView;
import com.pelvodor.stock.util.DebugLog;
import com.loopj.android.http.RequestParams;

public class CreateCommentCombinationThirdActivity extends BaseActivity implements View.OnClickListener {
	
	private Button submitButton;
	private EditText suggestEdit;
	private EditText explainEdit;
	private EditText strategyEdit;
	EditText remarkEdit;
	private TextView dayHintView;
	private CustomListView historyList;
	private Button days30Button;
	private Button days20Button;
	private Button days15Button;
	private Button days10Button;
	private Button days5Button;
	private Button days3Button;
	
	private String combinationName;
	/**
	 * Chosen holding period; 0 means no day button is selected.
	 */
	int days = 0;
	/**
	 * Last tapped day button, kept so its selection can be cleared when another one is tapped.
	 */
	private Button selectedButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_create_commont_combination_third);
		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();
	}

	private void initViews() {
		// Read from the getName extra and used both as the title and as the name sent on creation.
		combinationName = getIntent().getStringExtra("getName");
		setTitleText(combinationName);
		submitButton = (Button) findViewById(R.id.btn_submit);
		days3Button = (Button) findViewById(R.id.tv_tip_day_3);
		days5Button = (Button) findViewById(R.id.tv_tip_day_5);
		days10Button = (Button) findViewById(R.id.tv_tip_day_10);
		days15Button = (Button) findViewById(R.id.tv_tip_day_15);
		days20Button = (Button) findViewById(R.id.tv_tip_day_20);
		days30Button = (Button) findViewById(R.id.tv_tip_day_30);
		suggestEdit = (EditText) findViewById(R.id.edt_combination_suggestion);
		explainEdit = (EditText) findViewById(R.id.edt_combination_explanation);
		strategyEdit = (EditText) findViewById(R.id.edt_combination_strategy);
		remarkEdit = (EditText) findViewById(R.id.edt_combination_tip);
		dayHintView = (TextView) findViewById(R.id.tv_tip_days_hint);
		historyList = (CustomListView) findViewById(R.id.lv_stock_history);

	}

	private void bindListeners() {
		submitButton.setOnClickListener(new CreateCommentCombinationThirdSubmitListener(this));
		days3Button.setOnClickListener(this);
		days5Button.setOnClickListener(this);
		days10Button.setOnClickListener(this);
		days15Button.setOnClickListener(this);
		days20Button.setOnClickListener(this);
		days30Button.setOnClickListener(this);
	}
	
	/**
	 * Only shows a toast when MyApplication.cachedUserInfo is null. Otherwise it sends the name,
	 * days and the three text fields, together with a fixed ratio and a fixed stocks JSON string.
	 */
	public void createCombination() {
		if (MyApplication.cachedUserInfo == null) {
			CommonUtil.showToast(context, "请登录再创建");
		} else {
			RequestParams params = new RequestParams();
			params.put("name", combinationName);
			params.put("days", days);
			params.put("explain", explainEdit.getText().toString());
			params.put("ratio", Double.valueOf(30.0));
			params.put("stocks", "[{\"ratio\":0.3,\"stock_id\":600029}]");
			params.put("strategy", strategyEdit.getText().toString());
			params.put("suggest", suggestEdit.getText().toString());
			params.put("type", "normal");
			ApiClient apiClient = new ApiClient(context);
			apiClient.post("/portfolio/create", params, new CreateCommentCombinationResultCallback(this));
		}
	}

	/**
	 * Tapping an unselected button selects it, clears the previous one and sets days in the
	 * switch. Tapping the selected one clears it and resets days to 0, which the switch leaves
	 * alone because the button is no longer selected. Example: tap 10 gives days 10, tap 5 gives
	 * days 5 and clears 10, and tapping 5 again gives days 0.
	 */
	@Override
	public void onClick(View v) {
		if (v.isSelected()) {
			v.setSelected(false);
			days = 0;
			DebugLog.logInfo("day", days + "");
		} else {
			v.setSelected(true);
		}
		// Each button tracks only its own selected state; without this, two day buttons could show
		// as selected at once.
		if (selectedButton != null && selectedButton != v) {
			selectedButton.setSelected(false);
		}
		selectedButton = (Button) v;
		switch (v.getId()) {
		case R.id.tv_tip_day_30:
			if (days30Button.isSelected()) {
				days = 30;
			}
			DebugLog.logInfo("day", days + "");
			break;
		case R.id.tv_tip_day_20:
			if (days20Button.isSelected()) {
				days = 20;
			}
			DebugLog.logInfo("day", days + "");
			break;
		case R.id.tv_tip_day_15:
			if (days15Button.isSelected()) {
				days = 15;
			}
			DebugLog.logInfo("day", days + "");
			break;
		case R.id.tv_tip_day_10:
			if (days10Button.isSelected()) {
				days = 10;
			}
			DebugLog.logInfo("day", days + "");
			break;
		case R.id.tv_tip_day_5:
			if (days5Button.isSelected()) {
				days = 5;
			}
			DebugLog.logInfo("day", days + "");
			break;
		case R.id.tv_tip_day_3:
			if (days3Button.isSelected()) {
				days = 3;
			}
			DebugLog.logInfo("day", days + "");
			break;
		default:
			break;
		}

	}

}

/*
 * Lists a portfolio's current positions passed in the intent and shows the share not yet
 * allocated. The title-bar button and the submit button hand off to TiaoCangOrganClickListener and
 * TiaoCangRecordClickListener, and initViews registers TiaoCangFinishListener with
 * TiaocangOrganActivity.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.adapter2.PositionAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.model.MyCreateTiaocang;
import com.pelvodor.stock.util.CustomListView;
import com.pelvodor.stock.util.NumberFormatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class TiaoCangActivity extends BaseActivity {
    private Button submitButton;
    private CustomListView listView;
    private TextView ratioText;

    String id;
    String userId;
    ArrayList<MyCreateTiaocang> list;
    private PositionAdapter adapter;
    String type;
    private float totalRatio;
    private LoadingListener listener = new TiaoCangFinishListener(this);

    private void bindListeners() {
        submitButton.setOnClickListener(new TiaoCangRecordClickListener(this));
        rightText.setOnClickListener(new TiaoCangOrganClickListener(this));
    }

    private void initViews() {
        setTitleText("详细仓位");
        rightText.setText("调仓");
        // setCallback writes TiaocangOrganActivity's static callback field, so this throwaway
        // instance only serves to register the listener for every later instance.
        new TiaocangOrganActivity().setCallback(listener);
        rightText.setVisibility(View.VISIBLE);
        submitButton = (Button) findViewById(R.id.submit);
        listView = (CustomListView) findViewById(R.id.new_create_lv);
        ratioText = (TextView) findViewById(R.id.cash_ratio_tv);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tiaocang);
        super.onCreate(savedInstanceState);
        initViews();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on each resume so ratios are not summed twice.
        totalRatio = 0;
        id = getIntent().getStringExtra("id");
        list = (ArrayList<MyCreateTiaocang>) getIntent().getSerializableExtra("list");
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("user_id");
        // Intent extras are read again and a new adapter built on every resume.
        adapter = new PositionAdapter(context, list);
        listView.setAdapter(adapter);
        // With a null or empty list the cash ratio text is left as it was.
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                totalRatio = totalRatio + list.get(i).to;
            }

            // Example: ratios 0.3 and 0.45 sum to 0.75, pass through NumberFormatter, and leave
            // 0.25 unallocated; times 100 and formatted as 0.00 that is 25.00, shown as 25.0%.
            // Locale.US keeps the decimal point so parseDouble accepts the text.
            float unallocatedRatio = 1 - Float.parseFloat(NumberFormatter.getInstance().format(totalRatio));
            DecimalFormat format = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
            String percentText = format.format(unallocatedRatio * 100);
            double unallocatedPercent = Double.parseDouble(percentText);
            ratioText.setText(unallocatedPercent + "%");
        }

        adapter.notifyDataSetChanged();
    }


}

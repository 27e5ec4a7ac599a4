/*
 * Lets the user pick a from/to date range on a list screen. initViews sets today on the to label
 * and, on the from label, the date returned by DateUtil.subtractOneMonth for the current Calendar.
 * One TimePickerView serves both labels. onClick records in pickedViewId which label opened it,
 * and onTimeSelect writes the picked date, formatted as yyyy-MM-dd, into that side's Date, string
 * and label.
 */
package com.pelvodor.stock.activity.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class SimulationTradeHistoryEntrustActivity extends BaseActivity implements View.OnClickListener, TimePickerView.OnTimeSelectListener {
   private TextView startDateText;
   private TextView endDateText;
   private TimePickerView datePicker;
   private Date startDate;
   private Date endDate;
   private String startDateStr;
   private String endDateStr;
   private int pageSize = 10;
   private ListView entrustList;
   /**
    * Id of the label that last opened the picker. A selection while it holds neither label id
    * changes nothing.
    */
   private int pickedViewId;

   /**
    * Must run after initViews, which creates datePicker and finds both labels.
    */
   private void bindListeners() {
      this.startDateText.setOnClickListener(this);
      this.endDateText.setOnClickListener(this);
      this.datePicker.setOnTimeSelectListener(this);
   }

   private void initViews() {
      this.setTitleText("模拟交易历史委托");
      this.startDateText = (TextView)this.findViewById(R.id.tv_time_from);
      this.endDateText = (TextView)this.findViewById(R.id.tv_time_to);
      this.startDateStr = CommonUtil.formatTimestamp("yyyy-MM-dd", Long.valueOf((new Date()).getTime()));
      this.endDateStr = CommonUtil.formatTimestamp("yyyy-MM-dd", Long.valueOf(DateUtil.subtractOneMonth(Calendar.getInstance()).getTimeInMillis()));
      this.endDateText.setText(this.startDateStr);
      this.startDateText.setText(this.endDateStr);
      this.datePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
      // The picker opens on today, and its wheels stop at their ends instead of wrapping.
      this.datePicker.setTime(new Date());
      this.datePicker.setCyclic(false);
      this.datePicker.setCancelable(true);
      this.entrustList = (ListView)this.findViewById(R.id.simulation_buy_listview);
   }

   @Override
   public void onTimeSelect(Date date) {
      switch(this.pickedViewId) {
      case R.id.tv_time_from:
         this.startDate = date;
         this.startDateStr = CommonUtil.formatTimestamp("yyyy-MM-dd", Long.valueOf(date.getTime()));
         this.startDateText.setText(this.startDateStr);
         break;
      case R.id.tv_time_to:
         this.endDate = date;
         this.endDateStr = CommonUtil.formatTimestamp("yyyy-MM-dd", Long.valueOf(date.getTime()));
         this.endDateText.setText(this.endDateStr);
      }

   }

   @Override
   public void onClick(View view) {
      switch(view.getId()) {
      case R.id.tv_time_from:
         this.datePicker.show();
         // Setting the id after show() is enough, because onTimeSelect only runs on a later user
         // action in the picker.
         this.pickedViewId = view.getId();
         break;
      case R.id.tv_time_to:
         this.datePicker.show();
         this.pickedViewId = view.getId();
      }

   }

   @Override
   protected void onCreate(Bundle bundle) {
      this.setContentView(R.layout.activity_simulation_trade_history_entrust);
      super.onCreate(bundle);
      this.initViews();
      this.bindListeners();
   }
}

/*
 * Places a simulated buy or sale order for one stock, chosen by the "type" extra ("buy" or
 * "sale"). onCreate reads the stock's name, code, id, market, type and held quantity from the
 * intent extras. initViews then labels the screen for that type and loadQuote posts a quote
 * request, handing the reply to QuoteResponseHandler. updateQuote and updateLimitPrices both read
 * the shared marketInfo, so it must be set before either runs, and updateLimitPrices goes on to
 * call loadBalance. An order passes through showConfirmDialog, whose confirm button carries the
 * order type, quantity and price into TradeClickListener, while submitBuyOrder and submitSellOrder
 * post to separate endpoints.
 */
package com.pelvodor.stock.activity.activity.my;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.SingleMarketInfo;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.NumberFormatter;
import com.loopj.android.http.RequestParams;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import me.drakeet.materialdialog.MaterialDialog;

public class SimulationBuyActivity extends BaseActivity implements View.OnClickListener {
   /**
    * Static, so setResultListener replaces a single listener shared by every instance of this
    * activity. The reference stays held after an activity is gone, until it is overwritten.
    */
   public static ResultListener resultListener;
   private TextView buyButton;
   private TextView marketBuyButton;
   TextView accountText;
   TextView costText;
   EditText priceInput;
   EditText quantityInput;
   private TextView quarterButton;
   private TextView halfButton;
   private TextView fullButton;
   private TextView tradeTitleText;
   private ImageButton priceUpButton;
   private ImageButton priceDownButton;
   private String stockName;
   private String stockCode;
   private String stockId;
   private String market;
   String selectedOrderType;
   SingleMarketInfo marketInfo;
   float currentPrice;
   float limitDownPrice;
   float limitUpPrice;
   int availableCash;
   /**
    * Base for the quarter, half and full quantity buttons in onClick.
    */
   int availableQty;
   int orderQuantity;
   float orderPrice;
   RefreshRunnable refreshRunnable;
   String quoteJson;
   boolean isTradingTime;
   String tradeType;
   MaterialDialog confirmDialog;
   private TextView buyPrice1;
   private TextView buyPrice2;
   private TextView buyPrice3;
   private TextView buyPrice4;
   private TextView buyPrice5;
   private TextView buyVolume1;
   private TextView buyVolume2;
   private TextView buyVolume3;
   private TextView buyVolume4;
   private TextView buyVolume5;
   private TextView sellPrice5;
   private TextView sellPrice4;
   private TextView sellPrice3;
   private TextView sellPrice2;
   private TextView sellPrice1;
   private TextView sellVolume5;
   private TextView sellVolume4;
   private TextView sellVolume3;
   private TextView sellVolume2;
   private TextView sellVolume1;
   private TextView stockNameText;
   private TextView stockCodeText;
   private TextView limitDownText;
   private TextView limitUpText;
   /**
    * Built with this activity. onResume posts refreshRunnable on it and onPause removes it, so the
    * refresh cycle runs on this handler.
    */
   Handler refreshHandler = new SimulationHandler(this);
   /**
    * Filled from the "num" extra. Bundle.getInt yields 0 when that key is absent, as it is for a
    * buy started from the current-position screen.
    */
   int holdingNum = 0;

   /**
    * Must run after initViews, which assigns every view used here; run earlier, the first
    * setOnClickListener would throw NullPointerException. The three share buttons reuse this
    * activity's onClick and are told apart by view id.
    */
   private void bindListeners() {
      this.priceUpButton.setOnClickListener(new PriceIncreaseListener(this));
      this.priceDownButton.setOnClickListener(new PriceDecreaseListener(this));
      this.buyButton.setOnClickListener(new BuyClickListener(this));
      this.marketBuyButton.setOnClickListener(new MarkClickListener(this));
      this.quarterButton.setOnClickListener(this);
      this.halfButton.setOnClickListener(this);
      this.fullButton.setOnClickListener(this);
      this.priceInput.addTextChangedListener(new PriceTextWatcher(this));
   }

   /**
    * Only "buy" and "sale" set the title and button texts. Any other type leaves the layout's own
    * text, and a null type throws on equals. It ends by requesting the first quote.
    */
   private void initViews() {
      if(this.tradeType.equals("buy")) {
         this.setTitleText("模拟买入");
      } else if(this.tradeType.equals("sale")) {
         this.setTitleText("模拟卖出");
      }

      this.refreshRunnable = new RefreshRunnable(this);
      // The sell side is numbered in reverse: sellPrice5 takes the first id, down_tv1, and
      // sellPrice1 the fifth.
      this.sellPrice5 = (TextView)this.findViewById(R.id.down_tv1);
      this.sellPrice4 = (TextView)this.findViewById(R.id.down_tv2);
      this.sellPrice3 = (TextView)this.findViewById(R.id.down_tv3);
      this.sellPrice2 = (TextView)this.findViewById(R.id.down_tv4);
      this.sellPrice1 = (TextView)this.findViewById(R.id.down_tv5);
      this.sellVolume5 = (TextView)this.findViewById(R.id.down_num_tv1);
      this.sellVolume4 = (TextView)this.findViewById(R.id.down_num_tv2);
      this.sellVolume3 = (TextView)this.findViewById(R.id.down_num_tv3);
      this.sellVolume2 = (TextView)this.findViewById(R.id.down_num_tv4);
      this.sellVolume1 = (TextView)this.findViewById(R.id.down_num_tv5);
      this.buyPrice1 = (TextView)this.findViewById(R.id.buy_tv1);
      this.buyPrice2 = (TextView)this.findViewById(R.id.buy_tv2);
      this.buyPrice3 = (TextView)this.findViewById(R.id.buy_tv3);
      this.buyPrice4 = (TextView)this.findViewById(R.id.buy_tv4);
      this.buyPrice5 = (TextView)this.findViewById(R.id.buy_tv5);
      this.buyVolume1 = (TextView)this.findViewById(R.id.buy_num_tv1);
      this.buyVolume2 = (TextView)this.findViewById(R.id.buy_num_tv2);
      this.buyVolume3 = (TextView)this.findViewById(R.id.buy_num_tv3);
      this.buyVolume4 = (TextView)this.findViewById(R.id.buy_num_tv4);
      this.buyVolume5 = (TextView)this.findViewById(R.id.buy_num_tv5);
      this.stockNameText = (TextView)this.findViewById(R.id.stock_name);
      this.stockCodeText = (TextView)this.findViewById(R.id.stock_code);
      this.stockNameText.setText(this.stockName);
      this.stockCodeText.setText(this.stockCode);
      this.priceInput = (EditText)this.findViewById(R.id.stock_now_et);
      // The decimal input type plus DigitsKeyListener(false, true) allow only digits and a decimal
      // point, with no sign. That keeps the text readable by Float.parseFloat in
      // showConfirmDialog.
      this.priceInput.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
      this.priceInput.setKeyListener(new DigitsKeyListener(false, true));
      this.priceUpButton = (ImageButton)this.findViewById(R.id.plus_btn);
      this.priceDownButton = (ImageButton)this.findViewById(R.id.minus_btn);
      this.limitDownText = (TextView)this.findViewById(R.id.limit_down_tv);
      this.limitUpText = (TextView)this.findViewById(R.id.limit_up_tv);
      this.buyButton = (TextView)this.findViewById(R.id.simulate_buy_tv);
      this.accountText = (TextView)this.findViewById(R.id.stock_buy_number);
      this.quantityInput = (EditText)this.findViewById(R.id.stock_number);
      this.costText = (TextView)this.findViewById(R.id.fund_tv);
      this.quarterButton = (TextView)this.findViewById(R.id.stock_click_tv1);
      this.halfButton = (TextView)this.findViewById(R.id.stock_click_tv2);
      this.fullButton = (TextView)this.findViewById(R.id.stock_click_tv3);
      this.marketBuyButton = (TextView)this.findViewById(R.id.simulate_mkt_buy_tv);
      this.tradeTitleText = (TextView)this.findViewById(R.id.simulation_type);
      if(this.tradeType.equals("buy")) {
         this.buyButton.setText("买入");
         this.marketBuyButton.setText("市价买入");
         this.tradeTitleText.setText("模拟买入");
         this.buyButton.setBackgroundResource(R.drawable.btn_trade_buy);
         this.marketBuyButton.setBackgroundResource(R.drawable.btn_trade_buy);
      } else if(this.tradeType.equals("sale")) {
         this.buyButton.setText("卖出");
         this.marketBuyButton.setText("市价卖出");
         this.tradeTitleText.setText("模拟卖出");
         this.buyButton.setBackgroundResource(R.drawable.btn_trade_sell);
         this.marketBuyButton.setBackgroundResource(R.drawable.btn_trade_sell);
      }

      // The string "false" is handed unchanged to QuoteResponseHandler along with the reply.
      this.loadQuote("false");
   }

   /**
    * Needs marketInfo.p to have at least three '#'-separated fields and marketInfo.s at least
    * twenty, or an index throws ArrayIndexOutOfBoundsException. In s, indices 0–4 are buy prices
    * 1–5, 5–9 sell prices 1–5, 10–14 buy volumes and 15–19 sell volumes. Field 0 of p is the
    * reference price used for colouring.
    */
   final void updateQuote() {
      int i = 0;
      String[] priceFields = this.splitFields(this.marketInfo.p);
      // The parsed value is dropped; this line only throws NumberFormatException when p's third
      // field does not format to a number.
      Float.parseFloat(NumberFormatter.getInstance().formatPrice(priceFields[2]));
      float basePrice = Float.parseFloat(NumberFormatter.getInstance().formatPrice(priceFields[0]));
      String[] quoteFields = this.splitFields(this.marketInfo.s);
      String buyPrice1Value = NumberFormatter.getInstance().formatPrice(quoteFields[0]);
      // A level whose formatted price is "0.00", or whose volume is "0", shows "--". The colour
      // loop below treats "--" as an empty level.
      this.buyPrice1.setText(buyPrice1Value.equals("0.00") ? "--" : buyPrice1Value);
      String buyPrice2Value = NumberFormatter.getInstance().formatPrice(quoteFields[1]);
      this.buyPrice2.setText(buyPrice2Value.equals("0.00") ? "--" : buyPrice2Value);
      String buyPrice3Value = NumberFormatter.getInstance().formatPrice(quoteFields[2]);
      this.buyPrice3.setText(buyPrice3Value.equals("0.00") ? "--" : buyPrice3Value);
      String buyPrice4Value = NumberFormatter.getInstance().formatPrice(quoteFields[3]);
      this.buyPrice4.setText(buyPrice4Value.equals("0.00") ? "--" : buyPrice4Value);
      String buyPrice5Value = NumberFormatter.getInstance().formatPrice(quoteFields[4]);
      this.buyPrice5.setText(buyPrice5Value.equals("0.00") ? "--" : buyPrice5Value);
      String buyVolume1Value = NumberFormatter.getInstance().formatVolume(quoteFields[10]);
      this.buyVolume1.setText(buyVolume1Value.equals("0") ? "--" : buyVolume1Value);
      String buyVolume2Value = NumberFormatter.getInstance().formatVolume(quoteFields[11]);
      this.buyVolume2.setText(buyVolume2Value.equals("0") ? "--" : buyVolume2Value);
      String buyVolume3Value = NumberFormatter.getInstance().formatVolume(quoteFields[12]);
      this.buyVolume3.setText(buyVolume3Value.equals("0") ? "--" : buyVolume3Value);
      String buyVolume4Value = NumberFormatter.getInstance().formatVolume(quoteFields[13]);
      this.buyVolume4.setText(buyVolume4Value.equals("0") ? "--" : buyVolume4Value);
      String buyVolume5Value = NumberFormatter.getInstance().formatVolume(quoteFields[14]);
      this.buyVolume5.setText(buyVolume5Value.equals("0") ? "--" : buyVolume5Value);
      String sellPrice5Value = NumberFormatter.getInstance().formatPrice(quoteFields[9]);
      this.sellPrice5.setText(sellPrice5Value.equals("0.00") ? "--" : sellPrice5Value);
      String sellPrice4Value = NumberFormatter.getInstance().formatPrice(quoteFields[8]);
      this.sellPrice4.setText(sellPrice4Value.equals("0.00") ? "--" : sellPrice4Value);
      String sellPrice3Value = NumberFormatter.getInstance().formatPrice(quoteFields[7]);
      this.sellPrice3.setText(sellPrice3Value.equals("0.00") ? "--" : sellPrice3Value);
      String sellPrice2Value = NumberFormatter.getInstance().formatPrice(quoteFields[6]);
      this.sellPrice2.setText(sellPrice2Value.equals("0.00") ? "--" : sellPrice2Value);
      String sellPrice1Value = NumberFormatter.getInstance().formatPrice(quoteFields[5]);
      this.sellPrice1.setText(sellPrice1Value.equals("0.00") ? "--" : sellPrice1Value);
      String sellVolume5Value = NumberFormatter.getInstance().formatVolume(quoteFields[19]);
      this.sellVolume5.setText(sellVolume5Value.equals("0") ? "--" : sellVolume5Value);
      String sellVolume4Value = NumberFormatter.getInstance().formatVolume(quoteFields[18]);
      this.sellVolume4.setText(sellVolume4Value.equals("0") ? "--" : sellVolume4Value);
      String sellVolume3Value = NumberFormatter.getInstance().formatVolume(quoteFields[17]);
      this.sellVolume3.setText(sellVolume3Value.equals("0") ? "--" : sellVolume3Value);
      String sellVolume2Value = NumberFormatter.getInstance().formatVolume(quoteFields[16]);
      this.sellVolume2.setText(sellVolume2Value.equals("0") ? "--" : sellVolume2Value);
      String sellVolume1Value = NumberFormatter.getInstance().formatVolume(quoteFields[15]);
      this.sellVolume1.setText(sellVolume1Value.equals("0") ? "--" : sellVolume1Value);
      // Holds sell levels 5 to 1, then buy levels 1 to 5. The loop colours each entry on its own,
      // so the order does not matter to it.
      ArrayList priceViews = new ArrayList<>();
      priceViews.add(this.sellPrice5);
      priceViews.add(this.sellPrice4);
      priceViews.add(this.sellPrice3);
      priceViews.add(this.sellPrice2);
      priceViews.add(this.sellPrice1);
      priceViews.add(this.buyPrice1);
      priceViews.add(this.buyPrice2);
      priceViews.add(this.buyPrice3);
      priceViews.add(this.buyPrice4);
      priceViews.add(this.buyPrice5);

      // colour each price level by its change against the reference price
      for(; i < priceViews.size(); i++) {
         if(((TextView)priceViews.get(i)).getText().toString().equals("--")) {
            ((TextView)priceViews.get(i)).setTextColor(this.getResources().getColor(R.color.stock_green));
         } else {
            // Relative change against p's field 0. With a base of 10.00, a level at 10.20 gives
            // 0.02 (red), 9.90 gives −0.01 (green) and 10.00 gives 0 (gray).
            float change = (Float.parseFloat(((TextView)priceViews.get(i)).getText().toString()) - basePrice) / basePrice;
            if(change > 0.0F) {
               ((TextView)priceViews.get(i)).setTextColor(this.getResources().getColor(R.color.stock_red));
            } else if(change < 0.0F) {
               ((TextView)priceViews.get(i)).setTextColor(this.getResources().getColor(R.color.stock_green));
            } else {
               ((TextView)priceViews.get(i)).setTextColor(this.getResources().getColor(R.color.stock_gray));
            }
         }
      }
   }

   /**
    * Takes the current price from p's field 2, puts it in priceInput and shows both limit prices,
    * then requests the balance. Concatenating a float uses Float.toString, so a formatted "10.50"
    * appears as "10.5" and "10.00" as "10.0". If bindListeners has already run, setText also fires
    * PriceTextWatcher.
    */
   final void updateLimitPrices() {
      String[] priceFields = this.splitFields(this.marketInfo.p);
      this.currentPrice = Float.parseFloat(NumberFormatter.getInstance().formatPrice(priceFields[2]));
      this.priceInput.setText("" + this.currentPrice);
      this.limitDownPrice = Float.parseFloat(NumberFormatter.getInstance().formatPrice(this.marketInfo.limitdown));
      this.limitDownText.setText("跌停" + this.limitDownPrice);
      this.limitUpPrice = Float.parseFloat(NumberFormatter.getInstance().formatPrice(this.marketInfo.limitup));
      this.limitUpText.setText("涨停" + this.limitUpPrice);
      this.loadBalance();
   }

   /**
    * Builds a fresh dialog on every call and keeps it in confirmDialog. orderType "buy" means an
    * order at the typed price in either trade mode, and "mark" a market order whose price shows as
    * "--". The title and button style follow tradeType.
    */
   public void showConfirmDialog(int num, String orderType) {
      this.confirmDialog = new MaterialDialog(this);
      View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_simulation_trade_confirm, null);
      TextView titleText = (TextView)dialogView.findViewById(R.id.buy_sale_title);
      TextView nameText = (TextView)dialogView.findViewById(R.id.buy_sale_name);
      TextView codeText = (TextView)dialogView.findViewById(R.id.buy_sale_code);
      TextView priceText = (TextView)dialogView.findViewById(R.id.buy_sale_price);
      TextView numText = (TextView)dialogView.findViewById(R.id.buy_sale_num);
      TextView confirmButton = (TextView)dialogView.findViewById(R.id.buy_sale_buy);
      TextView cancelButton = (TextView)dialogView.findViewById(R.id.buy_sale_delect);
      nameText.setText("1.名称： " + this.stockName);
      codeText.setText("2.代码： " + this.stockCode);
      numText.setText("4.数量： " + num);
      if(this.tradeType.equals("buy")) {
         if(orderType.equals("buy")) {
            priceText.setText("3.价格： " + this.priceInput.getText().toString());
            titleText.setText("委托买入确认");
         } else if(orderType.equals("mark")) {
            priceText.setText("3.价格： --");
            titleText.setText("市价委托买入确认");
         }

         confirmButton.setText("买入");
         confirmButton.setBackgroundResource(R.drawable.btn_trade_buy);
      } else if(this.tradeType.equals("sale")) {
         if(orderType.equals("buy")) {
            priceText.setText("3.价格： " + this.priceInput.getText().toString());
            titleText.setText("委托卖出确认");
         } else if(orderType.equals("mark")) {
            priceText.setText("3.价格： --");
            titleText.setText("市价委托卖出确认");
         }

         confirmButton.setText("卖出");
         confirmButton.setBackgroundResource(R.drawable.btn_trade_sell);
      }

      // Parsed only for an order at the typed price, which BuyClickListener has already checked;
      // a market order does not use it.
      float price = orderType.equals("mark") ? 0f : Float.parseFloat(this.priceInput.getText().toString());
      // The float price is captured by value here. Editing the price field after the dialog opens
      // does not change the order being confirmed.
      confirmButton.setOnClickListener(new TradeClickListener(this, orderType, num, price));
      cancelButton.setOnClickListener(new CloseDialogListener(this));
      this.confirmDialog.setCanceledOnTouchOutside(true);
      this.confirmDialog.setView(dialogView).show();
   }

   public void setResultListener(ResultListener listener) {
      resultListener = listener;
   }

   public void loadQuote(String flag) {
      RequestParams params = new RequestParams();
      params.put("scrtcode", this.stockCode);
      params.put("scrtmkt", this.market);
      (new ApiClient(this)).post("/quotes/current", params, new QuoteResponseHandler(this, flag));
   }

   /**
    * Sends the order as a one-element JSON array in "stocks", built by string concatenation. For
    * example, num 200, price 10.5 and stockId "s1" give [{"num":200,"price":10.5,"stock":"s1"}].
    * type is sent as a separate parameter, and the same string is logged first.
    */
   public void submitBuyOrder(String type, int num, float price) {
      DebugLog.logVerbose("=======simulateFaisss", "[{\"num\":" + num + ",\"price\":" + price + ",\"stock\":\"" + this.stockId + "\"}]");
      RequestParams params = new RequestParams();
      params.put("stocks", "[{\"num\":" + num + ",\"price\":" + price + ",\"stock\":\"" + this.stockId + "\"}]");
      params.put("type", type);
      (new ApiClient(this)).post("/vtransaction/buy", params, new BuyOrderResponseHandler(this));
   }

   public void loadBalance() {
      (new ApiClient(this)).get("/vaccount/balance", null, new BalanceResponseHandler2(this));
   }

   /**
    * Unlike the buy request, this sends num, price, stock and type as separate flat parameters.
    */
   public void submitSellOrder(String type, int num, float price) {
      DebugLog.logVerbose("=========a", "aaaaa");
      RequestParams params = new RequestParams();
      params.put("num", num);
      params.put("price", Float.valueOf(price));
      params.put("stock", this.stockId);
      params.put("type", type);
      (new ApiClient(this)).post("/vtransaction/sell", params, new SellOrderResponseHandler(this));
   }

   /**
    * String.split drops trailing empty fields, so "1#2##" yields only two elements. A quote string
    * ending in empty fields comes back shorter, and updateQuote's fixed indices can then run past
    * its end.
    */
   public String[] splitFields(String text) {
      return text.split("#");
   }

   /**
    * A null time sets true. Any other value only selects the clock check, which reads the device's
    * local time. Parsing "HH:mm:ss" puts all three times on the same base date, so only the time
    * of day is compared. On a ParseException the previous value of isTradingTime is kept.
    */
   public void checkTradingTime(String time) {
      boolean trading = true;
      if(time == null) {
         this.isTradingTime = true;
      } else {
         SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
         String now = format.format(new Date(System.currentTimeMillis()));
         try {
            Date closeTime = format.parse("15:00:00");
            Date openTime = format.parse("09:30:00");
            Date currentTime = format.parse(now);
            boolean before = currentTime.before(closeTime);
            boolean after = currentTime.after(openTime);
            // trading stays true, so the result is true only strictly between the bounds. For
            // example, 12:00:00 gives true, while exactly 09:30:00 or 15:00:00 gives false.
            this.isTradingTime = !before || !after ? false : trading;
         } catch(ParseException e) {
            e.printStackTrace();
         }
      }
   }

   @Override
   public void onClick(View view) {
      // Quarter and half round down to a whole multiple of 100, while full uses availableQty
      // unrounded. With availableQty 1050, quarter is 1050/4 = 262 by integer division, 2.62 after
      // dividing by 100.0, cast to 2, so 200. Half is 525 → 5.25 → 500, and full is 1050. Any
      // availableQty below 400 makes the quarter button give 0.
      switch(view.getId()) {
      case R.id.stock_click_tv1: {
         int quantity = (int)(this.availableQty / 4 / 100.0F) * 100;
         this.quantityInput.setText("" + quantity);
         break;
      }
      case R.id.stock_click_tv2: {
         int quantity = (int)(this.availableQty / 2 / 100.0F) * 100;
         this.quantityInput.setText("" + quantity);
         break;
      }
      case R.id.stock_click_tv3:
         this.quantityInput.setText("" + this.availableQty);
         break;
      default:
         break;
      }
   }

   @Override
   protected void onCreate(Bundle bundle) {
      this.setContentView(R.layout.activity_simulation_buy);
      super.onCreate(bundle);
      Bundle extras = this.getIntent().getExtras();
      // Without extras, every stock field stays null and holdingNum stays 0, and initViews then
      // throws on the null type. SimulationTradeCurrentHaveDataActivity passes type, code, mkt,
      // name and id, and adds num for a sale.
      if(extras != null) {
         this.stockName = extras.getString("name");
         this.stockCode = extras.getString("code");
         this.stockId = extras.getString("id");
         this.market = extras.getString("mkt");
         this.tradeType = extras.getString("type");
         this.holdingNum = extras.getInt("num");
      }

      // initViews comes first because it assigns the views that bindListeners attaches to.
      this.initViews();
      this.bindListeners();
   }

   @Override
   protected void onPause() {
      super.onPause();
      // Leaves no refresh queued while the screen is paused.
      this.refreshHandler.removeCallbacks(this.refreshRunnable);
   }

   @Override
   protected void onResume() {
      super.onResume();
      if(MyApplication.isNetworkAvailable(this)) {
         // Removing before posting keeps a single pending copy when onResume runs again. With no
         // network, nothing is posted until a later resume.
         this.refreshHandler.removeCallbacks(this.refreshRunnable);
         this.refreshHandler.postDelayed(this.refreshRunnable, 1000L);
      }
   }
}

/*
 * Robolectric tests for the simulated trading screens: the account overview, buying through the
 * stock picker, selling from a holding, revoking pending orders, the order queries and the contest
 * tabs. Each test taps views, takes the screen that tap starts with next, and uses waitUntil until
 * the app's replies have filled the views. The Robolectric shadows act as shared state: the latest
 * toast is reset before an action so that a stale message can't pass an assertion, and the latest
 * dialog is read back as the confirm form. Lists build their rows only during layout, so every
 * helper that reads rows runs layOut first. TradingRulesTest imports awaitQuote, order and text
 * from here.
 */
package com.pelvodor.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.MainActivity;
import com.pelvodor.stock.activity.activity.my.SimulateBuyActivity;
import com.pelvodor.stock.activity.activity.my.SimulatedTradeActivity;
import com.pelvodor.stock.activity.activity.my.SimulationBuyActivity;
import com.pelvodor.stock.activity.activity.my.StockGameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The virtual account, buying and selling, revoking, order queries, the contest screens. */
@Config(qualifiers = "w360dp-h1600dp")
public class TradingJobsTest extends AppFlow {

    /** 我的 -> 模拟交易 shows the account, the returns chart (15 days or a year) and the positions. */
    @Test
    public void overviewShowsAccountChartAndPositions() {
        // The assertions below expect this existing account to hold two positions and three past
        // trades.
        SimulatedTradeActivity trade = openTrade(logIn("13800000002", "123456")).get();
        waitUntil(() -> shown(trade).contains("当前持仓(2)") && shown(trade).contains("历史交易(3)"));
        List<String> screen = shown(trade);
        assertTrue(screen.contains("华兴银行 600915"));
        assertTrue(screen.contains("南粤银行 002936"));
        // The asset must be a decimal with exactly two fractional digits (for example 12.50), the
        // rank only digits, and the first trade a full yyyy-MM-dd HH:mm:ss stamp.
        assertTrue(text(trade, R.id.titleText5).matches("\\d+\\.\\d\\d"));
        assertTrue(text(trade, R.id.rankText).matches("\\d+"));
        assertTrue(text(trade, R.id.firstTradeText).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // drawInfoList is static, so it is read straight from the class: the default period gives
        // 15 points, and the long-period tab must load more.
        waitUntil(() -> SimulatedTradeActivity.drawInfoList.size() == 15);
        trade.findViewById(R.id.longPeriodTab).performClick();
        waitUntil(() -> SimulatedTradeActivity.drawInfoList.size() > 15);
    }

    /** Buy through the stock picker (search as typed, pick, market order), then sell part from the holding row. */
    @Test
    public void buyThroughPickerThenSellFromHolding() {
        // A new account starts with no positions, so the counts and rows asserted later come only
        // from this test's orders.
        ActivityController<SimulatedTradeActivity> ctl = openTrade(logIn(signUp(), "123456"));
        SimulatedTradeActivity trade = ctl.get();
        trade.findViewById(R.id.timePickerBar).performClick();
        SimulateBuyActivity picker = next(trade);
        ListView stocks = (ListView) picker.findViewById(R.id.stockListView);
        // The picker is expected to show 20 stocks before any search; searching earlier could mix
        // that reply with the search results.
        waitUntil(() -> names(stocks).size() == 20);
        View scroll = picker.findViewById(R.id.scrollView);
        // A drag from y=50 to y=250 is 200 px, yet the list top moves only to 100, half the drag;
        // the cancel snaps it back to 0.
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 50, 0));
        assertEquals(0, stocks.getTop());
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 250, 0));
        assertEquals(100, stocks.getTop());
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 10, 250, 0));
        assertEquals(0, stocks.getTop());
        EditText key = (EditText) picker.findViewById(R.id.searchInput);
        // Two quick edits send two searches, and the wait passes only once every row holds the
        // longer key.
        key.setText("银");
        key.setText("银行");
        waitUntil(() -> names(stocks).size() > 1 && names(stocks).stream().allMatch(n -> n.contains("银行")));
        // the reply to 银, sent first, lands too and adds no rows
        long typed = System.currentTimeMillis();
        // Half a second of wall time lets the late reply to the shorter key arrive, so the
        // duplicate check below sees its effect.
        waitUntil(() -> System.currentTimeMillis() > typed + 500);
        assertEquals(names(stocks).stream().distinct().count(), names(stocks).size());
        // The name is read before the click so it can be matched on the buy screen.
        String name = names(stocks).get(1);
        click(stocks, 1);
        SimulationBuyActivity buy = next(picker);
        awaitQuote(buy);
        assertEquals(name, text(buy, R.id.stock_name));
        assertEquals("模拟买入", text(buy, R.id.simulation_type));

        // With no quantity typed, 买入 shows a toast and opens no dialog.
        buy.findViewById(R.id.simulate_buy_tv).performClick();
        assertEquals("请输入委托数量", ShadowToast.getTextOfLatestToast());
        // A null price takes the 市价 button, so the confirm title reads as a market order.
        Dialog confirm = order(buy, "300", null);
        assertEquals("市价委托买入确认", text(confirm, R.id.buy_sale_title));
        assertEquals("4.数量： 300", text(confirm, R.id.buy_sale_num));
        confirmOrder(buy, confirm);
        // Confirming closes the buy screen and the picker behind it, so the flow returns to the
        // overview.
        assertTrue(picker.isFinishing());

        // Pausing and resuming the overview stands in for coming back to it, which is what
        // refreshes its lists.
        ctl.pause().resume();
        // Overview rows are titled "name code", the same form buyFromPicker returns.
        String row = name + " " + text(buy, R.id.stock_code);
        waitUntil(() -> shown(trade).contains(row));
        assertEquals("300", text(row(trade, row), R.id.hanging_num));
        SimulationBuyActivity sell = openFromRow(trade, row, R.id.sale);
        assertEquals("模拟卖出", text(sell, R.id.simulation_type));
        assertEquals("可卖300股", text(sell, R.id.stock_buy_number));
        ((EditText) sell.findViewById(R.id.stock_number)).setText("400");
        // 400 exceeds the 300 held, so a toast is shown before any dialog opens.
        sell.findViewById(R.id.simulate_buy_tv).performClick();
        assertEquals("超出最大可卖数量", ShadowToast.getTextOfLatestToast());
        // Passing the shown current price makes this a limit sell, so the title has no 市价 prefix.
        confirm = order(sell, "100", text(sell, R.id.stock_now_et));
        assertEquals("委托卖出确认", text(confirm, R.id.buy_sale_title));
        confirmOrder(sell, confirm);

        ctl.pause().resume();
        // The fresh account has two history trades, the buy and the sell, and 300 - 100 leaves 200
        // held.
        waitUntil(() -> shown(trade).contains("历史交易(2)"));
        assertEquals("200", text(row(trade, row), R.id.hanging_num));
    }

    /** Two orders below the market wait as delegates; revoking one frees its funds and leaves the other. */
    @Test
    public void revokeOnePendingOrder() {
        ActivityController<SimulatedTradeActivity> ctl = openTrade(logIn(signUp(), "123456"));
        SimulatedTradeActivity trade = ctl.get();
        // Both orders are priced at limit-down, so neither fills and both stay as delegates.
        buyFromPicker(trade, "银行", 0, "200", true);
        buyFromPicker(trade, "证券", 0, "100", true);
        ctl.pause().resume();
        waitUntil(() -> shown(trade).contains("当前委托(2)"));
        // The balance is taken before the revoke so that the funds returned to it can be seen as a
        // rise.
        String balance = text(trade, R.id.assetText);
        // This finds the first visible row that shows 委托.
        View first = row(trade, "委托");
        // The reset makes sure the toast checked next comes from the revoke.
        ShadowToast.reset();
        first.findViewById(R.id.revoke).performClick();
        waitUntil(() -> shown(trade).contains("当前委托(1)"));
        assertEquals("撤单成功", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> Double.parseDouble(text(trade, R.id.assetText)) > Double.parseDouble(balance));
    }

    /** 查询 lists today's and past trades and orders; the history dates come from the picker. */
    @Test
    public void queryTodayAndHistoryOrders() {
        ActivityController<SimulatedTradeActivity> ctl = openTrade(logIn(signUp(), "123456"));
        SimulatedTradeActivity trade = ctl.get();
        // A market buy of the second search result, which fills and so becomes a holding row.
        String bought = buyFromPicker(trade, "银行", 1, "300", false);
        ctl.pause().resume();
        waitUntil(() -> shown(trade).contains(bought));
        SimulationBuyActivity sell = openFromRow(trade, bought, R.id.sale);
        confirmOrder(sell, order(sell, "100", null));
        // The trades here are the filled buy and sell plus one pending buy, giving two trades and
        // three orders today, with the pending one listed first as 委托.
        buyFromPicker(trade, "证券", 0, "100", true);

        trade.findViewById(R.id.searchBar).performClick();
        Activity query = next(trade);
        // Each rows call opens a new list screen from the query screen and returns once it has
        // rows.
        assertEquals(2, rows(query, R.id.today_trade_btn, R.id.tradeDate).size());
        List<View> orders = rows(query, R.id.today_entrust_btn, R.id.transactionStateText);
        assertEquals(3, orders.size());
        assertEquals("委托", ((TextView) orders.get(0)).getText().toString());
        assertEquals(2, rows(query, R.id.history_trade_btn, R.id.tradeDate).size());

        query.findViewById(R.id.history_entrust_btn).performClick();
        Activity history = next(query);
        waitUntil(() -> all(history, R.id.transactionStateText).size() == 3);
        // The icon is a sibling of the second state text, and for the sell it must be created from
        // ic_blue_sell.
        ImageView saleIcon = (ImageView) ((View) all(history, R.id.transactionStateText).get(1).getParent())
                .findViewById(R.id.icon);
        assertNotNull(saleIcon.getDrawable());
        assertEquals(R.drawable.ic_blue_sell, shadowOf(saleIcon.getDrawable()).getCreatedFromResId());
        // Tomorrow as a start date is later than the end date, so it is refused with a toast;
        // today is accepted and shown as yyyy-MM-dd.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(history, R.id.history_trade_start_date, day);
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        pickDate(history, R.id.history_trade_start_date, Calendar.getInstance());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(history, R.id.history_trade_start_date));
        waitUntil(() -> all(history, R.id.transactionStateText).size() == 3);
    }

    /** The contest screen's three tabs each list cards; a card opens the contest's order list. */
    @Test
    public void contestTabsAndOrderList() {
        // The contest screen is opened directly, with no login.
        StockGameActivity game = Robolectric.setupActivity(StockGameActivity.class);
        assertEquals("炒股比赛", text(game, R.id.title_layout_textView));
        assertEquals(View.VISIBLE, game.findViewById(R.id.stock_game_main_tab_img_1).getVisibility());
        game.findViewById(R.id.stock_game_main_tab_2).performClick();
        waitUntil(() -> true);
        assertEquals(View.VISIBLE, game.findViewById(R.id.stock_game_main_tab_img_2).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.stock_game_main_tab_img_1).getVisibility());
        // Each tab has its own list with this id; index 1 is the second tab's list, expected to
        // hold 9 cards.
        ListView cards = (ListView) all(game, R.id.stock_list_view).get(1);
        assertEquals(9, cards.getAdapter().getCount());
        // The third card opens that contest's order list, expected to hold 11 rows.
        click(cards, 2);
        Activity orders = next(game);
        ListView list = (ListView) orders.findViewById(R.id.stock_game_order_detail_list);
        assertEquals(11, list.getAdapter().getCount());
        assertTrue(shown(orders).contains("比赛详情"));
        game.findViewById(R.id.title_layout_back).performClick();
        assertTrue(game.isFinishing());
    }

    // ---- helpers, shared with TradingRulesTest ----------------------------------------------

    /** Main screen -> 我的 tab -> 模拟交易, with the controller to pause and resume it as returning does. */
    static ActivityController<SimulatedTradeActivity> openTrade(MainActivity main) {
        Activity my = openTab(main, R.id.tab_mine_rl);
        // The 我的 screen is tapped only after MyApplication.pendingUserInfo is set.
        waitUntil(() -> MyApplication.pendingUserInfo != null);
        my.findViewById(R.id.simulated_trade).performClick();
        // Under Robolectric the tap only records the intent, so the screen is built from it here
        // and the controller is kept for pause and resume.
        Intent intent = shadowOf(my).getNextStartedActivity();
        assertEquals(SimulatedTradeActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SimulatedTradeActivity> ctl = Robolectric.buildActivity(SimulatedTradeActivity.class, intent).setup();
        // A filled rank shows that the overview's reply has arrived.
        waitUntil(() -> text(ctl.get(), R.id.rankText).length() > 0);
        return ctl;
    }

    /**
     * 模拟买入 -> picker -> search key -> the result at row -> an order of qty, at the limit-down
     * price (it waits) or at the market (it fills); returns the row title "name code".
     */
    static String buyFromPicker(SimulatedTradeActivity trade, String key, int row, String qty, boolean waiting) {
        trade.findViewById(R.id.timePickerBar).performClick();
        SimulateBuyActivity picker = next(trade);
        ListView stocks = (ListView) picker.findViewById(R.id.stockListView);
        waitUntil(() -> names(stocks).size() == 20);
        ((EditText) picker.findViewById(R.id.searchInput)).setText(key);
        // size > row makes sure the requested row exists before it is clicked.
        waitUntil(() -> names(stocks).size() > row && names(stocks).stream().allMatch(n -> n.contains(key)));
        click(stocks, row);
        SimulationBuyActivity buy = next(picker);
        awaitQuote(buy);
        // For a waiting order the first two characters of the limit-down text are cut off so that
        // only the price remains; otherwise a null price makes it a market order.
        confirmOrder(buy, order(buy, qty, waiting ? text(buy, R.id.limit_down_tv).substring(2) : null));
        return text(buy, R.id.stock_name) + " " + text(buy, R.id.stock_code);
    }

    /** Waits for the quote's limits and the balance (the layout shows "--" until then). */
    static void awaitQuote(SimulationBuyActivity screen) {
        // Both fields show "--" until the quote and balance replies arrive.
        waitUntil(() -> !text(screen, R.id.limit_down_tv).contains("--") && !text(screen, R.id.fund_tv).contains("--"));
    }

    /** Types the quantity (and price) and taps 买入/卖出, or 市价 when price is null; returns the confirm dialog. */
    static Dialog order(SimulationBuyActivity screen, String qty, String price) {
        ((EditText) screen.findViewById(R.id.stock_number)).setText(qty);
        // A null price leaves the price field as it is, because the market button ignores it.
        if (price != null) {
            ((EditText) screen.findViewById(R.id.stock_now_et)).setText(price);
        }
        screen.findViewById(price == null ? R.id.simulate_mkt_buy_tv : R.id.simulate_buy_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // If no dialog opens, the latest toast becomes the failure message, which shows why the
        // form refused.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), dialog.isShowing());
        return dialog;
    }

    /**
     * The toast is reset first so that the success text must come from this confirm; the wait
     * lasts until the screen finishes.
     */
    static void confirmOrder(SimulationBuyActivity screen, Dialog confirm) {
        ShadowToast.reset();
        confirm.findViewById(R.id.buy_sale_buy).performClick();
        waitUntil(screen::isFinishing);
        assertEquals("虚拟委托成功", ShadowToast.getTextOfLatestToast());
    }

    /** Taps a button (buy, sale) in the overview row titled title and opens the trade screen it starts. */
    static SimulationBuyActivity openFromRow(SimulatedTradeActivity trade, String title, int button) {
        row(trade, title).findViewById(button).performClick();
        SimulationBuyActivity screen = next(trade);
        awaitQuote(screen);
        return screen;
    }

    /** Opens a query screen from its button and returns the views with id, one per row, once loaded. */
    private static List<View> rows(Activity query, int button, int id) {
        // The returned views are looked up again after the wait, so they come from the loaded
        // list.
        query.findViewById(button).performClick();
        Activity list = next(query);
        waitUntil(() -> !all(list, id).isEmpty());
        return all(list, id);
    }

    /**
     * The date is set on the dialog and then confirmed with its positive button, the same way a
     * user picks one.
     */
    private static void pickDate(Activity screen, int field, Calendar day) {
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
    }

    /**
     * Children are made only in layout and are indexed from the first visible row: position 2 with
     * first visible 0 is child 2.
     */
    static void click(ListView list, int position) {
        layOut(list.getRootView());
        View child = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(child, position, list.getItemIdAtPosition(position));
    }

    /** The stock names the picker list shows. */
    static List<String> names(ListView list) {
        // Every view with the stock_name id under the list's root is read, in depth-first order.
        layOut(list.getRootView());
        List<String> out = new ArrayList<>();
        for (View v : all(list, R.id.stock_name)) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** The list row (an adapter's item view) holding the text shown. */
    static View row(Activity screen, String shown) {
        // Rows are matched on the exact text of a visible TextView, then the walk climbs until the
        // parent is the AdapterView, so the view returned is the row itself.
        for (View v : all(screen.getWindow().getDecorView(), 0)) {
            if (v instanceof TextView && shown.equals(((TextView) v).getText().toString()) && v.isShown()) {
                while (!(v.getParent() instanceof AdapterView)) {
                    v = (View) v.getParent();
                }
                return v;
            }
        }
        throw new AssertionError("no row shows " + shown);
    }

    /** Texts of the TextViews shown, after a layout pass (lists make their rows in layout). */
    static List<String> shown(Activity screen) {
        // The layout pass comes first so that list rows exist before the texts are read.
        layOut(screen.getWindow().getDecorView());
        List<String> out = new ArrayList<>();
        for (View v : all(screen.getWindow().getDecorView(), 0)) {
            if (v instanceof TextView && v.isShown()) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    /** The text of the view with id in an activity, dialog or view (id 0: the view itself). */
    static String text(Object in, int id) {
        // With id 0 the argument itself is cast to the view; otherwise the lookup depends on
        // whether it is an activity, a dialog or a view.
        View v = id == 0 ? (View) in : in instanceof Activity ? ((Activity) in).getWindow().getDecorView().findViewById(id)
                : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /**
     * A layout pass runs first so that lists have made their rows before the search.
     */
    static List<View> all(Activity screen, int id) {
        layOut(screen.getWindow().getDecorView());
        return all(screen.getWindow().getDecorView(), id);
    }

    /** Views under root with id (0: every view), depth first. */
    static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        // Id 0 matches every view; a parent is added before its children, giving a depth-first,
        // pre-order list.
        if (id == 0 || root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    static void layOut(View root) {
        // Measuring at the root's current size, exactly, then laying it out at the origin makes
        // lists create their visible children without changing the size.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
    }
}

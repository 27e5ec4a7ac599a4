/*
 * Drives the market side of the app in Robolectric, reaching each screen from the main screen. It
 * covers the price center and Choose tab rankings, a stock's quote, charts, timers, news,
 * announcements and discussion, and watchlist add, sort, pin and delete. It also covers stock and
 * portfolio search, global search and sharing. rows and texts flatten each list row into its
 * visible TextView texts joined by "|", so tests read columns by splitting on "|". openStock
 * pauses Choreographer frames and keeps the screen's controller in stockScreen, live advances the
 * main looper's clock in 16 ms steps until a Check holds, and closeStock tears the screen down and
 * frees frames. call and watchlist go through the app's ApiClient to set up or read server state.
 */
package com.pelvodor.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.pelvodor.stock.activity.activity.MainActivity;
import com.pelvodor.stock.activity.activity.buy.AllSearchActivity;
import com.pelvodor.stock.activity.activity.buy.PriceCenterActivity;
import com.pelvodor.stock.activity.activity.choose.ChooseActivity;
import com.pelvodor.stock.activity.activity.choose.HotActivity;
import com.pelvodor.stock.activity.activity.choose.IncreaseActivity;
import com.pelvodor.stock.activity.activity.choose.NewStockActivity;
import com.pelvodor.stock.activity.activity.choose.NewsTopticActivity;
import com.pelvodor.stock.activity.activity.choose.SingleStockActivity;
import com.pelvodor.stock.activity.activity.choose.UpDownActivity;
import com.pelvodor.stock.activity.activity.my.LoginActivity;
import com.pelvodor.stock.activity.fragment.BuyFragment;
import com.pelvodor.stock.activity.fragment.ChooseFragment;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.view.KLinePoint;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Market data and stocks, each reached from the main screen the way the screens lead. */
public class MarketJobsTest extends AppFlow {

    /** Rankings on the 行情 screen and the Choose tab, and every drill-down to a stock. */
    @Test
    public void marketRankingsAndDrillDowns() {
        BuyFragment buy = openTab(logIn("13800000007", "123456"), R.id.tab_buy_rl);
        buy.findViewById(R.id.price_layout).performClick();
        PriceCenterActivity center = next(buy);
        // The wait is on section three only; the grid and the other two sections are read right
        // after without a wait of their own.
        waitUntil(() -> rows(center, R.id.price_center_section_three).size() > 1);
        List<String> sectors = rows(center, R.id.price_center_section_grid);
        List<String> gainers = rows(center, R.id.price_center_section_one);
        List<String> losers = rows(center, R.id.price_center_section_two);
        assertTrue(sectors.size() > 1 && gainers.size() == 5 && losers.size() == 5);
        // percent reads column 3 of a row, so gainers must fall from first to fifth with the fifth
        // still positive, for example 9.8 then 2.1.
        assertTrue(percent(gainers.get(0)) >= percent(gainers.get(4)) && percent(gainers.get(4)) > 0);
        // Losers rise from first to fifth, with the first below zero.
        assertTrue(percent(losers.get(0)) <= percent(losers.get(4)) && percent(losers.get(0)) < 0);

        center.findViewById(R.id.price_center_up_stock).performClick();
        UpDownActivity up = next(center);
        // The full ranking shows 20 rows; its first five must equal the five the price center
        // showed.
        waitUntil(() -> ptrRows(up, R.id.stock_listview).size() == 20);
        assertEquals("涨幅榜", up.titleText.getText().toString());
        assertEquals(gainers, ptrRows(up, R.id.stock_listview).subList(0, 5));
        center.findViewById(R.id.price_center_down_stock).performClick();
        UpDownActivity down = next(center);
        waitUntil(() -> ptrRows(down, R.id.stock_listview).size() == 20);
        assertEquals("跌幅榜", down.titleText.getText().toString());
        assertEquals(losers, ptrRows(down, R.id.stock_listview).subList(0, 5));

        // a sector opens its own ranking, headed by the leader its cell names
        center.findViewById(R.id.price_center_hot_stock).performClick();
        HotActivity hot = next(center);
        waitUntil(() -> ptrRows(hot, R.id.hot_listview).size() == sectors.size());
        // Row index 1 of rows is clicked at position 2, one more than its index, matching one
        // header view before the data; column 0 is the sector name and column 2 its leader.
        String[] sector = ptrRows(hot, R.id.hot_listview).get(1).split("\\|");
        ((PullToRefreshListView) hot.findViewById(R.id.hot_listview)).getRefreshableView().performItemClick(null, 2, 0);
        IncreaseActivity section = next(hot);
        waitUntil(() -> ptrRows(section, R.id.stock_listview).size() > 1);
        assertEquals(sector[0], section.titleText.getText().toString());
        // The sector's own ranking must start with the leader's name followed by the column
        // separator.
        assertTrue(ptrRows(section, R.id.stock_listview).get(0).startsWith(sector[2] + "|"));

        center.findViewById(R.id.price_center_new_stock).performClick();
        NewStockActivity shares = next(center);
        waitUntil(() -> ptrRows(shares, R.id.stock_listview).size() > 1);
        String second = ptrRows(shares, R.id.stock_listview).get(1);
        ((PullToRefreshListView) shares.findViewById(R.id.stock_listview)).getRefreshableView().performItemClick(null, 2, 0);
        // The click at position 2 again matches rows index 1; column 1 of that row is the code
        // handed to the stock screen.
        Intent stock = shadowOf(shares).getNextStartedActivity();
        assertEquals(SingleStockActivity.class.getName(), stock.getComponent().getClassName());
        assertEquals(second.split("\\|")[1], stock.getStringExtra("code"));

        // the Choose tab's third tab shows the same rankings
        ChooseFragment choose = openTab(logIn("13800000007", "123456"), R.id.tab_choose_rl);
        choose.findViewById(R.id.fund_recmmend).performClick();
        // The Choose tab's ranking shows the same five gainers and the same sector grid as the
        // price center, read with rows.
        waitUntil(() -> rows(choose, R.id.list_first).size() == 5);
        assertEquals(gainers, rows(choose, R.id.list_first));
        assertEquals(sectors, rows(choose, R.id.plate_grid));
    }

    /** The quote panel, the intraday chart, a K-line per zone, the refresh timers and landscape. */
    @Test
    public void stockQuoteAndCharts() throws Exception {
        PriceCenterActivity center = priceCenter(logIn("13800000007", "123456"));
        // Columns of a gainer row: 0 name, 1 code, 2 price, 3 change.
        String[] row = rows(center, R.id.price_center_section_one).get(0).split("\\|");
        // Frames are paused before the stock screen is built, as openStock explains; every wait
        // after this must use live.
        ShadowChoreographer.setPaused(true);
        ((ListView) center.findViewById(R.id.price_center_section_one)).performItemClick(null, 0, 0);
        // timePriceList is static, so keeping the previous list lets the wait tell this screen's
        // reply from data left by an earlier one.
        List<KLinePoint> earlier = SingleStockActivity.timePriceList;
        ActivityController<SingleStockActivity> controller = controller(center);
        SingleStockActivity single = controller.get();
        live(() -> SingleStockActivity.timePriceList != earlier && !SingleStockActivity.timePriceList.isEmpty());

        View header = header(single);
        assertEquals(row[0], text(single, R.id.stock_name_tv));
        assertEquals(row[1], text(single, R.id.stock_code_tv));
        assertEquals(Float.parseFloat(row[2]), Float.parseFloat(text(header, R.id.stock_index_tv)), 0.001);
        // The header shows one decimal less than the row; the regex adds a zero after a single
        // decimal before %, so +3.5% becomes +3.50%, while +3.25% is left as it is.
        assertEquals(row[3], text(header, R.id.up_stock_index_tv2).replaceAll("(\\.\\d)%", "$10%"));
        // The last log under the current-quote tag holds the reply as JSON; its p field, split on
        // #, gives yesterday's close at 0, today's open at 1, the current price at 2 and the high
        // at 3.
        JSONObject quote = new JSONObject(lastLog("===========Current"));
        String[] p = quote.getString("p").split("#");
        assertEquals(p[1], text(header, R.id.today_num_tv));
        assertEquals(p[0], text(header, R.id.yesterday_num_tv));
        assertEquals(p[3], text(header, R.id.highest_tv));
        assertEquals(quote.getString("s").split("#")[0], text(header, R.id.tv_bp1));
        // intraday: a point a minute up to the close, at the current price (the whole session when
        // the data is today's, the last 50 minutes when it is an earlier session's)
        List<KLinePoint> minutes = SingleStockActivity.timePriceList;
        assertTrue(minutes.size() >= 50);
        // Minute indexes must rise strictly, with no duplicate or reversed points.
        for (int k = 1; k < minutes.size(); k++) {
            assertTrue(minutes.get(k).getIndex() > minutes.get(k - 1).getIndex());
        }
        assertEquals(Double.parseDouble(p[2]), minutes.get(minutes.size() - 1).getLow(), 0.001);
        assertEquals(1500, minutes.get(minutes.size() - 1).getIndex() % 10000);

        // each K-line zone: bars in date order, the last one closing at the current price
        int[] tabs = {R.id.tv_day, R.id.tv_week, R.id.tv_month, R.id.tv_year};
        // Bars are compared after dividing the index by the zone's width; for the month zone,
        // dividing by 100 drops the last two digits, so two bars sharing all other digits would
        // tie and fail.
        int[] widths = {1, 1, 100, 10000};
        for (int i = 0; i < tabs.length; i++) {
            // The Kline log count is taken before the click, so the wait passes only on a new
            // reply.
            int replies = ShadowLog.getLogsForTag("===========Kline").size();
            header.findViewById(tabs[i]).performClick();
            live(() -> ShadowLog.getLogsForTag("===========Kline").size() > replies);
            List<KLinePoint> bars = SingleStockActivity.klineList;
            for (int k = 1; k < bars.size(); k++) {
                assertTrue(bars.get(k).getIndex() / widths[i] > bars.get(k - 1).getIndex() / widths[i]);
                // && binds tighter than ||, so only the week zone (i == 1) is checked: consecutive
                // bars fall on different days and more than four days apart.
                assertTrue(i != 1 || day(bars.get(k)).getDayOfYear() != day(bars.get(k - 1)).getDayOfYear()
                        && day(bars.get(k - 1)).plusDays(4).isBefore(day(bars.get(k))));
            }
            assertEquals(Double.parseDouble(p[2]), bars.get(bars.size() - 1).getLow(), 0.001);
            assertTrue(text(header, R.id.tv_ma5).matches("MA5:  \\d+\\.\\d\\d"));
        }
        // The list checked here is the one from the year zone, the last one clicked.
        assertTrue(SingleStockActivity.klineList.size() < 5);
        header.findViewById(R.id.tv_fuquan).performClick();
        assertEquals("前复权", text(header, R.id.tv_fuquan));

        // timers after resume: the quote again after 1 s, two intraday rows after 30 s
        controller.pause().resume();
        int quotes = ShadowLog.getLogsForTag("===========Current").size();
        // Moving the clock 1 s fires the quote timer; live then waits for its reply to be logged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        live(() -> ShadowLog.getLogsForTag("===========Current").size() > quotes);
        // 29 s more reaches 30 s after resume; the intraday refresh then logs a JSON array of two
        // rows, and the wait counts a parse failure as not yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        live(() -> new org.json.JSONArray(lastLog("===========Kline")).length() == 2);

        // double tap on the chart asks for landscape, which has its own title bar; back returns
        tapTwice(header.findViewById(R.id.timeChartView));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, single.getRequestedOrientation());
        // The test applies the landscape configuration itself after the screen asks for landscape.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(new Configuration(single.getResources().getConfiguration()));
        assertTrue(single.findViewById(R.id.parent_h).isShown());
        assertFalse(single.findViewById(R.id.shu_ll).isShown());
        // The landscape title bar shows the same price as the portrait header.
        assertEquals(text(header, R.id.stock_index_tv), text(single.findViewById(R.id.parent_h), R.id.stock_index_tv));
        // Back while in landscape asks for portrait again and leaves the screen open.
        single.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, single.getRequestedOrientation());
        assertFalse(single.isFinishing());
    }

    /** A stock's news and announcements, each opened in full. */
    @Test
    public void stockNewsAndAnnouncements() {
        SingleStockActivity single = openStock(logIn("13800000007", "123456"), "300956");
        ListView list = single.findViewById(R.id.stock_listview);
        // Row 0 is the scrolling header, so news rows start at position 1.
        live(() -> texts(row(list, 2)).length() > 0);
        assertTrue(texts(row(list, 1)).startsWith("国产芯片设计迎来新订单|"));
        assertTrue(texts(row(list, 2)).startsWith("存储芯片价格企稳回升|"));
        list.performItemClick(null, 2, 0);
        NewsTopticActivity news = next(single);
        live(() -> text(news, R.id.news_content).length() > 0);
        assertEquals("新闻", news.titleText.getText().toString());
        assertTrue(text(news, R.id.news_content).startsWith("主流存储芯片合约价"));

        // The announcement button swaps the list's contents; the wait is on row 1's new text.
        header(single).findViewById(R.id.announcement_btn).performClick();
        live(() -> texts(row(list, 1)).contains("重大合同"));
        assertTrue(texts(row(list, 2)).contains("董事会"));
        list.performItemClick(null, 1, 0);
        NewsTopticActivity notice = next(single);
        live(() -> text(notice, R.id.news_content).length() > 0);
        assertEquals("公告", notice.titleText.getText().toString());
        assertTrue(text(notice, R.id.news_content).contains("供货合同"));
    }

    /** A stock's discussion. */
    @Test
    public void stockDiscussion() {
        SingleStockActivity single = openStock(logIn("13800000007", "123456"), "300956");
        ListView list = single.findViewById(R.id.stock_listview);
        header(single).findViewById(R.id.comment_btn).performClick();
        // The first wait sees the news rows go, so the second cannot pass on stale rows.
        live(() -> !texts(row(list, 1)).contains("国产芯片"));
        live(() -> texts(row(list, 1)).contains("这个位置可以分批买入吗？"));
        assertTrue(texts(row(list, 1)).contains("林晓"));
    }

    /** A guest is sent to log in; a new user adds a stock to the watchlist from its screen and removes it. */
    @Test
    public void stockWatchlistToggle() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.quick_login_layout).performClick();
        SingleStockActivity guest = openStock(next(login), "600966");
        // A guest tapping the watchlist button is sent to the login screen.
        guest.findViewById(R.id.right_nav_ll).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        // Tears down the guest's stock screen before openStock replaces stockScreen with the next
        // one.
        closeStock();

        SingleStockActivity single = openStock(logIn(signUp(), "123456"), "600966");
        single.findViewById(R.id.right_nav_ll).performClick();
        live(() -> "加入自选成功".equals(ShadowToast.getTextOfLatestToast()));
        // watchlist returns the ids from the list request; here they print the same as the stock
        // code.
        assertEquals("[600966]", watchlist(single).toString());
        single.findViewById(R.id.right_nav_ll).performClick();
        live(() -> "取消自选成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[]", watchlist(single).toString());
    }

    /** The stock watchlist with its index header, sorted by each column, pinned and pruned. */
    @Test
    public void stockWatchlist() {
        MainActivity main = logIn(signUp(), "123456");
        for (String id : new String[]{"600915", "300956", "600966", "600988"}) {
            // The four stocks are added through the API rather than the screens, so the list
            // starts known.
            call(main, "/choose/stock/user", "stock_id", id, true);
        }
        ChooseFragment choose = openTab(main, R.id.tab_choose_rl);
        choose.findViewById(R.id.stock_recommend).performClick();
        // The wait also needs the header's index name, so the header has loaded when its cells are
        // read.
        waitUntil(() -> watchRows(choose).size() == 4 && text(choose, R.id.header_cyb_name).length() > 0);
        assertEquals("上证指数", text(choose, R.id.header_sh_name));
        // The list shows the stocks in reverse order of adding, newest first.
        assertEquals("[600988, 600966, 300956, 600915]", codes(watchRows(choose)).toString());

        // Each pair is a column header's id name and a signed column index; a leading minus means
        // the list is checked ascending, otherwise descending.
        String[][] sorts = {{"choose_self_stock_deal_number", "2"}, {"choose_self_stock_deal_number", "-2"},
                {"choose_self_stock_now", "3"}, {"choose_self_stock_now", "-3"}};
        for (String[] sort : sorts) {
            choose.findViewById(choose.getResources().getIdentifier(sort[0], "id", choose.getPackageName())).performClick();
            int column = Math.abs(Integer.parseInt(sort[1]));
            // the list is reloaded, then shown in the column's order
            waitUntil(() -> sortedBy(watchRows(choose), column, sort[1].startsWith("-")));
        }
        // Tapping the code column brings back the order the list first showed.
        choose.findViewById(R.id.choose_self_stock_code).performClick();
        waitUntil(() -> "[600988, 600966, 300956, 600915]".equals(codes(watchRows(choose)).toString()));

        // edit mode: pin the last row to the top, then delete the new second row
        choose.findViewById(R.id.choose_edit).performClick();
        // In edit mode the deal-number header reads 置顶 and each row ends with that label.
        waitUntil(() -> "置顶".equals(text(choose, R.id.choose_self_stock_deal_number)) && watchRows(choose).size() == 4);
        assertTrue(watchRows(choose).get(0).endsWith("600988|置顶"));
        ListView list = choose.findViewById(R.id.self_stock_list);
        // Position 4 is the last of the four rows after the header; its action pins 600915 to the
        // top.
        row(list, 4).findViewById(R.id.action_layout).performClick();
        waitUntil(() -> "[600915, 600988, 600966, 300956]".equals(codes(watchRows(choose)).toString()));
        assertEquals("自选股票置顶成功", ShadowToast.getTextOfLatestToast());
        // Position 2 is now the second row, 600988; its icon removes it from the watchlist.
        row(list, 2).findViewById(R.id.top_icon).performClick();
        waitUntil(() -> "[600915, 600966, 300956]".equals(codes(watchRows(choose)).toString()));
        assertEquals("取消关注", ShadowToast.getTextOfLatestToast());

        // an index cell opens that index
        choose.findViewById(R.id.header_center).performClick();
        // The middle index cell starts the stock screen with that index's code and market.
        Intent index = shadowOf(choose).getNextStartedActivity();
        assertEquals("399001", index.getStringExtra("code"));
        assertEquals("1", index.getStringExtra("market"));
    }

    /** The Choose tab's search finds stocks (adding two) and portfolios; an unknown name finds nothing. */
    @Test
    public void searchToFollow() {
        ChooseFragment choose = openTab(logIn(signUp(), "123456"), R.id.tab_choose_rl);
        choose.findViewById(R.id.stock_recommend).performClick();
        choose.findViewById(R.id.title_right_img).performClick();
        ChooseActivity stocks = next(choose);
        assertEquals("搜索股票", stocks.titleText.getText().toString());
        waitUntil(() -> rows(stocks, R.id.list_view).size() == 20);
        ((EditText) stocks.findViewById(R.id.search_input)).setText("银行");
        waitUntil(() -> rows(stocks, R.id.list_view).size() == 4);
        assertTrue(rows(stocks, R.id.list_view).get(0).contains("银行"));
        ListView list = stocks.findViewById(R.id.list_view);
        // The toast is reset after each add, so the second wait cannot pass on the first add's
        // toast.
        for (int k : new int[]{0, 2}) {
            list.getChildAt(k).findViewById(R.id.check_box).performClick();
            waitUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
            ShadowToast.reset();
        }
        // Tapping the same check box again removes that stock, leaving one on the watchlist.
        list.getChildAt(2).findViewById(R.id.check_box).performClick();
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, watchlist(stocks).size());
        ((EditText) stocks.findViewById(R.id.search_input)).setText("不存在的股票");
        waitUntil(() -> rows(stocks, R.id.list_view).isEmpty());

        choose.findViewById(R.id.team_recommend).performClick();
        choose.findViewById(R.id.title_right_img).performClick();
        ChooseActivity portfolios = next(choose);
        assertEquals("搜索组合", portfolios.titleText.getText().toString());
        ((EditText) portfolios.findViewById(R.id.search_input)).setText("ZH");
        waitUntil(() -> rows(portfolios, R.id.list_view).size() > 1);
        assertTrue(rows(portfolios, R.id.list_view).get(0).contains("ZH0000"));
        // a row followed, then bound again: its next tap unfollows
        ListView found = portfolios.findViewById(R.id.list_view);
        waitUntil(() -> found.getChildCount() > 1);
        found.getChildAt(0).findViewById(R.id.check_icon).performClick();
        waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The returned view is dropped; getView runs only to bind row 0 again before its on-screen
        // icon is tapped.
        found.getAdapter().getView(0, null, found);
        found.getChildAt(0).findViewById(R.id.check_icon).performClick();
        waitUntil(() -> "取消关注".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Global search groups stocks, portfolios, users and topics; a stock row opens that stock,
     * its button adds it, and a portfolio's button follows it.
     */
    @Test
    public void globalSearch() {
        BuyFragment buy = openTab(logIn(signUp(), "123456"), R.id.tab_buy_rl);
        buy.findViewById(R.id.allsearch_txt).performClick();
        AllSearchActivity search = next(buy);
        ((EditText) search.findViewById(R.id.etSearch)).setText("银");
        waitUntil(() -> rows(search, R.id.listStock).size() == 4);
        assertTrue(rows(search, R.id.listPortfolio).get(0).contains("银行"));
        assertTrue(rows(search, R.id.listTopic).get(0).length() > 0);
        ((EditText) search.findViewById(R.id.etSearch)).setText("陈");
        waitUntil(() -> rows(search, R.id.listUser).size() == 1);
        assertTrue(rows(search, R.id.listUser).get(0).startsWith("陈思远"));

        ((EditText) search.findViewById(R.id.etSearch)).setText("银");
        waitUntil(() -> rows(search, R.id.listStock).size() == 4);
        ((ListView) search.findViewById(R.id.listStock)).getChildAt(1).findViewById(R.id.img_icon).performClick();
        waitUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, watchlist(search).size());
        ((ListView) search.findViewById(R.id.listPortfolio)).getChildAt(0).findViewById(R.id.img_portfolio_icon).performClick();
        waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        ((ListView) search.findViewById(R.id.listStock)).performItemClick(null, 1, 0);
        Intent stock = shadowOf(search).getNextStartedActivity();
        assertEquals(SingleStockActivity.class.getName(), stock.getComponent().getClassName());
        assertEquals(rows(search, R.id.listStock).get(1).split("\\|")[1], stock.getStringExtra("code"));

        // asking for more stocks than the search found
        search.findViewById(R.id.llStock).performClick();
        // Asking for more stocks than the search found gives a toast that shows after the clock
        // moves 1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("没有更多股票了", ShadowToast.getTextOfLatestToast());
    }

    /** The share button hands "name code(price, change%)" and the stock's page to the chooser. */
    @Test
    public void shareStock() {
        SingleStockActivity single = openStock(logIn("13800000007", "123456"), "300956");
        single.findViewById(R.id.rl_choose).performClick();
        // The chooser is started through the application context, so it is read from the
        // application's shadow.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String title = text(single, R.id.stock_name_tv) + " 300956(" + text(header(single), R.id.stock_index_tv) + ", "
                + text(single, R.id.up_stock_index_tv2) + ")";
        // The shared text is the title, a space, then the stock's page address ending in its code.
        assertEquals(title + " http://share.example:12414/stockS/300956", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(title.matches("智芯半导体 300956\\(\\d+\\.\\d+, [+-]?\\d+\\.\\d+%\\)"));
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static PriceCenterActivity priceCenter(MainActivity main) {
        BuyFragment buy = openTab(main, R.id.tab_buy_rl);
        buy.findViewById(R.id.price_layout).performClick();
        PriceCenterActivity center = next(buy);
        waitUntil(() -> rows(center, R.id.price_center_section_one).size() == 5);
        return center;
    }

    /**
     * Opens a stock from the Buy tab's search, as a user would, and waits for its quote, news and
     * intraday chart.
     * The stock screen lays itself out again on every frame (its charts' pre-draw listeners set
     * layout params), which Robolectric's free-running frames would repeat without end; so from
     * here on frames run only as the clock moves, and every wait must move it (see live).
     */
    static SingleStockActivity openStock(MainActivity main, String code) {
        // Frames are paused before the tab opens, so no free-running frame reaches the stock
        // screen.
        ShadowChoreographer.setPaused(true);
        BuyFragment buy = openTab(main, R.id.tab_buy_rl);
        buy.findViewById(R.id.allsearch_txt).performClick();
        AllSearchActivity search = next(buy);
        ((EditText) search.findViewById(R.id.etSearch)).setText(code);
        live(() -> rows(search, R.id.listStock).size() == 1);
        ((ListView) search.findViewById(R.id.listStock)).performItemClick(null, 0, 0);
        // The previous static intraday list is kept, so the wait below needs a new one from this
        // screen.
        List<KLinePoint> earlier = SingleStockActivity.timePriceList;
        try {
            // stockScreen keeps the controller so closeStock can take this screen through its
            // lifecycle end.
            stockScreen = controller(search);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        SingleStockActivity single = stockScreen.get();
        // At least two list rows means the header plus one content row; the price must be a
        // decimal number.
        live(() -> ((ListView) single.findViewById(R.id.stock_listview)).getAdapter().getCount() >= 2
                && text(header(single), R.id.stock_index_tv).matches("\\d+\\.\\d+")
                && SingleStockActivity.timePriceList != earlier && !SingleStockActivity.timePriceList.isEmpty());
        return single;
    }

    /**
     * Set only by openStock; closeStock needs openStock to have run first.
     */
    private static ActivityController<SingleStockActivity> stockScreen;

    /** Leaves the stock screen opened by openStock; frames run freely again. */
    private static void closeStock() {
        // The screen is taken through pause, stop and destroy before frames are freed, then 100 ms
        // of clock lets queued frame work run.
        stockScreen.pause().stop().destroy();
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper with its clock moving as on a device (frames, timers) until done holds. */
    static void live(Check done) {
        // The limit is 15 s of real time, not of Robolectric's clock.
        long end = System.currentTimeMillis() + 15000;
        while (!done.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each step moves Robolectric's clock by 16 ms, about one frame, and runs what falls
            // due; the real 16 ms sleep gives other threads time to deliver replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A check may throw while views, logs or replies are not ready; holds turns any exception into
     * false so the wait goes on.
     */
    interface Check {
        boolean test() throws Exception;

        default boolean holds() {
            try {
                return test();
            } catch (Exception e) {
                return false;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> controller(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The stock screen's scrolling header (quote, charts and tabs), the list's first row. */
    static View header(SingleStockActivity single) {
        return row(single.findViewById(R.id.stock_listview), 0);
    }

    /**
     * Builds the view for a position from the adapter instead of reading on-screen children, so
     * rows outside the visible area can be read too.
     */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Each data row of a list or grid as the texts it shows, joined by |. */
    static List<String> rows(Activity a, int id) {
        return rows((android.widget.AbsListView) a.findViewById(id));
    }

    /**
     * Returns an empty list for a missing list. Header and footer counts are skipped, as are rows
     * of the header-or-footer type and rows that are empty or carry loading or no-more texts. For
     * example, with one header, 20 items and one footer the adapter counts 22 and i runs from 1 to
     * 20.
     */
    static List<String> rows(android.widget.AbsListView list) {
        List<String> out = new ArrayList<>();
        if (list == null) {
            return out;
        }
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        int headers = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
        int footers = list instanceof ListView ? ((ListView) list).getFooterViewsCount() : 0;
        for (int i = headers; i < adapter.getCount() - footers; i++) {
            if (adapter.getItemViewType(i) != android.widget.AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER) {
                String row = texts(adapter.getView(i, null, list));
                if (!row.isEmpty() && !row.contains("加载") && !row.contains("没有更多")) {
                    out.add(row);
                }
            }
        }
        return out;
    }

    private static List<String> ptrRows(Activity a, int id) {
        return rows(((PullToRefreshListView) a.findViewById(id)).getRefreshableView());
    }

    /** Whether all four rows stand in the order of that column, ascending or descending. */
    private static boolean sortedBy(List<String> rows, int column, boolean ascending) {
        for (int k = 1; k < rows.size(); k++) {
            double a = number(rows.get(k - 1).split("\\|")[column]);
            double b = number(rows.get(k).split("\\|")[column]);
            if (ascending ? a > b : a < b) {
                return false;
            }
        }
        return rows.size() == 4;
    }

    private static List<String> watchRows(ChooseFragment choose) {
        return rows(choose, R.id.self_stock_list);
    }

    private static List<String> codes(List<String> rows) {
        List<String> out = new ArrayList<>();
        for (String row : rows) {
            // Column 1 of each row is the stock code.
            out.add(row.split("\\|")[1]);
        }
        return out;
    }

    /** The shown texts of a view and its children, joined by |. */
    static String texts(View v) {
        // Each text is added with a leading separator, so substring(1) drops the first one; an
        // empty result stays "".
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.length() == 0 ? "" : out.substring(1);
    }

    private static void collect(View v, StringBuilder out) {
        // A view not VISIBLE is skipped along with all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append('|').append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static java.time.LocalDate day(KLinePoint bar) {
        // Parses the index as yyyyMMdd; an index of another shape throws DateTimeParseException
        // and fails the test.
        return java.time.LocalDate.parse(String.valueOf(bar.getIndex()), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
    }

    private static double percent(String row) {
        return number(row.split("\\|")[3]);
    }

    private static double number(String shown) {
        // Strips % and + before parsing, so +2.35% gives 2.35 and -1.20% gives -1.2.
        return Double.parseDouble(shown.replace("%", "").replace("+", ""));
    }

    static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // Throws when the tag has no log yet; inside a live check that counts as not yet.
        return logs.get(logs.size() - 1).msg;
    }

    /** Sends one request through the app's ApiClient and waits for its answer. */
    static String call(Activity from, String path, String key, String value, boolean post) {
        // A one-element array lets the callback write the answer; it stays null until one arrives,
        // which is what live waits on.
        String[] reply = new String[1];
        RequestParams params = new RequestParams();
        if (key != null) {
            params.put(key, value);
        }
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onFailure(int statusCode, String body, Throwable t) {
                reply[0] = "failed " + statusCode;
            }

            @Override
            public boolean onResult(int code, String data, String text) {
                // Code 0 yields the data; any other code yields "code N", and a transport failure
                // yields "failed N".
                reply[0] = code == 0 ? data : "code " + code;
                return false;
            }
        };
        if (post) {
            new ApiClient(from).post(path, params, callback);
        } else {
            new ApiClient(from).get(path, params, callback);
        }
        live(() -> reply[0] != null);
        return reply[0];
    }

    /** The ids of the logged-in user's watchlist, as the app's list request returns them. */
    static List<Integer> watchlist(Activity from) {
        try {
            // A reply of "code N" or "failed N" is not JSON, so the parse throws and the test
            // fails with an AssertionError.
            JSONObject data = new JSONObject(call(from, "/choose/stock/user", null, null, false));
            List<Integer> ids = new ArrayList<>();
            for (int i = 0; i < data.getJSONArray("stocks").length(); i++) {
                ids.add(data.getJSONArray("stocks").getJSONObject(i).getInt("id"));
            }
            return ids;
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Two taps in quick succession, the way GestureDetector sees a double tap. */
    private static void tapTwice(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        // Both taps land at the same point just off the view's center.
        float x = v.getWidth() / 2f + 1;
        float y = v.getHeight() / 2f + 1;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 30, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // The second tap starts 100 ms after the first, close enough that GestureDetector reads
        // the pair as a double tap.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t + 100, t + 100, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t + 100, t + 130, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }
}

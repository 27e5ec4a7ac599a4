/*
 * Robolectric tests that drive the app's screens through the helpers of AppFlow and MarketJobsTest
 * and check what the market screens show against the data the app received. The quote test reads
 * the last quote JSON from the log, recomputes each panel figure from it and compares it with the
 * parsed text of the header views. The other tests tap through screens and wait for a toast, a log
 * entry or a row count before asserting. Toasts are reset between waits so that a later wait can
 * only match a new toast.
 */
package com.pelvodor.stock;

import static com.pelvodor.stock.MarketJobsTest.call;
import static com.pelvodor.stock.MarketJobsTest.header;
import static com.pelvodor.stock.MarketJobsTest.lastLog;
import static com.pelvodor.stock.MarketJobsTest.live;
import static com.pelvodor.stock.MarketJobsTest.openStock;
import static com.pelvodor.stock.MarketJobsTest.rows;
import static com.pelvodor.stock.MarketJobsTest.text;
import static com.pelvodor.stock.MarketJobsTest.watchlist;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvodor.stock.activity.activity.MainActivity;
import com.pelvodor.stock.activity.activity.buy.AllSearchActivity;
import com.pelvodor.stock.activity.activity.choose.ChooseActivity;
import com.pelvodor.stock.activity.activity.choose.NewsTopticActivity;
import com.pelvodor.stock.activity.activity.choose.SingleStockActivity;
import com.pelvodor.stock.activity.fragment.BuyFragment;
import com.pelvodor.stock.activity.fragment.ChooseFragment;
import com.pelvodor.stock.view.KLinePoint;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Rules and error paths the market jobs rest on. */
public class MarketRulesTest extends AppFlow {

    /**
     * The quote panel derives turnover, P/E, amplitude and market values from the quote, shows a
     * fall without a plus in the falling colour, and MA5 averages the last five closes; an index
     * has no order book, so its levels show "--".
     */
    @Test
    public void quotePanelFigures() throws Exception {
        MainActivity main = logIn("13800000007", "123456");
        SingleStockActivity single = openStock(main, "600966");
        // The quote JSON is taken from the log under this tag, so openStock must have let its
        // reply arrive first; "p" is a '#'-joined list whose fields are used below by index.
        JSONObject quote = new JSONObject(lastLog("===========Current"));
        String[] p = quote.getString("p").split("#");
        JSONObject info = quote.getJSONObject("info");
        double prev = Double.parseDouble(p[0]);
        double price = Double.parseDouble(p[2]);
        View header = header(single);
        // Turnover is p[5] / shr × 100. For example, p[5] = 2000 and shr = 100000 give 2.0. The
        // 0.006 tolerance covers the display rounding to two decimals.
        assertEquals(Double.parseDouble(p[5]) / info.getDouble("shr") * 100, number(header, R.id.chang_hand), 0.006);
        assertEquals(price / info.getDouble("epsp"), number(header, R.id.pe), 0.006);
        assertEquals((Double.parseDouble(p[3]) - Double.parseDouble(p[4])) / prev * 100, number(header, R.id.swing), 0.006);
        // Market values are shown in units of 1e8: 1e9 shares at 5.0 give 50.0.
        assertEquals(info.getDouble("totle") * price / 1e8, number(header, R.id.total_value), 0.006);
        assertEquals(info.getDouble("shr") * price / 1e8, number(header, R.id.current_value), 0.006);
        TextView change = header.findViewById(R.id.up_stock_index_tv2);
        // The data for 600966 has to be a fall here, or the sign and colour checks test nothing.
        assertTrue(price < prev && change.getText().toString().startsWith("-"));
        assertEquals((price - prev) / prev * 100, number(header, R.id.up_stock_index_tv2), 0.006);
        assertEquals(single.getResources().getColor(R.color.stock_green), change.getCurrentTextColor());

        // The reply count is taken before the tap, so the wait ends only on a new K-line reply,
        // not on one already logged.
        int replies = ShadowLog.getLogsForTag("===========Kline").size();
        header.findViewById(R.id.tv_day).performClick();
        live(() -> ShadowLog.getLogsForTag("===========Kline").size() > replies);
        List<KLinePoint> bars = SingleStockActivity.klineList;
        double sum = 0;
        // Sums the value each of the last five bars returns, so klineList needs at least five
        // bars.
        for (int k = bars.size() - 5; k < bars.size(); k++) {
            sum += bars.get(k).getLow();
        }
        assertEquals(sum / 5, Double.parseDouble(text(header, R.id.tv_ma5).split(":")[1].trim()), 0.006);

        // Opening by the index name has to land on code 000001.
        SingleStockActivity index = openStock(main, "上证指数");
        assertEquals("000001", text(index, R.id.stock_code_tv));
        for (int id : new int[]{R.id.tv_bp1, R.id.tv_sp5}) {
            assertEquals("--", text(header(index), id));
        }
        // The index turnover is shown as "0.0%".
        assertEquals("0.0%", text(header(index), R.id.chang_hand));
    }

    /** Error paths: a stale news or announcement id, and adding a stock already in the watchlist. */
    @Test
    public void staleItemsAndDoubleAdd() {
        // Each pair holds the "name" extra and the toast expected when id 9999 is not found.
        for (String[] kind : new String[][]{{"single", "未找到该新闻"}, {"notice", "未找到该公告"}}) {
            Intent stale = new Intent().putExtra("id", "9999").putExtra("name", kind[0]);
            Robolectric.buildActivity(NewsTopticActivity.class, stale).setup();
            waitUntil(() -> kind[1].equals(ShadowToast.getTextOfLatestToast()));
        }

        SingleStockActivity single = openStock(logIn(signUp(), "123456"), "600988");
        // The direct call to /choose/stock/user with this stock precedes the tap, so the tap's add
        // meets a stock already listed and the failure toast is expected.
        call(single, "/choose/stock/user", "stock_id", "600988", true);
        single.findViewById(R.id.right_nav_ll).performClick();
        live(() -> "加入自选失败".equals(ShadowToast.getTextOfLatestToast()));
        // Without the reset, the next wait would match the first failure toast at once.
        ShadowToast.reset();
        // the screen still takes the stock as not followed: the next tap adds, not removes
        single.findViewById(R.id.right_nav_ll).performClick();
        live(() -> "加入自选失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 更多 loads the rest of a section while some are not shown, and says "no more" only then. */
    @Test
    public void searchSectionPaging() {
        BuyFragment buy = openTab(logIn("13800000007", "123456"), R.id.tab_buy_rl);
        buy.findViewById(R.id.allsearch_txt).performClick();
        AllSearchActivity search = next(buy);
        ((EditText) search.findViewById(R.id.etSearch)).setText("60");
        // The keyword "60" first shows 5 rows, and one tap of 更多 grows the section to 11.
        waitUntil(() -> rows(search, R.id.listStock).size() == 5);
        search.findViewById(R.id.llStock).performClick();
        waitUntil(() -> rows(search, R.id.listStock).size() == 11);
        // Idling one second lets any delayed toast appear before asserting that none was shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowToast.getTextOfLatestToast());
        // This second tap comes when nothing more is left, which is the only case that should
        // toast "no more".
        search.findViewById(R.id.llStock).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("没有更多股票了", ShadowToast.getTextOfLatestToast());
    }

    /** After a row adds its stock, the same row of the next search adds the stock it then shows. */
    @Test
    public void nextSearchRowAdds() {
        MainActivity main = logIn(signUp(), "123456");
        ChooseFragment choose = openTab(main, R.id.tab_choose_rl);
        choose.findViewById(R.id.stock_recommend).performClick();
        choose.findViewById(R.id.title_right_img).performClick();
        ChooseActivity stocks = next(choose);
        waitUntil(() -> rows(stocks, R.id.list_view).size() == 20);
        // Row 3 is tapped for "银行" and then for "60", so the second add hits the same row position
        // in a new result list.
        addFromRow(stocks, R.id.search_input, R.id.list_view, R.id.check_box, 3, "银行", "60");
        BuyFragment buy = openTab(main, R.id.tab_buy_rl);
        buy.findViewById(R.id.allsearch_txt).performClick();
        addFromRow(next(buy), R.id.etSearch, R.id.listStock, R.id.img_icon, 1, "证券", "30");
        // The account was just signed up and four adds were made, so four entries mean each add,
        // including those on a reused row, added a distinct stock.
        assertEquals(4, watchlist(buy).size());
    }

    private static void addFromRow(Activity screen, int input, int list, int icon, int row, String... keywords) {
        for (String keyword : keywords) {
            ((EditText) screen.findViewById(input)).setText(keyword);
            // Waits until the list has the row and every row contains the keyword, so the tap
            // lands on the new search's row and not on the previous one.
            waitUntil(() -> rows(screen, list).size() > row && rows(screen, list).stream().allMatch(r -> r.contains(keyword)));
            ((ListView) screen.findViewById(list)).getChildAt(row).findViewById(icon).performClick();
            waitUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
            // Clears the success toast so the next keyword's wait needs a fresh one.
            ShadowToast.reset();
        }
    }

    /** Each cell of the Choose tab's sector grid shows its leader's whole name, and its change on one line. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sectorCellsShowTheLeaderName() {
        // NATIVE graphics mode gives real text measurement, so the width and line-count checks
        // compare against actual text metrics.
        ChooseFragment choose = openTab(logIn("13800000007", "123456"), R.id.tab_choose_rl);
        choose.findViewById(R.id.fund_recmmend).performClick();
        waitUntil(() -> rows(choose, R.id.plate_grid).size() == 6);
        ViewGroup grid = choose.findViewById(R.id.plate_grid);
        for (int i = 0; i < 6; i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.tv_top_name);
            // A view at least as wide as its measured text shows the whole name; the name is the
            // failure message.
            assertTrue(name.getText() + "", name.getWidth() >= name.getPaint().measureText(name.getText().toString()));
            assertEquals(1, ((TextView) grid.getChildAt(i).findViewById(R.id.tv_top_change)).getLineCount());
        }
    }

    private static double number(View parent, int id) {
        String shown = ((TextView) parent.findViewById(id)).getText().toString();
        // Keeps digits, dots and signs, then drops a leading plus: "+1.25%" gives 1.25 and
        // "-0.50%" gives -0.50.
        return Double.parseDouble(shown.replaceAll("[^0-9.+-]", "").replaceAll("^[+]", ""));
    }
}

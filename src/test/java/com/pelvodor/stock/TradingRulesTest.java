package com.pelvodor.stock;

import static com.pelvodor.stock.TradingJobsTest.awaitQuote;
import static com.pelvodor.stock.TradingJobsTest.order;
import static com.pelvodor.stock.TradingJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.pelvodor.stock.activity.activity.my.SimulationBuyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The order form's checks and the trade replies' codes. */
public class TradingRulesTest extends AppFlow {

    /** The form refuses what the account cannot do before anything is sent; the lot buttons round down to 100s. */
    @Test
    public void orderFormChecks() {
        logIn(signUp(), "123456");
        SimulationBuyActivity buy = open("buy", "600915", "2", "华兴银行", "600915", 0);
        int buyable = Integer.parseInt(text(buy, R.id.stock_buy_number).replaceAll("\\D", ""));
        assertEquals((int) (1000000 / Double.parseDouble(text(buy, R.id.stock_now_et)) / 100) * 100, buyable);
        buy.findViewById(R.id.stock_click_tv1).performClick();
        assertEquals(String.valueOf(buyable / 4 / 100 * 100), text(buy, R.id.stock_number));
        buy.findViewById(R.id.stock_click_tv2).performClick();
        assertEquals(String.valueOf(buyable / 2 / 100 * 100), text(buy, R.id.stock_number));
        assertToast(buy, "150", null, "委托数量必须为100的整数倍");
        assertToast(buy, "0", null, "委托数量不可为0");
        assertToast(buy, String.valueOf(buyable + 100), null, "可用资金不足");
        assertToast(buy, "100", "8.47", "买入委托价要小于等于涨停，大于等于跌停");
        assertToast(buy, "100", "6.91", "买入委托价要小于等于涨停，大于等于跌停");
        assertEquals("3.价格： --", text(order(buy, "100", null), R.id.buy_sale_price));
        // an empty price is asked for, the price buttons leave it empty, and 市价 does not need it
        assertToast(buy, "100", "", "请输入委托价格");
        buy.findViewById(R.id.plus_btn).performClick();
        assertEquals("", text(buy, R.id.stock_now_et));
        assertEquals("3.价格： --", text(order(buy, "100", null), R.id.buy_sale_price));

        SimulationBuyActivity sell = open("sale", "600915", "2", "华兴银行", "600915", 500);
        assertEquals("可卖500股", text(sell, R.id.stock_buy_number));
        sell.findViewById(R.id.stock_click_tv3).performClick();
        assertEquals("500", text(sell, R.id.stock_number));
        assertToast(sell, "600", null, "超出最大可卖数量");
        assertToast(sell, "100", "9.00", "卖出委托价要小于等于涨停，大于等于跌停");
    }

    /** What the trade replies' codes show: 3901 price type, 3902 order refused, 3903 not a security. */
    @Test
    public void tradeReplyCodes() {
        logIn(signUp(), "123456");
        SimulationBuyActivity buy = open("buy", "600915", "2", "华兴银行", "600915", 0);
        // 全部 at the market leaves no room for the commission: the server refuses the order
        buy.findViewById(R.id.stock_click_tv3).performClick();
        ShadowToast.reset();
        order(buy, text(buy, R.id.stock_number), null).findViewById(R.id.buy_sale_buy).performClick();
        awaitToast("虚拟委托失败");
        assertFalse(buy.isFinishing());
        buy.submitBuyOrder("limit", 100, 7.77f);
        awaitToast("虚拟交易价格类型不存在");

        // a sell screen still offering shares the account no longer holds
        SimulationBuyActivity sell = open("sale", "600915", "2", "华兴银行", "600915", 500);
        order(sell, "100", null).findViewById(R.id.buy_sale_buy).performClick();
        awaitToast("虚拟委托失败");
        assertFalse(sell.isFinishing());
        sell.submitSellOrder("limit", 100, 7.77f);
        awaitToast("虚拟委托类型不正确");
        SimulationBuyActivity index = open("sale", "000001", "2", "上证指数", "1000001", 100);
        index.submitSellOrder("market", 100, 0f);
        awaitToast("证券不正确");
    }

    /** The trade screen as the stock picker (or, for the index, before its quote is in), a holding row or the position screen opens it. */
    private static SimulationBuyActivity open(String type, String code, String mkt, String name, String id, int num) {
        Bundle extras = new Bundle();
        extras.putString("type", type);
        extras.putString("code", code);
        extras.putString("mkt", mkt);
        extras.putString("name", name);
        extras.putString("id", id);
        extras.putInt("num", num);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimulationBuyActivity.class).putExtras(extras);
        SimulationBuyActivity screen = Robolectric.buildActivity(SimulationBuyActivity.class, intent).setup().get();
        if (!"000001".equals(code)) {
            awaitQuote(screen);
        }
        return screen;
    }

    private static void assertToast(SimulationBuyActivity screen, String qty, String price, String toast) {
        ((EditText) screen.findViewById(R.id.stock_number)).setText(qty);
        if (price != null) {
            ((EditText) screen.findViewById(R.id.stock_now_et)).setText(price);
        }
        ShadowToast.reset();
        screen.findViewById(R.id.simulate_buy_tv).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void awaitToast(String toast) {
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }
}

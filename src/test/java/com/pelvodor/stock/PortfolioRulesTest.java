/*
 * Robolectric UI tests that drive the stock app's portfolio screens, from a freshly signed-up
 * user, a fixed account or a guest MainActivity, and check validation toasts, field errors,
 * started intents, ratio sums, rate formats and filter results. Navigation and view helpers come
 * from the AppFlow base and PortfolioJobsTest, and two private helpers here reach the first create
 * step and add stocks by list row. Each test starts its own session and then clicks views in the
 * order a user would. Each screen is taken from the one that started it, and lists that fill
 * asynchronously are waited on with waitUntil before any row is read.
 */
package com.pelvodor.stock;

import static com.pelvodor.stock.PortfolioJobsTest.choosePercent;
import static com.pelvodor.stock.PortfolioJobsTest.createNormalPortfolio;
import static com.pelvodor.stock.PortfolioJobsTest.nextController;
import static com.pelvodor.stock.PortfolioJobsTest.openOwn;
import static com.pelvodor.stock.PortfolioJobsTest.openPortfolio;
import static com.pelvodor.stock.PortfolioJobsTest.page;
import static com.pelvodor.stock.PortfolioJobsTest.text;
import static com.pelvodor.stock.PortfolioJobsTest.texts;
import static com.pelvodor.stock.PortfolioJobsTest.toastOf;
import static com.pelvodor.stock.PortfolioJobsTest.type;
import static com.pelvodor.stock.PortfolioJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvodor.stock.activity.activity.MainActivity;
import com.pelvodor.stock.activity.activity.buy.CombinationDataActivity;
import com.pelvodor.stock.activity.activity.buy.CombinationTeamBuyActivity;
import com.pelvodor.stock.activity.activity.buy.CreateStandardCombinationSecondActivity;
import com.pelvodor.stock.activity.activity.buy.GainGroupCombinationActivity;
import com.pelvodor.stock.activity.activity.buy.TiaoCangActivity;
import com.pelvodor.stock.activity.activity.buy.TiaocangOrganActivity;
import com.pelvodor.stock.activity.activity.my.LoginActivity;
import com.pelvodor.stock.activity.fragment.portfolio.FilteredPortfolioFragment;
import com.pelvodor.stock.activity.fragment.portfolio.PortfolioListFragment2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The rules, branches and error paths the portfolio jobs rest on. */
public class PortfolioRulesTest extends AppFlow {

    /** The first create step, reached from the Buy tab's create icon, for model normal or standard. */
    private static Activity firstCreateStep(MainActivity main, boolean standard) {
        Activity buy = openTab(main, R.id.tab_buy_rl);
        buy.findViewById(R.id.title_layout_right).performClick();
        Activity create = next(buy);
        // The right image in the chooser picks the standard model and the left one picks normal,
        // so the screen returned is the first step of that model.
        create.findViewById(standard ? R.id.img_create_title_right : R.id.img_create_title_left).performClick();
        return next(create);
    }

    /** Adds the stocks at the given rows of the add-stock list and returns the second step. */
    private static Activity addStocks(Activity second, int... rows) {
        second.findViewById(R.id.rl_add).performClick();
        Activity add = next(second);
        ListView stocks = add.findViewById(R.id.listRecommendStock);
        // Rows are read as visible children, so the list must have loaded past two rows before the
        // given indexes can be looked up; an index beyond the loaded children would give no row to
        // click.
        waitUntil(() -> stocks.getChildCount() > 2);
        for (int row : rows) {
            stocks.getChildAt(row).findViewById(R.id.img_icon).performClick();
        }
        // Confirming starts a new second-step screen, so callers must go on with the returned
        // Activity rather than the one passed in.
        add.findViewById(R.id.title_right_text).performClick();
        return next(add);
    }

    /** The add-stock search: a keyword that matches nothing leaves no stock rows. */
    @Test
    public void addStockSearchWithNoMatchShowsNoRows() {
        // A fresh account and a normal model are enough here, since only the add-stock search is
        // under test.
        Activity first = firstCreateStep(logIn(signUp(), "123456"), false);
        type(first, R.id.edt_combination_name, "搜索组合");
        first.findViewById(R.id.btn_next).performClick();
        Activity second = next(first);
        second.findViewById(R.id.rl_add).performClick();
        Activity add = next(second);
        ListView stocks = add.findViewById(R.id.listRecommendStock);
        waitUntil(() -> stocks.getChildCount() > 2);
        type(add, R.id.etStockSearch, "不存在的股票");
        // The search result arrives asynchronously, so the test waits until no title text is left
        // in the list.
        waitUntil(() -> texts(stocks, R.id.txt_title).isEmpty());
    }

    /**
     * Checks the name rules in order: empty field, characters outside the allowed set, too short,
     * too long, and finally a name that passes and starts the second step.
     */
    @Test
    public void createNameMustBeThreeToEightLettersDigitsOrChinese() {
        Activity first = firstCreateStep(logIn(signUp(), "123456"), false);
        EditText name = first.findViewById(R.id.edt_combination_name);
        View next = first.findViewById(R.id.btn_next);

        // With the field still empty, clicking next only raises a toast.
        assertEquals("请输入组合名称", toastOf(next));
        name.setText("好 组合!");
        next.performClick();
        // The space and the '!' are stripped from the field itself, leaving three Chinese
        // characters, and a field error is set instead of moving on.
        assertEquals("好组合", name.getText().toString());
        assertEquals("组合名称仅支持中英文、数字和_、-", name.getError().toString());
        name.setText("组合");
        next.performClick();
        // Two Chinese characters fall below the minimum, so the error changes and, as the next
        // line shows, no screen has been started yet.
        assertEquals("最少填2个中文字", name.getError().toString());
        assertNull(shadowOf(first).getNextStartedActivity());
        // a ninth character is taken back as it is typed
        name.setText("12345678");
        // Putting the cursor at the end makes append add a ninth character, which the field
        // removes at once with a toast, keeping the eight digits.
        name.setSelection(8);
        name.append("9");
        assertEquals("你输入的字数已经超过了限制！", ShadowToast.getTextOfLatestToast());
        assertEquals("12345678", name.getText().toString());

        // Underscore, hyphen, digit and Latin letter are all accepted. The intent carries the
        // name, and the model is normal because the left image was picked.
        name.setText("组合_1-a");
        next.performClick();
        Intent second = shadowOf(first).getNextStartedActivity();
        assertEquals(CreateStandardCombinationSecondActivity.class.getName(), second.getComponent().getClassName());
        assertEquals("组合_1-a", second.getStringExtra("name"));
        assertEquals("normal", second.getStringExtra("model_1"));
    }

    @Test
    public void standardCreateChecksStockCountTextsRatiosAndDuplicateNames() {
        MainActivity main = logIn(signUp(), "123456");
        // A normal portfolio with the same name exists first, so the standard create can reach the
        // duplicate-name check once every other check passes.
        createNormalPortfolio(main, "重名组合");
        Activity first = firstCreateStep(main, true);
        type(first, R.id.edt_combination_name, "重名组合");
        first.findViewById(R.id.btn_next).performClick();
        Activity second = next(first);
        // No stocks gives one toast and a single stock gives the two-to-twenty range toast, so a
        // standard portfolio needs at least two stocks to go on.
        assertEquals("请添加股票", toastOf(second.findViewById(R.id.btn_next)));
        second = addStocks(second, 0);
        assertEquals("股票2~20之间", toastOf(second.findViewById(R.id.btn_next)));
        // Row 1 is added to the stock already chosen, so the third step's chosen list has two
        // rows.
        second = addStocks(second, 1);
        second.findViewById(R.id.btn_next).performClick();

        Activity third = next(second);
        ListView chosen = third.findViewById(R.id.choosed_list_view);
        View submit = third.findViewById(R.id.submit_combination_btn);
        assertEquals("请输入组合策略", toastOf(submit));
        // typed days replace a chosen day button
        third.findViewById(R.id.day_3).performClick();
        assertTrue(third.findViewById(R.id.day_3).isSelected());
        type(third, R.id.find_edy, "7");
        assertFalse(third.findViewById(R.id.day_3).isSelected());
        type(third, R.id.strategy_content_edt, "均衡");
        type(third, R.id.reason_content_edt, "两只股票");
        type(third, R.id.description_content_edt, "长期");
        // With the three texts filled but no percentages set, submit asks for all ratios.
        assertEquals("请输入全部比率", toastOf(submit));
        choosePercent(chosen.getChildAt(0).findViewById(R.id.combination_stock_percent), 60);
        choosePercent(chosen.getChildAt(1).findViewById(R.id.combination_stock_percent), 50);
        // The info text shows the share left over: 100 - 60 - 50 = -10, with two decimals, and
        // submit refuses a total above 100%.
        assertEquals("-10.00%", text(third, R.id.info_text));
        assertEquals("比率不能超过100%", toastOf(submit));
        // 60 + 40 = 100 passes the ratio check exactly, so the next check reached is the duplicate
        // name.
        choosePercent(chosen.getChildAt(1).findViewById(R.id.combination_stock_percent), 40);
        assertEquals("已经存在同名组合了", toastOf(submit));

        // removing a stock gives its share back and leaves too few for a standard portfolio
        chosen.getChildAt(1).findViewById(R.id.combination_stock_remove).performClick();
        assertEquals("40.00%", text(third, R.id.info_text));
        assertEquals("最少2只股票", toastOf(submit));
    }

    @Test
    public void onlyTheOwnerRebalancesAndOnlyNormalPortfolios() {
        // This fixed account owns the standard portfolio opened next. For an owner the adjust
        // label reads as rebalance, but a standard portfolio refuses it with a toast.
        MainActivity main = logIn("13800000002", "123456");
        CombinationDataActivity own = openPortfolio(main, "稳健银行组合").get();
        waitUntil(() -> text(own, R.id.tv_portfolio_adjust).equals("调仓"));
        assertEquals("标准组合不能调仓", toastOf(own.findViewById(R.id.layout_portfolio_adjust)));

        // For a portfolio the user does not own, the label is the comment text; the positions
        // screen still opens, but its title action refuses to rebalance.
        CombinationDataActivity other = openPortfolio(main, "科技成长").get();
        waitUntil(() -> text(other, R.id.tv_portfolio_adjust).equals("评论"));
        other.findViewById(R.id.tv_portfolio_tiaocang).performClick();
        TiaoCangActivity positions = next(other);
        assertEquals("不能调仓", toastOf(positions.findViewById(R.id.title_right_text)));
    }

    @Test
    public void rebalanceRefusesMoreThanTheWholePortfolio() {
        MainActivity main = logIn(signUp(), "123456");
        CombinationDataActivity detail = openOwn(createNormalPortfolio(main, "满仓组合").get(), "满仓组合").get();
        detail.findViewById(R.id.layout_portfolio_adjust).performClick();
        // The controller is kept so the screen can be paused and resumed after the add screen's
        // confirm, which replays returning to it; the test then waits for both stocks to show as
        // rows.
        ActivityController<TiaocangOrganActivity> organ = nextController(detail);
        organ.get().findViewById(R.id.add_stock).performClick();
        Activity add = next(organ.get());
        ListView stocks = add.findViewById(R.id.recommend_lv);
        waitUntil(() -> stocks.getChildCount() > 1);
        stocks.getChildAt(0).findViewById(R.id.check_icon).performClick();
        stocks.getChildAt(1).findViewById(R.id.check_icon).performClick();
        add.findViewById(R.id.title_right_text).performClick();
        organ.pause().resume();

        ListView rows = organ.get().findViewById(R.id.listView12);
        waitUntil(() -> rows.getChildCount() == 2);
        choosePercent(rows.getChildAt(0).findViewById(R.id.choice_stock_percent), 60);
        choosePercent(rows.getChildAt(1).findViewById(R.id.choice_stock_percent), 50);
        // Cash is 100 - 60 - 50 = -10%, shown without decimals, unlike the create screen. Submit
        // refuses because the ratios must sum to at most one, and the screen stays open.
        assertEquals("-10%", text(organ.get(), R.id.cash_ratio_tv));
        assertEquals("比率小于等于1", toastOf(organ.get().findViewById(R.id.submit_tiaocang)));
        assertFalse(organ.get().isFinishing());

        // removing one stock gives its share back to cash
        rows.getChildAt(1).findViewById(R.id.choice_stock_remove).performClick();
        // With the second row gone, cash goes back up to 100 - 60 = 40%.
        assertEquals("40%", text(organ.get(), R.id.cash_ratio_tv));
    }

    @Test
    public void detailsShowTheTermAndSignedColouredRates() {
        MainActivity main = logIn(signUp(), "123456");
        CombinationDataActivity standard = openPortfolio(main, "消费龙头").get();
        // Details load asynchronously, so the test waits for the total rate. A negative rate keeps
        // its minus sign and is green, and a standard portfolio shows its term in days.
        waitUntil(() -> text(standard, R.id.text_total_rate).equals("-0.31%"));
        assertEquals("标准", text(standard, R.id.text_combination_type));
        assertEquals("3天组合", text(standard, R.id.tv_days));
        assertEquals("3天", text(standard, R.id.text_duration));
        assertEquals("-0.43%", text(standard, R.id.text_day_rate));
        TextView total = standard.findViewById(R.id.text_total_rate);
        assertEquals(standard.getResources().getColor(R.color.stock_green), total.getCurrentTextColor());

        CombinationDataActivity normal = openPortfolio(main, "科技成长").get();
        // A positive rate gets a plus sign and is red. A normal portfolio shows an open-ended
        // duration and hides the days label.
        waitUntil(() -> text(normal, R.id.text_total_rate).equals("+2.93%"));
        assertEquals("一直有效", text(normal, R.id.text_duration));
        assertFalse(normal.findViewById(R.id.tv_days).isShown());
        // The day rate is asserted as "+2.6%", so it is not padded to two decimals the way the
        // total rate is.
        assertEquals("+2.6%", text(normal, R.id.text_day_rate));
        assertEquals(normal.getResources().getColor(R.color.stock_red),
                ((TextView) normal.findViewById(R.id.text_total_rate)).getCurrentTextColor());
    }

    @Test
    public void mostProfitableListFiltersByHoldingDays() {
        Activity buy = openTab(logIn(signUp(), "123456"), R.id.tab_buy_rl);
        buy.findViewById(R.id.combo_gain_layout).performClick();
        // The controller is kept so the screen can be recreated at the end of the test.
        ActivityController<GainGroupCombinationActivity> screen = nextController(buy);
        GainGroupCombinationActivity gain = screen.get();
        // Before any filter is applied, only the first two rows of the default list are checked.
        assertEquals(Arrays.asList("稳健银行组合", "科技成长"),
                texts(page(gain, FilteredPortfolioFragment.class), R.id.organization_name).subList(0, 2));

        gain.findViewById(R.id.filter_text).performClick();
        // The filter opens a popup window, fetched as the latest one shown on the shadow
        // application.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.day_30).performClick();
        assertEquals("30天", text(gain, R.id.filter_text));
        waitUntil(() -> texts(page(gain, FilteredPortfolioFragment.class), R.id.organization_name)
                .equals(Arrays.asList("稳健银行组合", "医药精选")));
        // The standard-portfolio tab is a different fragment class, and among the 30-day results
        // it shows only the standard portfolio.
        withText(gain, "标准组合").performClick();
        waitUntil(() -> texts(page(gain, PortfolioListFragment2.class), R.id.organization_name)
                .equals(Arrays.asList("稳健银行组合")));

        // a typed number of days, applied by tapping the field
        gain.findViewById(R.id.filter_text).performClick();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText days = popup.getContentView().findViewById(R.id.find_edy);
        days.setText("5");
        // Typed days are applied by tapping the field itself, and the filter label updates at once
        // to the typed value.
        days.performClick();
        assertEquals("5天", text(gain, R.id.filter_text));
        waitUntil(() -> texts(page(gain, FilteredPortfolioFragment.class), R.id.organization_name)
                .equals(Arrays.asList("科技成长")));

        // recreated, as after a rotation, the screen still filters
        GainGroupCombinationActivity rotated = screen.recreate().get();
        rotated.findViewById(R.id.filter_text).performClick();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.day_30).performClick();
        waitUntil(() -> texts(page(rotated, FilteredPortfolioFragment.class), R.id.organization_name)
                .equals(Arrays.asList("稳健银行组合", "医药精选")));
    }

    @Test
    public void copyBuyLotsStayAtLeastOneAndUncheckedStocksAreLeftOut() {
        MainActivity main = logIn(signUp(), "123456");
        CombinationDataActivity detail = openPortfolio(main, "科技成长").get();
        detail.findViewById(R.id.layout_team_buy).performClick();
        CombinationTeamBuyActivity buy = next(detail);
        ListView stocks = buy.findViewById(R.id.lv_stock_list);
        // The total can only be read once the three rows and the available-funds text have both
        // loaded; "one" is the total for one lot.
        waitUntil(() -> stocks.getChildCount() == 3 && text(buy, R.id.tv_ratio).startsWith("可用资金"));
        String one = text(buy, R.id.tv_total);

        // Decreasing from one lot stays at one and leaves the total unchanged, so the lot count
        // never drops below one.
        buy.findViewById(R.id.imb_decrease).performClick();
        assertEquals("1", text(buy, R.id.edt_quantity));
        assertEquals(one, text(buy, R.id.tv_total));
        buy.findViewById(R.id.imb_increase).performClick();
        assertEquals("2", text(buy, R.id.edt_quantity));
        // Two lots double the one-lot total within 0.01, and every stock row's quantity is then
        // updated to 200.
        assertEquals(2 * Float.parseFloat(one), Float.parseFloat(text(buy, R.id.tv_total)), 0.01);
        waitUntil(() -> texts(stocks, R.id.stock_number_input).equals(Arrays.asList("200", "200", "200")));

        // unchecking a stock takes it out of the total
        float all = Float.parseFloat(text(buy, R.id.tv_total));
        // Unchecking the third stock lowers the total, and unchecking the first lowers it further;
        // checking both again restores the full total within 0.01.
        stocks.getChildAt(2).findViewById(R.id.select_check_icon).performClick();
        float two = Float.parseFloat(text(buy, R.id.tv_total));
        assertTrue(two < all);
        // each row toggles its own state, whichever row was tapped last
        stocks.getChildAt(0).findViewById(R.id.select_check_icon).performClick();
        assertTrue(Float.parseFloat(text(buy, R.id.tv_total)) < two);
        stocks.getChildAt(0).findViewById(R.id.select_check_icon).performClick();
        stocks.getChildAt(2).findViewById(R.id.select_check_icon).performClick();
        assertEquals(all, Float.parseFloat(text(buy, R.id.tv_total)), 0.01);

        // an emptied lot count: + leaves it empty and a stock can still be unchecked
        ((EditText) buy.findViewById(R.id.edt_quantity)).setText("");
        buy.findViewById(R.id.imb_increase).performClick();
        assertEquals("", text(buy, R.id.edt_quantity));
        stocks.getChildAt(2).findViewById(R.id.select_check_icon).performClick();
        assertFalse(buy.isFinishing());
    }

    @Test
    public void guestsAreSentToLogInFromPortfolioActions() {
        // A MainActivity set up without logging in acts as a guest.
        Activity guestBuy = openTab(Robolectric.setupActivity(MainActivity.class), R.id.tab_buy_rl);
        ListView list = guestBuy.findViewById(R.id.organ_person_listView);
        waitUntil(() -> list.getChildCount() > 0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        CombinationDataActivity detail = next(guestBuy);
        waitUntil(() -> text(detail, R.id.text_combination_name).length() > 0);

        // getNextStartedActivity takes the started intent off the queue, so each action is checked
        // against its own login intent.
        for (int action : new int[]{R.id.layout_team_buy, R.id.layout_portfolio_adjust}) {
            detail.findViewById(action).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        }
        // following needs a user too: nothing is sent
        detail.findViewById(R.id.img_follow).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertFalse(detail.findViewById(R.id.layout_action).isShown());
        // the positions may be viewed, but not rebalanced
        detail.findViewById(R.id.tv_portfolio_tiaocang).performClick();
        TiaoCangActivity positions = next(detail);
        assertEquals("不能调仓", toastOf(positions.findViewById(R.id.title_right_text)));
    }
}

/*
 * Runs portfolio (组合) features under Robolectric, starting each from the main screen and following
 * the screens the app starts, from the Buy tab's lists and leaderboards to portfolio details,
 * following, creating, rebalancing, closing, copy-buying, sharing and comments. Most tests sign up
 * a fresh account. Some use the seeded 13800000007, or no login at all. The tree walkers texts and
 * screen read the shown TextViews in layout order, and most checks go through them. nextController
 * and openPortfolio keep controllers so that screens can be paused and resumed to reload. Some
 * checks read static fields of app classes that loads fill in: RecommendFragment.indexInfos,
 * CombinationDataActivity.historyDrawList and MyApplication.pendingUserInfo.
 */
package com.pelvodor.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.MainActivity;
import com.pelvodor.stock.activity.activity.buy.BannerActivity;
import com.pelvodor.stock.activity.activity.buy.CombinationDataActivity;
import com.pelvodor.stock.activity.activity.buy.CombinationTeamBuyActivity;
import com.pelvodor.stock.activity.activity.buy.OrganHistroyActivity;
import com.pelvodor.stock.activity.activity.buy.PopularCombinationActivity;
import com.pelvodor.stock.activity.activity.buy.RecordSpaceActivity;
import com.pelvodor.stock.activity.activity.buy.SharpManActivity;
import com.pelvodor.stock.activity.activity.buy.ThreeDayCombinationActivity;
import com.pelvodor.stock.activity.activity.buy.TiaoCangActivity;
import com.pelvodor.stock.activity.activity.buy.TiaocangOrganActivity;
import com.pelvodor.stock.activity.activity.discover.TopicActivity;
import com.pelvodor.stock.activity.activity.discover.WriteCommentActivity;
import com.pelvodor.stock.activity.activity.my.LoginActivity;
import com.pelvodor.stock.activity.activity.my.MyGroupActivity;
import com.pelvodor.stock.activity.activity.my.PersinalCenterActivity;
import com.pelvodor.stock.activity.fragment.portfolio.FilteredPortfolioFragment;
import com.pelvodor.stock.activity.fragment.portfolio.PortfolioListFragment2;
import com.pelvodor.stock.activity.fragment.portfolio.RecommendFragment;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.IndexInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kankan.wheel.widget.WheelView;

/** The portfolio jobs, each reached from the main screen the way the screens lead. */
public class PortfolioJobsTest extends AppFlow {

    /** Texts of the shown views with the given id under root, in layout order. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        // A matching view is added before its children are searched, so the result runs
        // depth-first, parent before child. A matching id on a view that is not a TextView is
        // skipped, but its children are still searched.
        if (root.getId() == id && root instanceof TextView && root.isShown()) {
            out.add(((TextView) root).getText().toString());
        }
        // Hidden children are still walked, but each one adds nothing, because isShown is false
        // for views under a hidden parent.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** All shown texts under root joined with "|", for "shows ..." checks. */
    static String screen(View root) {
        StringBuilder b = new StringBuilder();
        if (root instanceof TextView && root.isShown()) {
            // Each shown text is followed by '|', e.g. "置顶" then "删除" give "置顶|删除|". Checks such
            // as "|置顶|删除|" can therefore match adjacent texts exactly.
            b.append(((TextView) root).getText()).append('|');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                b.append(screen(((ViewGroup) root).getChildAt(i)));
            }
        }
        return b.toString();
    }

    static String screen(Activity a) {
        // The decor view covers the whole window, including the title bar, so titles also appear
        // in the joined text.
        return screen(a.getWindow().getDecorView());
    }

    static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // screen lacks the id.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks v and waits for the toast it leads to (at once or after the HTTP round trip). */
    static String toastOf(View v) {
        // The reset makes sure a toast from an earlier step cannot satisfy the wait. A toast shown
        // during the click itself also counts.
        ShadowToast.reset();
        v.performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next started activity, built and resumed, with its controller for later resumes. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> nextController(Activity from) {
        // getNextStartedActivity takes the intent off the queue, so each started screen can be
        // built only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The class is loaded from the intent's component name. setup takes it through create,
            // start and resume, and the controller is returned for later pause().resume() reloads.
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent)
                    .setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The first view under root showing exactly text. */
    static View withText(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the given text, ignoring case, so
        // the loop below keeps only an exact match.
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (text.equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** The Buy tab's recommended-portfolio list once loaded. */
    static ListView recommended(Activity buy) {
        ListView list = buy.findViewById(R.id.organ_person_listView);
        // Four rows are the least the tests need: j27 expects four named portfolios.
        waitUntil(() -> list.getChildCount() >= 4);
        return list;
    }

    /** Taps the recommended portfolio called name on the Buy tab and opens its details. */
    static ActivityController<CombinationDataActivity> openPortfolio(MainActivity main, String name) {
        Activity buy = openTab(main, R.id.tab_buy_rl);
        ListView list = recommended(buy);
        // The index among shown names doubles as the child index, so each row must show one such
        // name. A name that is not present gives -1.
        int row = texts(list, R.id.income_user_name).indexOf(name);
        // The row index is passed as both position and id.
        list.performItemClick(list.getChildAt(row), row, row);
        ActivityController<CombinationDataActivity> detail = nextController(buy);
        // Waiting for the name makes sure the detail belongs to this portfolio before it is used.
        waitUntil(() -> text(detail.get(), R.id.text_combination_name).equals(name));
        return detail;
    }

    /** Picks percent on the wheel the ratio cell opens and confirms it. */
    static void choosePercent(View ratioCell, int percent) {
        ratioCell.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView wheel = dialog.findViewById(R.id.view_wheel);
        // setValue only moves the wheel. The value-change listener is called by hand through the
        // shadow, with old value 0 and the new percent, so the dialog sees the pick before the
        // confirm button is tapped.
        wheel.setValue(percent);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, percent);
        dialog.findViewById(R.id.pop_but_true).performClick();
    }

    /**
     * Creates a normal (stock-less) portfolio through the Buy tab's create flow and returns the
     * MyGroupActivity it ends on, with the new portfolio listed.
     */
    static ActivityController<MyGroupActivity> createNormalPortfolio(MainActivity main, String name) {
        Activity buy = openTab(main, R.id.tab_buy_rl);
        buy.findViewById(R.id.title_layout_right).performClick();
        Activity create = next(buy);
        // The left image starts the normal creation. j33 taps the right one for the standard
        // creation.
        create.findViewById(R.id.img_create_title_left).performClick();
        Activity first = next(create);
        type(first, R.id.edt_combination_name, name);
        first.findViewById(R.id.btn_next).performClick();
        Activity second = next(first);
        // The second step is passed without adding stocks, which keeps the portfolio stock-less.
        second.findViewById(R.id.btn_next).performClick();
        Activity third = next(second);
        type(third, R.id.strategy_content_edt, "波段");
        type(third, R.id.reason_content_edt, "先建仓位再调仓");
        type(third, R.id.description_content_edt, "分批买入");
        third.findViewById(R.id.submit_combination_btn).performClick();
        // Peek, not get, so that nextController can still take the intent.
        waitUntil(() -> shadowOf(third).peekNextStartedActivity() != null);
        ActivityController<MyGroupActivity> my = nextController(third);
        waitUntil(() -> texts(my.get().findViewById(R.id.list_view), R.id.nameText).contains(name));
        return my;
    }

    /** Opens the row called name of MyGroupActivity. */
    static ActivityController<CombinationDataActivity> openOwn(MyGroupActivity my, String name) {
        ListView list = my.findViewById(R.id.list_view);
        // the header ("创建普通组合 / 创建标准组合") is row 0
        int row = texts(list, R.id.nameText).indexOf(name) + 1;
        list.performItemClick(list.getChildAt(row), row, row);
        ActivityController<CombinationDataActivity> detail = nextController(my);
        waitUntil(() -> text(detail.get(), R.id.text_combination_name).equals(name));
        return detail;
    }

    @Test
    public void j27BuyHomeShowsBannersPortfoliosEarnersInstitutionsIndexesAndShortcuts() {
        MainActivity main = logIn(signUp(), "123456");
        Activity buy = openTab(main, R.id.tab_buy_rl);
        ListView portfolios = recommended(buy);
        ListView organs = buy.findViewById(R.id.hot_organ_listView);
        ViewGroup banners = buy.findViewById(R.id.advertise_img_pager);
        // All three loads are awaited together: 5 institutions, 2 banners and 3 indexes read from
        // the static list that RecommendFragment fills.
        waitUntil(() -> organs.getChildCount() == 5 && banners.getChildCount() == 2
                && RecommendFragment.indexInfos.size() == 3);

        assertTrue(texts(portfolios, R.id.income_user_name).containsAll(Arrays.asList("科技成长", "稳健银行组合", "消费龙头", "医药精选")));
        assertEquals(Arrays.asList("明德资本", "远航基金", "金石证券研究所", "股友小助手", "稳盈期货"),
                texts(organs, R.id.hot_organ_name));
        List<String> indexes = new ArrayList<>();
        for (IndexInfo index : RecommendFragment.indexInfos) {
            indexes.add(index.Sec_sname);
        }
        assertEquals(Arrays.asList("上证指数", "深证成指", "创业板指"), indexes);
        // The dot row under the banners has one child per banner.
        assertEquals(2, ((ViewGroup) buy.findViewById(R.id.oval_layout)).getChildCount());

        // the two banners: a topic and a web page
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < banners.getChildCount(); i++) {
            // Each click's intent is taken right away, so the next click reads its own. Absent
            // extras show as 0 for "id" and null for "url".
            banners.getChildAt(i).performClick();
            Intent intent = shadowOf(buy).getNextStartedActivity();
            opened.add(intent.getComponent().getClassName() + " " + intent.getIntExtra("id", 0) + " " + intent.getStringExtra("url"));
        }
        // contains, not order, is checked, so the banners may load in either order.
        assertTrue(opened.toString(), opened.contains(TopicActivity.class.getName() + " 1 null"));
        assertTrue(opened.toString(), opened.contains(BannerActivity.class.getName() + " 0 " + Constants.WEB_URL + "/about"));

        // the earners tab swaps the list to users
        buy.findViewById(R.id.organ_advance_tab).performClick();
        // The same ListView object is reused, and the earners tab refills it with users.
        waitUntil(() -> texts(portfolios, R.id.income_user_name).contains("陈思远"));

        // follow an institution from the hot list, then undo it
        View follow = organs.getChildAt(1).findViewById(R.id.public_organ_follow_bt);
        assertEquals("关注成功", toastOf(follow));
        // The same button toggles: the first tap follows, the second unfollows.
        assertEquals("取消关注", toastOf(follow));

        // a shortcut: 大咖推荐 lists the big names
        buy.findViewById(R.id.big_persion_layout).performClick();
        Intent sharp = shadowOf(buy).getNextStartedActivity();
        // The shortcut is checked by the type extra SharpManActivity reads, not by building the
        // screen.
        assertEquals("tag_big_person", sharp.getStringExtra(SharpManActivity.TAG_TYPE));
    }

    /** The shown list of the pager page held by a fragment of type, once it has rows. */
    static View page(Activity a, Class<? extends Fragment> type) {
        // The first fragment of the given type wins. Its view is returned once it shows at least
        // one organization_name.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                waitUntil(() -> !texts(f.getView(), R.id.organization_name).isEmpty());
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void j28LeaderboardsListPortfoliosByTermTypeAndFollowers() {
        MainActivity main = logIn(signUp(), "123456");
        Activity buy = openTab(main, R.id.tab_buy_rl);

        // 3天组合: all 3-day portfolios, then the standard ones only
        buy.findViewById(R.id.combo3_layout).performClick();
        ThreeDayCombinationActivity threeDay = next(buy);
        assertTrue(texts(page(threeDay, FilteredPortfolioFragment.class), R.id.organization_name)
                .containsAll(Arrays.asList("消费龙头", "短线能源")));
        // withText finds the exact "标准组合" label, so a longer text containing it is not tapped.
        withText(threeDay, "标准组合").performClick();
        View standard = page(threeDay, PortfolioListFragment2.class);
        assertEquals(Arrays.asList("消费龙头"), texts(standard, R.id.organization_name));

        // 风云榜 (the title toggle) -> 人气组合: the most followed first; a row opens its details
        buy.findViewById(R.id.title_layout).performClick();
        // The leaderboard entries appear only after the title toggle. Until then findViewById
        // returns null.
        waitUntil(() -> buy.findViewById(R.id.popular_layout) != null);
        buy.findViewById(R.id.popular_layout).performClick();
        PopularCombinationActivity popular = next(buy);
        View all = page(popular, FilteredPortfolioFragment.class);
        assertEquals("科技成长", texts(all, R.id.organization_name).get(0));
        // PullToRefreshListView wraps a ListView. Header views come first, so getHeaderViewsCount
        // is the position of the first portfolio row.
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) all.findViewById(R.id.listview)).getRefreshableView();
        int first = list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(first), first, first);
        // The first row, 科技成长, opens with team_id 2. Without the extra the default 0 would fail.
        assertEquals(2, shadowOf(popular).getNextStartedActivity().getIntExtra("team_id", 0));
    }

    @Test
    public void j29StarInvestorListsRankUsersAndOpenTheirProfiles() {
        MainActivity main = logIn(signUp(), "123456");
        Activity buy = openTab(main, R.id.tab_buy_rl);
        buy.findViewById(R.id.title_layout).performClick();
        waitUntil(() -> buy.findViewById(R.id.makingmoney_man_layout) != null);
        buy.findViewById(R.id.makingmoney_man_layout).performClick();
        SharpManActivity sharp = next(buy);
        ListView list = sharp.findViewById(R.id.lv_sharp_man);
        // Two rows are needed because the first two names and returns are compared.
        waitUntil(() -> texts(list, R.id.name).size() >= 2);
        assertEquals("最赚牛人", text(sharp, R.id.title_txt_title_tv));
        assertEquals(Arrays.asList("陈思远", "明德资本"), texts(list, R.id.name).subList(0, 2));
        assertEquals(Arrays.asList("+1.39%", "+1.23%"), texts(list, R.id.price).subList(0, 2));

        // Position 0 here is the first user, 陈思远. The profile is checked by its "needed_id" extra.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent profile = shadowOf(sharp).getNextStartedActivity();
        assertEquals(PersinalCenterActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("10002", profile.getStringExtra("needed_id"));
    }

    @Test
    public void j30DetailsShowRatesHoldingsNavChartAndHistories() {
        MainActivity main = logIn(signUp(), "123456");
        CombinationDataActivity detail = openPortfolio(main, "科技成长").get();
        // Three holdings rows mean the details are loaded before the header fields are read.
        waitUntil(() -> texts(detail.findViewById(R.id.list_portfolio_realloc), R.id.txt_title).size() == 3);
        assertEquals("ZH000002", text(detail, R.id.text_combination_code));
        assertEquals("普通", text(detail, R.id.text_combination_type));
        assertEquals("+2.93%", text(detail, R.id.text_total_rate));
        assertEquals("1.0293", text(detail, R.id.text_nav));
        assertEquals("明德资本", text(detail, R.id.text_owner_name));
        assertEquals(Arrays.asList("智芯半导体", "数维软件", "星河电子"),
                texts(detail.findViewById(R.id.list_portfolio_realloc), R.id.txt_title));
        assertEquals(Arrays.asList("25%", "25%", "20%"),
                texts(detail.findViewById(R.id.list_portfolio_realloc), R.id.txt_to_percent));

        // the chart: 15 days, then a year (the portfolio is 26 sessions old)
        waitUntil(() -> CombinationDataActivity.historyDrawList.size() == 15);
        detail.findViewById(R.id.tv_year_range).performClick();
        waitUntil(() -> CombinationDataActivity.historyDrawList.size() == 26);

        detail.findViewById(R.id.tv_return_history).performClick();
        // Each click is followed by its own next(detail), so each screen is the one its click
        // started.
        OrganHistroyActivity history = next(detail);
        waitUntil(() -> screen(history).contains("1.0293"));
        detail.findViewById(R.id.layout_team_record).performClick();
        RecordSpaceActivity record = next(detail);
        waitUntil(() -> screen(record).contains("建仓"));
        detail.findViewById(R.id.tv_portfolio_tiaocang).performClick();
        TiaoCangActivity positions = next(detail);
        // In the joined text, a stock's name and code are adjacent shown texts.
        assertTrue(screen(positions).contains("智芯半导体|300956|"));
        assertTrue(screen(positions).contains("现金"));
    }

    @Test
    public void j31FollowAndUnfollowAPortfolio() {
        // a guest tapping a list's follow button is sent to log in
        Activity guestBuy = openTab(Robolectric.setupActivity(MainActivity.class), R.id.tab_buy_rl);
        recommended(guestBuy).getChildAt(0).findViewById(R.id.portfolio_follow_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guestBuy).getNextStartedActivity().getComponent().getClassName());

        MainActivity main = logIn(signUp(), "123456");
        CombinationDataActivity detail = openPortfolio(main, "医药精选").get();
        View follow = detail.findViewById(R.id.img_follow);
        assertEquals("关注成功", toastOf(follow));
        Activity choose = openTab(main, R.id.tab_choose_rl);
        // The 自选 tab lists exactly the followed portfolio, showing the follow reached the server.
        waitUntil(() -> texts(choose.findViewById(R.id.app_list), R.id.title_view).equals(Arrays.asList("医药精选")));
        // The same detail button then toggles the follow off.
        assertEquals("取消关注", toastOf(follow));
    }

    @Test
    public void j32ManageFollowedPortfoliosSortPinAndUnfollow() {
        MainActivity main = logIn(signUp(), "123456");
        ListView recommended = recommended(openTab(main, R.id.tab_buy_rl));
        for (String name : new String[]{"医药精选", "消费龙头"}) {
            // Row indexes come from the shown names, as in openPortfolio, so each loop tap follows
            // the named portfolio.
            int row = texts(recommended, R.id.income_user_name).indexOf(name);
            assertEquals("关注成功", toastOf(recommended.getChildAt(row).findViewById(R.id.portfolio_follow_button)));
        }

        Activity choose = openTab(main, R.id.tab_choose_rl);
        ListView list = choose.findViewById(R.id.app_list);
        waitUntil(() -> texts(list, R.id.title_view).size() == 2);
        // 总收益 sorts by total return, first high to low, then low to high
        View totalTab = list.getChildAt(0).findViewById(R.id.all_in_button);
        totalTab.performClick();
        waitUntil(() -> texts(list, R.id.title_view).equals(Arrays.asList("医药精选", "消费龙头")));
        // High to low: +0.33% comes before -0.31%. The second tap reverses the order.
        assertEquals(Arrays.asList("+0.33%", "-0.31%"), texts(list, R.id.price_view));
        totalTab.performClick();
        waitUntil(() -> texts(list, R.id.title_view).equals(Arrays.asList("消费龙头", "医药精选")));

        // 编辑: pin the second row to the top, then unfollow both
        choose.findViewById(R.id.choose_edit).performClick();
        waitUntil(() -> screen(choose).contains("|置顶|删除|"));
        // The list is looked up again after 编辑, since edit mode may rebuild it.
        ListView editing = choose.findViewById(R.id.app_list);
        waitUntil(() -> texts(editing, R.id.title_view).size() == 2);
        String second = texts(editing, R.id.title_view).get(1);
        // Child 2 is the second portfolio row (child 0 holds the sort tabs). After pinning, its
        // name moves to index 0 among names.
        assertEquals("自选组合置顶成功", toastOf(editing.getChildAt(2).findViewById(R.id.action_layout)));
        waitUntil(() -> texts(editing, R.id.title_view).indexOf(second) == 0);
        // Child 1 is always the first remaining row, so the same child is tapped for both
        // unfollows.
        assertEquals("取消关注-", toastOf(editing.getChildAt(1).findViewById(R.id.icon_view)));
        waitUntil(() -> texts(editing, R.id.title_view).size() == 1);
        assertEquals("取消关注-", toastOf(editing.getChildAt(1).findViewById(R.id.icon_view)));
        waitUntil(() -> texts(editing, R.id.title_view).isEmpty());
    }

    @Test
    public void j33CreateAStandardPortfolioWithTwoStocks() {
        MainActivity main = logIn(signUp(), "123456");
        Activity buy = openTab(main, R.id.tab_buy_rl);
        buy.findViewById(R.id.title_layout_right).performClick();
        Activity create = next(buy);
        create.findViewById(R.id.img_create_title_right).performClick();
        Activity first = next(create);
        assertEquals("标准创建组合", text(first, R.id.title_txt_title_tv));
        type(first, R.id.edt_combination_name, "ab");
        first.findViewById(R.id.btn_next).performClick();
        // "ab" is refused by the name check, which sets an error on the field and does not move
        // on.
        assertEquals("最少填2个中文字", ((EditText) first.findViewById(R.id.edt_combination_name)).getError().toString());
        type(first, R.id.edt_combination_name, "银行消费");
        first.findViewById(R.id.btn_next).performClick();

        Activity second = next(first);
        second.findViewById(R.id.rl_add).performClick();
        Activity add = next(second);
        ListView stocks = add.findViewById(R.id.listRecommendStock);
        waitUntil(() -> stocks.getChildCount() > 2);
        // The offered names are captured before any tap, so the chosen list can be compared with
        // them.
        List<String> offered = texts(stocks, R.id.txt_title);
        assertEquals("添加成功", toastOf(stocks.getChildAt(0).findViewById(R.id.img_icon)));
        assertEquals("添加成功", toastOf(stocks.getChildAt(2).findViewById(R.id.img_icon)));
        add.findViewById(R.id.title_right_text).performClick();
        // Confirming the picks starts the second step again, which is then passed.
        Activity second2 = next(add);
        second2.findViewById(R.id.btn_next).performClick();

        Activity third = next(second2);
        ListView chosen = third.findViewById(R.id.choosed_list_view);
        assertEquals(Arrays.asList(offered.get(0), offered.get(2)), texts(chosen, R.id.combination_stock_name));
        choosePercent(chosen.getChildAt(0).findViewById(R.id.combination_stock_percent), 30);
        choosePercent(chosen.getChildAt(1).findViewById(R.id.combination_stock_percent), 40);
        // 30.00% is what is left of 100 after 30 and 40.
        assertEquals("30.00%", text(third, R.id.info_text));
        // The 5-day term chosen here shows as "5天" on the details.
        third.findViewById(R.id.day_5).performClick();
        type(third, R.id.strategy_content_edt, "银行加消费");
        type(third, R.id.reason_content_edt, "低估值配合稳定增长");
        type(third, R.id.description_content_edt, "持有五天");
        assertEquals("创建完成", toastOf(third.findViewById(R.id.submit_combination_btn)));

        // The intent left by the submit is taken here. The list of own portfolios must show the
        // new one.
        ActivityController<MyGroupActivity> my = nextController(third);
        waitUntil(() -> texts(my.get().findViewById(R.id.list_view), R.id.nameText).contains("银行消费"));
        CombinationDataActivity detail = openOwn(my.get(), "银行消费").get();
        waitUntil(() -> texts(detail.findViewById(R.id.list_portfolio_realloc), R.id.txt_title).size() == 2);
        assertEquals("标准", text(detail, R.id.text_combination_type));
        assertEquals("5天", text(detail, R.id.text_duration));
        assertEquals(Arrays.asList("30%", "40%"), texts(detail.findViewById(R.id.list_portfolio_realloc), R.id.txt_to_percent));
    }

    @Test
    public void j34RebalanceAnOwnPortfolio() {
        MainActivity main = logIn(signUp(), "123456");
        ActivityController<CombinationDataActivity> detail = openOwn(createNormalPortfolio(main, "调仓组合").get(), "调仓组合");
        detail.get().findViewById(R.id.layout_portfolio_adjust).performClick();
        ActivityController<TiaocangOrganActivity> organ = nextController(detail.get());
        // Submitting with no stocks only toasts; the screen stays open for the adds below.
        assertEquals("请添加股票", toastOf(organ.get().findViewById(R.id.submit_tiaocang)));

        organ.get().findViewById(R.id.add_stock).performClick();
        Activity add = next(organ.get());
        ListView stocks = add.findViewById(R.id.recommend_lv);
        waitUntil(() -> stocks.getChildCount() > 2);
        List<String> offered = texts(stocks, R.id.stock_name);
        stocks.getChildAt(0).findViewById(R.id.check_icon).performClick();
        stocks.getChildAt(2).findViewById(R.id.check_icon).performClick();
        add.findViewById(R.id.title_right_text).performClick();
        // Pausing and resuming the rebalance screen makes it show the stocks just picked.
        organ.pause().resume();

        ListView rows = organ.get().findViewById(R.id.listView12);
        waitUntil(() -> texts(rows, R.id.choice_stock_name).equals(Arrays.asList(offered.get(0), offered.get(2))));
        choosePercent(rows.getChildAt(0).findViewById(R.id.choice_stock_percent), 30);
        choosePercent(rows.getChildAt(1).findViewById(R.id.choice_stock_percent), 20);
        // Cash is 100 - 30 - 20 = 50%.
        assertEquals("50%", text(organ.get(), R.id.cash_ratio_tv));

        // a second round of adding keeps the stocks and ratios chosen so far
        organ.get().findViewById(R.id.add_stock).performClick();
        Activity more = next(organ.get());
        ListView moreStocks = more.findViewById(R.id.recommend_lv);
        waitUntil(() -> moreStocks.getChildCount() > 3);
        // The fourth offered row, index 3, is picked, which is why the wait needs more than three
        // rows.
        String third = texts(moreStocks, R.id.stock_name).get(3);
        moreStocks.getChildAt(3).findViewById(R.id.check_icon).performClick();
        more.findViewById(R.id.title_right_text).performClick();
        organ.pause().resume();
        waitUntil(() -> texts(rows, R.id.choice_stock_name).equals(Arrays.asList(offered.get(0), offered.get(2), third)));
        // Ratios kept from the first round show two decimals, and the new stock starts at 0.00%.
        assertEquals(Arrays.asList("30.00%", "20.00%", "0.00%"), texts(rows, R.id.choice_stock_percent));
        choosePercent(rows.getChildAt(2).findViewById(R.id.choice_stock_percent), 10);
        // Cash is now 100 - 30 - 20 - 10 = 40%.
        assertEquals("40%", text(organ.get(), R.id.cash_ratio_tv));
        type(organ.get(), R.id.len_reason, "加仓银行、家电和白酒");
        assertEquals("创建完成", toastOf(organ.get().findViewById(R.id.submit_tiaocang)));
        assertTrue(organ.get().isFinishing());

        // Resuming the details reloads the holdings, which now show the three rebalanced ratios.
        detail.pause().resume();
        waitUntil(() -> texts(detail.get().findViewById(R.id.list_portfolio_realloc), R.id.txt_title).size() == 3);
        assertEquals(Arrays.asList("30%", "20%", "10%"), texts(detail.get().findViewById(R.id.list_portfolio_realloc), R.id.txt_to_percent));
    }

    @Test
    public void j35CloseAnOwnPortfolio() {
        MainActivity main = logIn(signUp(), "123456");
        ActivityController<MyGroupActivity> my = createNormalPortfolio(main, "待关闭");
        CombinationDataActivity detail = openOwn(my.get(), "待关闭").get();
        // The action button must be shown before it is tapped.
        waitUntil(() -> detail.findViewById(R.id.layout_action).isShown());

        // 更多 -> 关闭组合 asks first; 取消 closes nothing
        detail.findViewById(R.id.layout_action).performClick();
        // The 更多 menu is a PopupWindow, taken from the application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_popup_adjust_confirm).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(screen(ask.getWindow().getDecorView()).contains("确定要关闭该组合吗"));
        ask.findViewById(R.id.combination_dialog_close).performClick();
        // After 取消 the dialog is no longer showing, and the portfolio stays open.
        assertFalse(ask.isShowing());

        detail.findViewById(R.id.layout_action).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_popup_adjust_confirm).performClick();
        // The second round confirms in the dialog, which closes the portfolio and toasts 关闭成功.
        assertEquals("关闭成功", toastOf(ShadowDialog.getLatestDialog().findViewById(R.id.combination_dialog_refresh)));

        // Resuming the list reloads it without the closed portfolio.
        my.pause().resume();
        ListView list = my.get().findViewById(R.id.list_view);
        waitUntil(() -> !texts(list, R.id.nameText).contains("待关闭"));
    }

    @Test
    public void j36CopyBuyAPortfolioInTheVirtualAccount() {
        MainActivity main = logIn(signUp(), "123456");
        CombinationDataActivity detail = openPortfolio(main, "科技成长").get();
        detail.findViewById(R.id.layout_team_buy).performClick();
        CombinationTeamBuyActivity buy = next(detail);
        // A new account starts with 1000000 available.
        waitUntil(() -> text(buy, R.id.tv_ratio).equals("可用资金: 1000000"));
        ListView stocks = buy.findViewById(R.id.lv_stock_list);
        assertEquals(Arrays.asList("智芯半导体", "数维软件", "星河电子"), texts(stocks, R.id.group_name));
        // Each stock's share count starts at 100.
        assertEquals(Arrays.asList("100", "100", "100"), texts(stocks, R.id.stock_number_input));

        // 100 lots cost more than the account holds
        type(buy, R.id.edt_quantity, "100");
        // Typing 100 already toasts, before buy is tapped, and tapping buy toasts the same.
        assertEquals("可用资金不足", ShadowToast.getTextOfLatestToast());
        assertEquals("可用资金不足", toastOf(buy.findViewById(R.id.tv_simulate_buy_right)));
        assertFalse(buy.isFinishing());

        // 1/4 of the money: 20 lots of 100/100/100 shares
        buy.findViewById(R.id.tv_fourth).performClick();
        // The quarter button sets 20 lots. With 100 shares per lot per stock this gives 20 × 100 =
        // 2000 each.
        assertEquals("20", text(buy, R.id.edt_quantity));
        waitUntil(() -> texts(stocks, R.id.stock_number_input).equals(Arrays.asList("2000", "2000", "2000")));
        assertEquals("虚拟委托成功", toastOf(buy.findViewById(R.id.tv_simulate_buy_right)));
        assertTrue(buy.isFinishing());

        detail.findViewById(R.id.layout_team_buy).performClick();
        CombinationTeamBuyActivity again = next(detail);
        // Reopening shows less money available after the buy, starting with 7.
        waitUntil(() -> text(again, R.id.tv_ratio).startsWith("可用资金: 7"));
    }

    @Test
    public void j37ShareAPortfolio() {
        MainActivity main = logIn(signUp(), "123456");
        CombinationDataActivity detail = openPortfolio(main, "稳健银行组合").get();
        // The share text includes the total return, so the rate must have loaded first.
        waitUntil(() -> text(detail, R.id.text_total_rate).equals("+6.39%"));
        detail.findViewById(R.id.layout_share).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("稳健银行组合(累计收益：+6.39%) http://share.example:12414/portfolioS/1",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void j38MyPortfoliosListOwnPortfoliosAndBackReturnsToTheMyTab() {
        // The seeded account owns 短线能源.
        MainActivity main = logIn("13800000007", "123456");
        Activity mine = openTab(main, R.id.tab_mine_rl);
        // The 我的 tab's user data must have loaded before 组合 is tapped.
        waitUntil(() -> MyApplication.pendingUserInfo != null);
        mine.findViewById(R.id.group).performClick();
        MyGroupActivity my = next(mine);
        ListView list = my.findViewById(R.id.list_view);
        waitUntil(() -> texts(list, R.id.nameText).contains("短线能源"));
        assertEquals("我的组合", text(my, R.id.title_txt_title_tv));

        CombinationDataActivity detail = openOwn(my, "短线能源").get();
        // On an own portfolio this button reads 调仓. On others' portfolios (j39) it reads 评论.
        waitUntil(() -> text(detail, R.id.tv_portfolio_adjust).equals("调仓"));

        // Switching main to the Buy tab first means that back can only reach 'tabMy' through
        // MyGroupActivity's own handling.
        openTab(main, R.id.tab_buy_rl);
        my.findViewById(R.id.title_left_layout).performClick();
        assertEquals("tabMy", main.getTabHost().getCurrentTabTag());
        // Going back starts MainActivity and finishes the list.
        assertEquals(MainActivity.class.getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());
        assertTrue(my.isFinishing());

        // the back key does the same
        openTab(main, R.id.tab_buy_rl);
        // A new MyGroupActivity is built on its own, yet its back key still switches the same main
        // screen's tab.
        MyGroupActivity again = Robolectric.setupActivity(MyGroupActivity.class);
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("tabMy", main.getTabHost().getCurrentTabTag());
    }

    @Test
    public void j39ReadAndWritePortfolioComments() {
        MainActivity main = logIn(signUp(), "123456");
        ActivityController<CombinationDataActivity> detail = openPortfolio(main, "医药精选");
        // 评论 marks a portfolio not owned by this account, whose adjust button opens the comment
        // writer.
        waitUntil(() -> text(detail.get(), R.id.tv_portfolio_adjust).equals("评论"));
        detail.get().findViewById(R.id.layout_portfolio_adjust).performClick();
        WriteCommentActivity write = next(detail.get());
        // An empty send only toasts; the writer stays open.
        assertEquals("请输入内容", toastOf(write.findViewById(R.id.send_button)));
        type(write, R.id.input_edit, "创新药组合，先关注看看");
        assertEquals("评论成功", toastOf(write.findViewById(R.id.send_button)));
        assertTrue(write.isFinishing());

        // Resuming the details reloads the comments, which now include the one just written.
        detail.pause().resume();
        ListView comments = detail.get().findViewById(R.id.list_team_comment);
        waitUntil(() -> screen(comments).contains("创新药组合，先关注看看"));
    }
}

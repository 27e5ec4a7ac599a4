/*
 * Runs the 消息 (message) tab under Robolectric, from the unread mark on the main screen through the
 * conversation list to the screen each row opens, with chats and follows between two new accounts
 * and pushes delivered as broadcasts. Each test signs up accounts, logs in with logInHere to keep
 * the MainActivity controller, then opens the tab with msgTab, which builds the tab's screen from
 * the TabHost's current intent. Ids are read from the shared MyApplication.cachedUserInfo straight
 * after each logIn, because the next login replaces it. Later screens are reached through openRow,
 * startChat and profile, and reloads are forced through returnUntil.
 */
package com.pelvodor.stock;

import static com.pelvodor.stock.TradingJobsTest.all;
import static com.pelvodor.stock.TradingJobsTest.click;
import static com.pelvodor.stock.TradingJobsTest.shown;
import static com.pelvodor.stock.TradingJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.MainActivity;
import com.pelvodor.stock.activity.activity.msg.ChatActivity;
import com.pelvodor.stock.activity.activity.msg.MyRemindActivity;
import com.pelvodor.stock.activity.activity.msg.NewAnnouncementActivity;
import com.pelvodor.stock.activity.activity.msg.StockRemindSettingActivity;
import com.pelvodor.stock.activity.activity.msg.StockRemingActivity;
import com.pelvodor.stock.activity.activity.msg.TodayTopicActivity;
import com.pelvodor.stock.activity.activity.my.LoginNextActivity;
import com.pelvodor.stock.activity.activity.my.PersinalCenterActivity;
import com.pelvodor.stock.activity.activity.my.SimulatedTradeActivity;
import com.pelvodor.stock.activity.fragment.MsgFragment;
import com.pelvodor.stock.receiver.TestActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The conversation list, what each kind of row opens, and pushes. */
@Config(qualifiers = "w360dp-h1200dp")
public class MessageJobsTest extends AppFlow {

    /** A new account has an unread reminder: the 消息 tab is marked and lists the groups; reading clears both. */
    @Test
    public void conversationListAndUnreadMark() {
        // The account's mobile number from signUp doubles as its login. The controller is kept so
        // that returnUntil can later pause and resume the main screen.
        ActivityController<MainActivity> main = logInHere(signUp());
        // The mark must be visible before the tab is opened. The last steps of this test check it
        // turning GONE again.
        waitUntil(() -> main.get().findViewById(R.id.main_msg_mark).getVisibility() == View.VISIBLE);
        ActivityController<MsgFragment> msg = msgTab(main.get());
        List<String> titles = new ArrayList<>();
        // Titles are compared as a set (size 4 plus containsAll), so the order of the four fixed
        // groups does not matter.
        for (View v : all(msg.get(), R.id.contacts_list_item_city)) {
            titles.add(text(v, 0));
        }
        assertEquals(4, titles.size());
        assertTrue(titles.containsAll(List.of("提醒", "股价提醒", "今日话题", "公告")));
        View remind = TradingJobsTest.row(msg.get(), "提醒");
        // A fresh account holds one reminder, the welcome, so the 提醒 row shows a count of "1" and
        // that reminder's text.
        assertEquals("1", text(remind, R.id.contacts_list_item_num));
        assertEquals("欢迎加入，注册奖励 100 金币已到账", text(remind, R.id.contacts_list_item_title));
        assertEquals("每位用户获赠 100 万元虚拟资金，快去试试吧。",
                text(TradingJobsTest.row(msg.get(), "公告"), R.id.contacts_list_item_title));

        // The screen type comes from the assignment target through openRow's unchecked cast. Any
        // other started screen fails here with a ClassCastException.
        MyRemindActivity reminders = openRow(msg.get(), "提醒");
        waitUntil(() -> all(reminders, R.id.group_message_title_txt).size() == 1);
        // back on the main screen (the reminders screen clears the count as it opens)
        returnUntil(main, () -> main.get().findViewById(R.id.main_msg_mark).getVisibility() == View.GONE);
        // The message list is returned to separately from the main screen, because each screen
        // reloads only on its own resume. The 提醒 row must still be listed while its count badge is
        // GONE.
        returnUntil(msg, () -> shown(msg.get()).contains("提醒")
                && TradingJobsTest.row(msg.get(), "提醒").findViewById(R.id.contacts_list_item_num).getVisibility() == View.GONE);
    }

    /** One user starts a chat from another's page; the other finds it in 消息, reads it and answers. */
    @Test
    public void chatBetweenTwoUsers() {
        // Account b signs up and logs in first, so its id can be taken from cachedUserInfo before
        // a's login replaces it.
        String b = signUp();
        logIn(b, "123456");
        String bId = MyApplication.cachedUserInfo.id;
        String a = signUp();
        logIn(a, "123456");
        ChatActivity chat = startChat(bId);
        // The chat title is b's service-given name, e.g. mobile 13800000007 gives 股友0007.
        assertEquals(name(b), text(chat, R.id.title_txt_title_tv));
        // Send is tapped here with the input still empty. The wait for exactly two right-side
        // bubbles below is what shows that this tap added none.
        chat.findViewById(R.id.send_chat).performClick();
        say(chat, "你好，请教一下");
        say(chat, "在吗");
        waitUntil(() -> said(chat, R.id.text_right).size() == 2);
        assertEquals(List.of("你好，请教一下", "在吗"), said(chat, R.id.text_right));

        // b now logs in on a new main screen. For b, a's two messages are unread, so the mark must
        // appear.
        ActivityController<MainActivity> main = logInHere(b);
        waitUntil(() -> main.get().findViewById(R.id.main_msg_mark).getVisibility() == View.VISIBLE);
        ActivityController<MsgFragment> msg = msgTab(main.get());
        View row = TradingJobsTest.row(msg.get(), name(a));
        // The count 2 matches the two messages a sent, and the row's title is the later one.
        assertEquals("2", text(row, R.id.contacts_list_item_num));
        assertEquals("在吗", text(row, R.id.contacts_list_item_title));
        ChatActivity reply = openRow(msg.get(), name(a));
        // On b's side, a's messages are left bubbles. The wait covers loading the history before b
        // answers.
        waitUntil(() -> said(reply, R.id.text_left).size() == 2);
        say(reply, "你好呀");
        // Comparing with equals, not size, proves that b's reply is the only right-side bubble.
        waitUntil(() -> said(reply, R.id.text_right).equals(List.of("你好呀")));
        assertEquals(List.of("你好，请教一下", "在吗"), said(reply, R.id.text_left));
    }

    /** A new follower is reminded after the welcome; 提醒 lists both, oldest first. */
    @Test
    public void remindersListed() {
        String b = signUp();
        logIn(b, "123456");
        // Same order as in the chat test: b's id is read before a logs in and replaces the cached
        // user.
        String bId = MyApplication.cachedUserInfo.id;
        String a = signUp();
        logIn(a, "123456");
        PersinalCenterActivity page = profile(bId);
        // The follow is made while a is logged in. The toast is the sign that the service accepted
        // it.
        page.findViewById(R.id.follow_imagebutton).performClick();
        waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));

        ActivityController<MsgFragment> msg = msgTab(logInHere(b).get());
        View row = TradingJobsTest.row(msg.get(), "提醒");
        // Two unread reminders, the welcome and the follow. The row's title is the newer one.
        assertEquals("2", text(row, R.id.contacts_list_item_num));
        assertEquals(name(a) + " 关注了你", text(row, R.id.contacts_list_item_title));
        MyRemindActivity reminders = openRow(msg.get(), "提醒");
        waitUntil(() -> all(reminders, R.id.group_message_title_txt).size() == 2);
        // Index 0 is the welcome and index 1 the follower notice, so the list runs oldest first.
        assertEquals("欢迎", text(all(reminders, R.id.group_message_title_txt).get(0), 0));
        assertEquals("新的粉丝", text(all(reminders, R.id.group_message_title_txt).get(1), 0));
        assertTrue(shown(reminders).contains(name(a) + " 关注了你"));
    }

    /** 公告 lists the announcements; one opens in full. */
    @Test
    public void announcementsAndDetail() {
        ActivityController<MsgFragment> msg = msgTab(logInHere(signUp()).get());
        NewAnnouncementActivity list = openRow(msg.get(), "公告");
        waitUntil(() -> all(list, R.id.titleView).size() == 2);
        assertEquals("欢迎使用股票社区", text(all(list, R.id.titleView).get(0), 0));
        ListView announcements = (ListView) list.findViewById(R.id.announcement_list);
        // Position 2 opens 模拟交易上线. Its summary is the text the 公告 row showed as its latest title
        // in the first test.
        click(announcements, 2);
        Activity detail = next(list);
        assertEquals("模拟交易上线", text(detail, R.id.announcement_details_title));
        assertEquals("股友小助手", text(detail, R.id.announcement_details_name));
        assertEquals("每位用户获赠 100 万元虚拟资金，快去试试吧。", text(detail, R.id.announcement_details_summary));
    }

    /** 股价提醒 shows its reminder rows, its settings and the way to simulated trading. */
    @Test
    public void stockRemindersSettingsAndTrading() {
        ActivityController<MsgFragment> msg = msgTab(logInHere(signUp()).get());
        StockRemingActivity reminders = openRow(msg.get(), "股价提醒");
        // getCount on the ListView counts the adapter's rows, including any not laid out on
        // screen.
        assertEquals(3, ((ListView) reminders.findViewById(R.id.stock_remind_list)).getCount());
        assertEquals("设置", text(reminders, R.id.title_right_text));
        reminders.findViewById(R.id.title_right_layout).performClick();
        // Each click is followed by its own next(reminders) before the following click, so each
        // check reads the screen that click started.
        Activity settings = next(reminders);
        assertTrue(settings instanceof StockRemindSettingActivity);
        assertEquals("设置", text(settings, R.id.title_txt_title_tv));
        reminders.findViewById(R.id.create_future).performClick();
        Activity trade = next(reminders);
        assertTrue(trade instanceof SimulatedTradeActivity);
        // The rank text starts empty. A non-empty value shows that simulated trading has loaded
        // its data.
        waitUntil(() -> text(trade, R.id.rankText).length() > 0);
    }

    /** 今日话题 switches the main screen to the 发现 tab and closes. */
    @Test
    public void todayTopicSwitchesToDiscover() {
        MainActivity main = logInHere(signUp()).get();
        ActivityController<MsgFragment> msg = msgTab(main);
        // The tab tag is checked before the row is opened, so the later 'tabDiscover' can only
        // come from the topic screen.
        assertEquals("tabMsg", main.getTabHost().getCurrentTabTag());
        TodayTopicActivity topic = openRow(msg.get(), "今日话题");
        // The topic screen is already finishing once it has been built, so it ends during its own
        // start.
        assertTrue(topic.isFinishing());
        assertEquals("tabDiscover", main.getTabHost().getCurrentTabTag());
    }

    /**
     * A push, as the push service broadcasts it, reloads the open 消息 tab (a chat started in
     * between shows); opening its notification shows its title and content.
     */
    @Test
    public void pushReloadsMessagesAndOpens() {
        String a = signUp();
        logIn(a, "123456");
        String aId = MyApplication.cachedUserInfo.id;
        // The second account opens its tab before the chat exists, so the list is loaded without
        // a's row.
        ActivityController<MsgFragment> msg = msgTab(logInHere(signUp()).get());
        say(startChat(aId), "有新消息吗");
        // The new chat is not on the tab yet: without a push or a return, the open list does not
        // reload.
        assertFalse(shown(msg.get()).contains(name(a)));
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        waitUntil(() -> shown(msg.get()).contains(name(a)));

        push(JPushInterface.ACTION_NOTIFICATION_OPENED);
        // The opened notification starts its screen from the application context, so the intent is
        // taken from the application's shadow, not from an activity.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), open.getComponent().getClassName());
        // The screen is built from that exact intent, so the push's title and alert extras reach
        // it. The expected text joins both.
        Activity shown = Robolectric.buildActivity(TestActivity.class, open).setup().get();
        assertTrue(shown(shown).contains("Title : 股价提醒  Content : 智芯半导体涨超 5%"));
    }

    private static void push(String action) {
        // The broadcast carries the app's package name as a category, plus a title and an alert
        // extra. Both ACTION_NOTIFICATION_RECEIVED and ACTION_NOTIFICATION_OPENED are sent with
        // the same extras.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).addCategory("com.pelvodor.stock")
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "股价提醒").putExtra(JPushInterface.EXTRA_ALERT, "智芯半导体涨超 5%"));
        // Idling the main looper delivers the broadcast to the registered receivers before push
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- helpers, shared with MessageRulesTest ----------------------------------------------

    /** Logs in like AppFlow.logIn, keeping the main screen's controller (to pause and resume it). */
    static ActivityController<MainActivity> logInHere(String mobile) {
        LoginNextActivity login = Robolectric.setupActivity(LoginNextActivity.class);
        ((EditText) login.findViewById(R.id.login_mobile_input)).setText(mobile);
        ((EditText) login.findViewById(R.id.password_input)).setText("123456");
        login.findViewById(R.id.login_button).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still take it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // MainActivity is built from the intent the login screen started, so any extras the login
        // passes are kept. setup takes it through create, start and resume.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
    }

    /** Taps the 消息 tab and opens its screen as the TabHost would, once the member list is in. */
    static ActivityController<MsgFragment> msgTab(MainActivity main) {
        // The tab must be switched first: the intent is read from the TabHost's current spec. At
        // least four rows means the four fixed groups are in, and chats may add more.
        main.findViewById(R.id.tab_msg_rl).performClick();
        Intent intent = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        ActivityController<MsgFragment> msg = Robolectric.buildActivity(MsgFragment.class, intent).setup();
        waitUntil(() -> all(msg.get(), R.id.contacts_list_item_city).size() >= 4);
        return msg;
    }

    /** Taps the conversation row titled title and opens what it starts. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T openRow(MsgFragment msg, String title) {
        ListView list = (ListView) msg.findViewById(R.id.my_msg_list);
        View row = TradingJobsTest.row(msg, title);
        // getPositionForView turns the row view into its adapter position for click.
        click(list, list.getPositionForView(row));
        return (T) next(msg);
    }

    /**
     * Returns to a screen (pause, resume: it reloads) until it shows done; the reload may overtake
     * the request the screen left behind, whose reply the next return then shows.
     */
    static void returnUntil(ActivityController<?> screen, BooleanSupplier done) {
        waitUntil(() -> {
            // The condition is tested only after a pause and resume, so at least one return always
            // happens, even if done already held.
            screen.pause().resume();
            return done.getAsBoolean();
        });
    }

    static PersinalCenterActivity profile(String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersinalCenterActivity.class);
        // "needed_id" is the same extra key that the portfolio tests read from profile intents.
        intent.putExtra("needed_id", userId);
        PersinalCenterActivity page = Robolectric.buildActivity(PersinalCenterActivity.class, intent).setup().get();
        // A non-empty status text marks the profile as loaded, before its buttons are used.
        waitUntil(() -> text(page, R.id.status).length() > 0);
        return page;
    }

    /** The user's page -> 聊天: the dialog the service creates opens the chat. */
    static ChatActivity startChat(String userId) {
        PersinalCenterActivity page = profile(userId);
        page.findViewById(R.id.chat_imagebutton).performClick();
        return awaitNext(page);
    }

    static void say(ChatActivity chat, String words) {
        // The count taken before sending lets the wait look for one more bubble rather than an
        // exact total, so say also works in a chat that already has messages.
        int before = said(chat, R.id.text_right).size();
        ((EditText) chat.findViewById(R.id.inputEdit_chat)).setText(words);
        chat.findViewById(R.id.send_chat).performClick();
        waitUntil(() -> said(chat, R.id.text_right).size() > before);
    }

    /** The chat bubbles shown on one side (text_left: the other user, text_right: mine). */
    static List<String> said(ChatActivity chat, int side) {
        List<String> out = new ArrayList<>();
        for (View v : all(chat, side)) {
            // Only bubbles shown on screen count. Hidden views with this id are skipped.
            if (v.isShown()) {
                out.add(text(v, 0).trim());
            }
        }
        return out;
    }

    /** The name the service gives a new account. */
    static String name(String mobile) {
        // Keeps the last four digits, e.g. "13800000006" gives "股友0006". A mobile shorter than
        // four characters throws StringIndexOutOfBoundsException.
        return "股友" + mobile.substring(mobile.length() - 4);
    }
}

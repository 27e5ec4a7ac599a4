/*
 * Robolectric tests that drive the app's real screens end to end against the server at
 * Constants.API_URL, checking coins and rewards, the update download, push and broadcast handling,
 * crash logging and link routing. Each test starts from the inherited AppFlow steps (signUp,
 * logIn, openTab, next, awaitNext) and polls asynchronous results with waitUntil. The static
 * helpers at the end are shared with SystemRulesTest. fromOtherDevice acts as a second user by
 * calling the server over plain HTTP, so server-side changes appear without going through the app
 * under test.
 */
package com.pelvodor.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvodor.stock.activity.CrashHandler;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.MainActivity;
import com.pelvodor.stock.activity.activity.choose.SingleStockActivity;
import com.pelvodor.stock.activity.activity.discover.ImagePreViewActivity;
import com.pelvodor.stock.activity.activity.discover.PublishTopicActivity;
import com.pelvodor.stock.activity.activity.discover.TopicActivity;
import com.pelvodor.stock.activity.activity.guide.SleepActivity;
import com.pelvodor.stock.activity.activity.my.CoreTaskActivity;
import com.pelvodor.stock.activity.activity.my.MyBalanceActivity;
import com.pelvodor.stock.activity.activity.my.MyCoreActivity;
import com.pelvodor.stock.activity.activity.my.MyFriendActivity;
import com.pelvodor.stock.activity.activity.my.PersinalCenterActivity;
import com.pelvodor.stock.activity.activity.my.WalletActivity;
import com.pelvodor.stock.activity.fragment.MsgFragment;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.receiver.TestActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** Coins, rewards, app update, push, crash log and in-text links. */
public class SystemJobsTest extends AppFlow {

    /** Balance and ledger with its filter, the wallet screens and the earning tasks. */
    @Test
    public void coinBalanceLedgerWalletAndTasks() {
        // A new account starts with the 100-coin 注册奖励. Every balance below follows from that bonus
        // and the rewards given here.
        Activity my = myTab(logIn(signUp(), "123456"));
        // too few coins for 600, then a reward of 10 that the ledger shows as spent
        assertEquals("金币余额不足", rewardTopic(2, R.id.coin600));
        assertEquals("打赏成功", rewardTopic(2, R.id.coin10));

        my.findViewById(R.id.my_balance).performClick();
        MyBalanceActivity balance = next(my);
        ListView ledger = balance.findViewById(R.id.balance_list_view);
        // The ledger loads asynchronously. Waiting for exactly two rows, the reward and the bonus,
        // avoids reading an empty or partial adapter.
        waitUntil(() -> ledger.getAdapter().getCount() == 2);
        // The 100-coin bonus minus the 10-coin reward gives 100 - 10 = 90.
        assertEquals("90", text(balance, R.id.total_text));
        // Row 0 is the newer entry, so the reward comes before the sign-up bonus.
        assertEquals("打赏 陈思远", row(ledger, 0, R.id.coinExplainText));
        assertEquals("打赏", row(ledger, 0, R.id.typeText));
        assertEquals("10", row(ledger, 0, R.id.numberText));
        assertEquals("注册奖励", row(ledger, 1, R.id.coinExplainText));
        filter(balance, R.id.income_button);
        // The income filter keeps only the 100-coin bonus.
        waitUntil(() -> ledger.getAdapter().getCount() == 1 && row(ledger, 0, R.id.numberText).equals("100"));
        filter(balance, R.id.expend_button);
        // The expense list also has one row, so the count alone cannot tell it from the income
        // list still shown. The amount of 10 confirms the switch.
        waitUntil(() -> ledger.getAdapter().getCount() == 1 && row(ledger, 0, R.id.numberText).equals("10"));

        // the wallet (no screen opens it) -> 充值 -> balance screen -> 做任务赚金币 -> tasks
        WalletActivity wallet = Robolectric.setupActivity(WalletActivity.class);
        // The wallet loads its own figure and shows the same 90 with a 元 suffix.
        waitUntil(() -> text(wallet, R.id.wallet_balance).equals("90元"));
        wallet.findViewById(R.id.wallet_recharge).performClick();
        MyCoreActivity core = next(wallet);
        assertEquals("90", text(core, R.id.balance_text));
        core.findViewById(R.id.action_button).performClick();
        CoreTaskActivity tasks = next(core);
        tasks.findViewById(R.id.btn_task_publish).performClick();
        // getNextStartedActivity removes this intent from the queue, so the invite check below
        // sees only the intent its own click starts.
        Intent publish = shadowOf(tasks).getNextStartedActivity();
        assertEquals(PublishTopicActivity.class.getName(), publish.getComponent().getClassName());
        // Reading the extra with a default of 0 means an absent extra fails, as the tasks screen
        // is expected to pass 1.
        assertEquals(1, publish.getIntExtra("public_type", 0));
        tasks.findViewById(R.id.btn_task_invite).performClick();
        assertEquals(MyFriendActivity.class.getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());
    }

    /** A topic published from the tasks (the My tab's 金币任务) gets rewards; the list shows who gave them. */
    @Test
    public void rewardsReceivedListOpensTheGiver() throws Exception {
        // Unlike the previous test, this one reaches the tasks from the My tab's core_task entry.
        Activity my = myTab(logIn(signUp(), "123456"));
        my.findViewById(R.id.core_task).performClick();
        Activity tasks = next(my);
        tasks.findViewById(R.id.btn_task_publish).performClick();
        Activity publish = next(tasks);
        publish.findViewById(R.id.submit).performClick();
        // An empty title gives this toast, and the screen stays open for a second try.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((TextView) publish.findViewById(R.id.title)).setText("我的第一篇话题");
        ((TextView) publish.findViewById(R.id.content)).setText("看好银行股分红");
        publish.findViewById(R.id.submit).performClick();
        // Waiting for the screen to finish puts the publishing before the other devices ask for
        // the newest topic.
        waitUntil(publish::isFinishing);
        // two users reward it from their own phones
        for (String[] giver : new String[][]{{"13800000007", "10"}, {"13800000002", "60"}}) {
            // limit=1&offset=0 asks for a single recommended topic, taken to be the one just
            // published. Its id is read from data.topics[0].id.
            JSONObject newest = new JSONObject(fromOtherDevice(giver[0], "/topic/recommend", "limit=1&offset=0"));
            int id = newest.getJSONObject("data").getJSONArray("topics").getJSONObject(0).getInt("id");
            // Each giver logs in on its own connection before rewarding, with an empty explain
            // field.
            fromOtherDevice(giver[0], "/reward/topic/" + id, "number=" + giver[1] + "&explain=");
        }

        my.findViewById(R.id.my_reward).performClick();
        Activity rewards = next(my);
        ListView list = rewards.findViewById(R.id.common_listview);
        // The loop gave 10 from 13800000007 and then 60 from 13800000002. Newest first, the 60
        // from 陈思远 is row 0 and the 10 from 林晓 is row 1.
        waitUntil(() -> list.getAdapter().getCount() >= 2);
        assertEquals("陈思远", row(list, 0, R.id.rewardNameText));
        assertEquals("60", row(list, 0, R.id.rewardNumberText));
        assertEquals("我的第一篇话题", row(list, 0, R.id.contentText));
        assertEquals("林晓", row(list, 1, R.id.rewardNameText));
        assertEquals("10", row(list, 1, R.id.rewardNumberText));

        // Clicking row 0 should open the giver's profile, whose name loads asynchronously into
        // R.id.status.
        list.performItemClick(list.getChildAt(0), 0, 0);
        PersinalCenterActivity page = next(rewards);
        waitUntil(() -> "陈思远".equals(textOrNull(page, R.id.status)));
    }

    /** The main screen offers the newer version, downloads it and hands it to the installer. */
    @Test
    public void updateIsDownloadedAndHandedToTheInstaller() throws Exception {
        // The apk is expected under external storage, so storage is reported as mounted before
        // anything starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity guide = awaitNext(Robolectric.setupActivity(SleepActivity.class));
        guide.findViewById(R.id.finish_layout_guide).performClick();
        // Taking the started intent clears the queue, so the only intent checked later on main is
        // the installer's.
        shadowOf(guide).getNextStartedActivity();
        // Finishing the guide stores ifLook as true. The last check shows the update turns it back
        // to false.
        assertTrue(MyApplication.prefs.getBoolean("ifLook", false));

        // Logging in reaches the main screen, which shows the update offer after its check
        // returns.
        MainActivity main = logIn("13800000007", "123456");
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复已知问题，提升行情刷新速度", shadowOf(offer).getMessage().toString());
        assertEquals("发现新版本", shadowOf(offer).getTitle().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download dialog replaces the offer, so the wait is for any dialog that is not the
        // offer.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != offer);
        AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("正在下载", shadowOf(download).getTitle().toString());
        assertEquals("取消", download.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // peek leaves the intent queued, so getNextStartedActivity can then take it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is built from the intent's URI path. Its length shows that the download wrote
        // bytes.
        File apk = new File(install.getData().getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Download/1.1"), apk);
        assertTrue(apk.length() > 0);
        // after an update the guide shows again
        assertFalse(MyApplication.prefs.getBoolean("ifLook", true));
    }

    /** A push opens TestActivity; the app's broadcast makes the message list reload. */
    @Test
    public void pushOpensItsScreenAndBroadcastRefreshesMessages() throws Exception {
        // Builds the intent the push library would deliver, carrying its notification title and
        // alert extras.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "股价提醒")
                .putExtra(JPushInterface.EXTRA_ALERT, "华兴银行涨幅超过5%");
        TestActivity opened = Robolectric.buildActivity(TestActivity.class, push).setup().get();
        // The pushed text is the first child of TestActivity's content view.
        TextView shown = (TextView) ((ViewGroup) opened.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Title : 股价提醒  Content : 华兴银行涨幅超过5%", shown.getText().toString());

        // A fresh user's message list holds four entries, with the welcome and bonus notice on
        // top.
        MsgFragment msg = openTab(logIn(signUp(), "123456"), R.id.tab_msg_rl);
        ListView list = msg.findViewById(R.id.my_msg_list);
        waitUntil(() -> list.getAdapter().getCount() == 4);
        assertEquals("欢迎加入，注册奖励 100 金币已到账", row(list, 0, R.id.contacts_list_item_title));
        // someone follows this user on another device; the push side then sends the app's broadcast
        fromOtherDevice("13800000007", "/fan/follow", "user_id=" + MyApplication.cachedUserInfo.id);
        // The follow alone does not change the list.
        assertEquals("欢迎加入，注册奖励 100 金币已到账", row(list, 0, R.id.contacts_list_item_title));
        // Only this broadcast makes the list reload, and the new follow notice then becomes row 0.
        msg.sendBroadcast(new Intent("com.pelvodor.stock.activity.activity.receiver"));
        waitUntil(() -> row(list, 0, R.id.contacts_list_item_title).equals("林晓 关注了你"));
    }

    /** An uncaught exception is written to the crash log, then handed to the previous handler. */
    @Test
    public void crashIsLoggedThenPassedToThePreviousHandler() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        List<Throwable> passedOn = new ArrayList<>();
        // The JVM's handler is saved so the finally block restores it. Otherwise the recording
        // lambda would outlive this test.
        Thread.UncaughtExceptionHandler jvm = Thread.getDefaultUncaughtExceptionHandler();
        // stands in for the platform's handler, which would end the process
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
        try {
            // init runs after the recording handler is installed, so that lambda is the previous
            // handler CrashHandler passes exceptions on to.
            CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("行情线程崩溃");
            });
            worker.start();
            // The uncaught handler runs on the worker before it ends, so join guarantees both the
            // log and the hand-off happened.
            worker.join();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(jvm);
        }
        assertEquals("行情线程崩溃", passedOn.get(0).getMessage());

        // the directory the handler fixed when its class loaded (Robolectric moves it per test)
        Field dir = CrashHandler.class.getDeclaredField("logDir");
        // logDir is a private static field, so it is read by reflection with a null receiver.
        dir.setAccessible(true);
        File trace = null;
        // The directory may hold logs from other tests. A file counts only if its name has the
        // crash-timestamp-.trace form and it contains this test's message.
        for (File f : new File((String) dir.get(null)).listFiles()) {
            String log = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            if (f.getName().matches("crash\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.trace") && log.contains("行情线程崩溃")) {
                trace = f;
                assertTrue(log.contains("App Version: 1.0_1"));
                assertTrue(log.contains("java.lang.IllegalStateException: 行情线程崩溃"));
            }
        }
        // Fails if no file in the directory matched both the name form and the message.
        assertNotNull(trace);
    }

    /** An @name and a $stock$ in a topic open the user and the stock; links in a topic's web view are routed. */
    @Test
    public void mentionsAndWebLinksOpenTheirScreens() {
        logIn(signUp(), "123456");
        // Topic 2's text holds one stock mention and one user mention. The test expects the stock
        // span first.
        TopicActivity topic = openTopic(2);
        TextView content = topic.findViewById(R.id.content_spantext);
        Spanned spans = (Spanned) content.getText();
        ClickableSpan[] links = spans.getSpans(0, spans.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("$华兴银行(SH600915)$", spans.subSequence(spans.getSpanStart(links[0]), spans.getSpanEnd(links[0])).toString());
        assertEquals("@明德资本", spans.subSequence(spans.getSpanStart(links[1]), spans.getSpanEnd(links[1])).toString());

        // The code comes from (SH600915) without its prefix. The market for SH is passed as the
        // string "2".
        links[0].onClick(content);
        waitUntil(() -> shadowOf(topic).peekNextStartedActivity() != null);
        Intent stock = shadowOf(topic).getNextStartedActivity();
        assertEquals(SingleStockActivity.class.getName(), stock.getComponent().getClassName());
        assertEquals("600915", stock.getStringExtra("code"));
        assertEquals("2", stock.getStringExtra("market"));
        // The user mention is looked up by name, so the profile starts only after the server
        // answers.
        links[1].onClick(content);
        PersinalCenterActivity user = awaitNext(topic);
        waitUntil(() -> "明德资本".equals(textOrNull(user, R.id.status)));

        // an HTML topic: its web view hands every link to the app's router
        TopicActivity html = openTopic(1);
        // Topic 1 is an HTML topic, so its web view is visible.
        WebView web = html.findViewById(R.id.webView);
        assertEquals(View.VISIBLE, web.getVisibility());
        // Each link is routed synchronously. The intent is taken straight after the tap, with no
        // wait.
        tap(web, "http://www.quotes.example/stock?mkt=2&code=600915");
        Intent quote = shadowOf(html).getNextStartedActivity();
        assertEquals(SingleStockActivity.class.getName(), quote.getComponent().getClassName());
        assertEquals("600915", quote.getStringExtra("code"));
        // A topic link opens a new TopicActivity, whose topic field is filled once the topic
        // loads.
        tap(web, "http://www.quotes.example/topic?topicId=3");
        TopicActivity linked = next(html);
        waitUntil(() -> linked.topic != null);
        assertEquals("科技成长股的调整是机会吗", linked.topic.title);
        // An ima-api showImage request carries JSON with an index and comma-separated image URLs.
        // Here index 1 selects the second of two storage URLs.
        tap(web, "ima-api:action=showImage&data={\"index\":1,\"urls\":\"" + Constants.API_URL + "/storage/1,"
                + Constants.API_URL + "/storage/2\"}");
        Intent preview = shadowOf(html).getNextStartedActivity();
        assertEquals(ImagePreViewActivity.class.getName(), preview.getComponent().getClassName());
        // A host the router does not handle goes to the browser as ACTION_VIEW with the unchanged
        // URL.
        tap(web, "http://news.example/today");
        Intent browser = shadowOf(html).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://news.example/today", browser.getDataString());
    }

    // --- helpers ---

    /** Opens the My tab and waits for the profile it loads, which its entries need. */
    static Activity myTab(MainActivity main) {
        // Returns the activity that hosts the tab, so callers can click its entries and pass it to
        // next.
        Activity my = openTab(main, R.id.tab_mine_rl);
        waitUntil(() -> MyApplication.pendingUserInfo != null);
        return my;
    }

    /** Opens a topic as the topic lists do and waits for it to load. */
    static TopicActivity openTopic(int id) {
        // The id and the name "topic" are the extras the topic lists pass.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class)
                .putExtra("id", id).putExtra("name", "topic");
        TopicActivity topic = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
        // topic stays null until the server's answer is loaded.
        waitUntil(() -> topic.topic != null);
        return topic;
    }

    /** Rewards a topic from its 打赏 entry with one of the coin buttons; returns the toast. */
    static String rewardTopic(int topicId, int coinButton) {
        TopicActivity topic = openTopic(topicId);
        topic.findViewById(R.id.reward_layout).performClick();
        Activity reward = next(topic);
        reward.findViewById(coinButton).performClick();
        // The toast is reset after the coin choice, so the wait below sees only the toast from
        // submitting.
        ShadowToast.reset();
        reward.findViewById(R.id.sumbit).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the ledger's 筛选 popup and picks an entry. */
    static void filter(Activity balance, int entry) {
        balance.findViewById(R.id.title_right_text).performClick();
        // The popup is found as the application's latest popup window. entry must be a view inside
        // its content.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
    }

    /** A link tapped in a web view, as the WebView hands it to its client. */
    static void tap(WebView web, String url) {
        // The return value is ignored. The routing shows only in the activities it starts.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    static String text(Activity a, int id) {
        // The view is cast without a check, so id must name a TextView on the activity.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String textOrNull(Activity a, int id) {
        TextView view = a.findViewById(id);
        // Returning null when the view is absent lets waits poll screens that are still being
        // built.
        return view == null ? null : view.getText().toString();
    }

    /** The text a list row shows in one of its views. */
    static String row(ListView list, int position, int id) {
        // A null convertView makes the adapter inflate a fresh row, so the position need not be on
        // screen.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Another user's app on another device: logs in, sends one form POST and returns its reply. */
    static String fromOtherDevice(String mobile, String path, String form) throws IOException {
        // The session cookie from the login call is carried into the second call.
        String cookie = null;
        String reply = null;
        // Exactly two calls run in order: a login with the shared test password, then the given
        // form.
        for (String[] call : new String[][]{{"/user/login", "mobile=" + mobile + "&password=123456"}, {path, form}}) {
            HttpURLConnection c = (HttpURLConnection) new URL(Constants.API_URL + call[0]).openConnection();
            // Enabling output makes HttpURLConnection send a POST with the form as its body.
            c.setDoOutput(true);
            if (cookie != null) {
                c.setRequestProperty("Cookie", cookie);
            }
            c.getOutputStream().write(call[1].getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // Each reply must begin with {"code":0,. If not, the assertion fails and shows the
            // whole reply.
            assertTrue(reply, reply.startsWith("{\"code\":0,"));
            if (c.getHeaderField("Set-Cookie") != null) {
                // Only the name=value part before the first ';' is kept. For example, "sid=abc;
                // Path=/" becomes "sid=abc".
                cookie = c.getHeaderField("Set-Cookie").split(";")[0];
            }
        }
        // Only the second call's reply is returned.
        return reply;
    }
}

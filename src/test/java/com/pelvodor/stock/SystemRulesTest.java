package com.pelvodor.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvodor.stock.activity.activity.MainActivity;
import com.pelvodor.stock.activity.activity.buy.CombinationDataActivity;
import com.pelvodor.stock.activity.activity.choose.SingleStockActivity;
import com.pelvodor.stock.activity.activity.discover.TopicActivity;
import com.pelvodor.stock.activity.activity.my.MyBalanceActivity;
import com.pelvodor.stock.activity.activity.my.PersinalCenterActivity;
import com.pelvodor.stock.util.TextSpanHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The rules and error paths under the mention links, the link router, the update offer and the coin tasks. */
public class SystemRulesTest extends AppFlow {

    /** A mention that names no stock code, and mentions the server cannot find, only explain themselves. */
    @Test
    public void mentionsThatCannotOpenShowWhy() {
        TopicActivity topic = SystemJobsTest.openTopic(3);
        TextView content = topic.findViewById(R.id.content_spantext);
        assertEquals("股票格式错误", clickOnly(topic, content));

        content.setText(TextSpanHelper.getInstance().applyEmotionSpans(topic, "$无此股(SZ999999)$", content, topic));
        assertEquals("很抱歉! 没有找到这支股票", clickOnly(topic, content));
        content.setText(TextSpanHelper.getInstance().applyEmotionSpans(topic, "问问@没有这个人", content, topic));
        assertEquals("很抱歉! 没有找到这个股友", clickOnly(topic, content));
        assertNull(shadowOf(topic).getNextStartedActivity());
    }

    /** The web view's router: each quotes.example kind opens its screen, anything it cannot read goes to the browser. */
    @Test
    public void webLinksRouteByKind() {
        TopicActivity topic = SystemJobsTest.openTopic(1);
        WebView web = topic.findViewById(R.id.webView);

        SystemJobsTest.tap(web, "http://www.quotes.example/portfolio?portfolioId=2");
        Intent portfolio = shadowOf(topic).getNextStartedActivity();
        assertEquals(CombinationDataActivity.class.getName(), portfolio.getComponent().getClassName());
        assertEquals(2, portfolio.getExtras().getInt("team_id"));
        SystemJobsTest.tap(web, "http://www.quotes.example/user?userId=10003");
        Intent user = shadowOf(topic).getNextStartedActivity();
        assertEquals(PersinalCenterActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("10003", user.getStringExtra("needed_id"));
        // a stock link without its code cannot be read, so the browser gets it
        SystemJobsTest.tap(web, "http://www.quotes.example/stock?mkt=1");
        Intent browser = shadowOf(topic).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.quotes.example/stock?mkt=1", browser.getDataString());
        // an image request with broken data opens nothing
        SystemJobsTest.tap(web, "ima-api:action=showImage&data={index:");
        assertNull(shadowOf(topic).getNextStartedActivity());
    }

    /** The router reads a stock link's code as a number and gives the stock screen 002958 back. */
    @Test
    public void stockLinkWithLeadingZerosOpensTheStock() {
        TopicActivity topic = SystemJobsTest.openTopic(1);
        ShadowChoreographer.setPaused(true);
        SystemJobsTest.tap(topic.findViewById(R.id.webView), "http://www.quotes.example/stock?mkt=1&code=002958");
        SingleStockActivity stock = next(topic);
        assertEquals("002958", stock.getIntent().getStringExtra("code"));
        waitUntil(() -> "优品食品".equals(SystemJobsTest.text(stock, R.id.stock_name_tv)));
    }

    /** A topic published from 金币任务 earns the 发布话题 task's coins, which 我的金币 lists. */
    @Test
    public void publishingATopicEarnsItsTaskCoins() {
        Activity my = SystemJobsTest.myTab(logIn(signUp(), "123456"));
        my.findViewById(R.id.core_task).performClick();
        Activity tasks = next(my);
        tasks.findViewById(R.id.btn_task_publish).performClick();
        Activity publish = next(tasks);
        ((TextView) publish.findViewById(R.id.title)).setText("银行股分红");
        ((TextView) publish.findViewById(R.id.content)).setText("看好银行股分红");
        publish.findViewById(R.id.submit).performClick();
        waitUntil(publish::isFinishing);
        my.findViewById(R.id.my_balance).performClick();
        MyBalanceActivity balance = next(my);
        ListView ledger = balance.findViewById(R.id.balance_list_view);
        waitUntil(() -> ledger.getAdapter().getCount() == 2);
        assertEquals("发布话题", SystemJobsTest.row(ledger, 0, R.id.coinExplainText));
        assertEquals("任务", SystemJobsTest.row(ledger, 0, R.id.typeText));
        assertEquals("110", SystemJobsTest.text(balance, R.id.total_text));
    }

    /** "以后再说" (a raw string id) closes the offer; nothing is downloaded or installed. */
    @Test
    public void updateLaterDownloadsNothing() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = logIn("13800000006", "123456");
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("以后再说", offer.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> !offer.isShowing());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == offer);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(!new File(Environment.getExternalStorageDirectory(), "Download/1.1").exists());
    }

    /** Clicks the text's only link and returns the toast it leads to. */
    private static String clickOnly(TopicActivity topic, TextView content) {
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        ShadowToast.reset();
        links[0].onClick(content);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}

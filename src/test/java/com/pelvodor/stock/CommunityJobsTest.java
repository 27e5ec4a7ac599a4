/*
 * Walks the community features from the main screen the way a user would. Each test signs up a new
 * user, logs in, opens a bottom tab with openTab, and follows every screen the app starts with
 * next, polling the main looper with waitUntil while HTTP calls run. The helpers at the bottom
 * read lists by rendering each adapter row with getView, flattening its text with texts and
 * matching with rowWith; clickRow imitates a tap through performItemClick.
 * MyApplication.cachedUserInfo supplies the logged-in user's name, id and invite code. Seeded
 * topics, users and stocks are expected on the API server.
 */
package com.pelvodor.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.MainActivity;
import com.pelvodor.stock.activity.activity.buy.BannerActivity;
import com.pelvodor.stock.activity.activity.buy.TrendsDetailsActivity;
import com.pelvodor.stock.activity.activity.discover.ImagePreViewActivity;
import com.pelvodor.stock.activity.activity.discover.PublishTopicActivity;
import com.pelvodor.stock.activity.activity.discover.TopicActivity;
import com.pelvodor.stock.activity.activity.my.AboutUsActivity;
import com.pelvodor.stock.activity.activity.my.EventActivity;
import com.pelvodor.stock.activity.activity.my.PersinalCenterActivity;
import com.pelvodor.stock.constant.Constants;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The community jobs: one test per job, from the main screen the way the app leads. */
public class CommunityJobsTest extends AppFlow {

    /** The Discover tab shows the topic banners and the recommended topics, newest first. */
    @Test
    public void discoverFeedShowsBannersAndTopics() {
        // logIn returns the MainActivity, a TabActivity, so openTab can build the Discover screen
        // from that tab's intent.
        Activity discover = openTab(logIn(signUp(), "123456"), R.id.tab_discover_rl);
        ListView list = discover.findViewById(R.id.recommend_listview);
        // Position 0 is taken by a header row, so a seeded topic found at a position greater than
        // 0 means the feed has loaded; the banner pager loads separately and is waited for too.
        waitUntil(() -> rowWith(list, "新手指南：如何创建组合") > 0
                && ((ViewPager) discover.findViewById(R.id.index_header_pager)).getAdapter() != null);
        assertEquals("本周市场回顾", text(discover, R.id.recommend_banner_title));
        int weekly = rowWith(list, "本周市场回顾");
        int tech = rowWith(list, "科技成长股的调整是机会吗");
        // Ascending positions for the weekly review, the tech topic and the bank topic confirm the
        // feed is ordered newest first.
        assertTrue(weekly < tech && tech < rowWith(list, "银行股估值修复还有多少空间"));
        // Rendering the row with a null convertView inflates it fresh, and its flattened text must
        // include the author's name.
        assertTrue(texts(list.getAdapter().getView(tech, null, list)).contains("明德资本"));

        clickRow(list, tech);
        // getNextStartedActivity pops the intent, so later calls see the following start rather
        // than this one again.
        Intent topic = shadowOf(discover).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("topic", topic.getStringExtra("name"));
        TopicActivity shown = Robolectric.buildActivity(TopicActivity.class, topic).setup().get();
        // The loaded topic's title is expected in the view with id topic_date.
        waitUntil(() -> "科技成长股的调整是机会吗".equals(text(shown, R.id.topic_date)));
        assertEquals("明德资本", text(shown, R.id.liked_text));

        // swiped on, the second banner is a web page
        ViewPager pager = discover.findViewById(R.id.index_header_pager);
        // smoothScroll false jumps straight to the next banner; bannerOnScreen still waits until
        // the pager has laid that child out at the scroll offset.
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        bannerOnScreen(discover, "用户协议").performClick();
        Intent web = shadowOf(discover).getNextStartedActivity();
        assertEquals(BannerActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith(":12414/agreement"));
    }

    /** A banner opens an HTML topic; tapping its second picture previews it, and it is saved. */
    @Test
    public void topicShowsHtmlAndPreviewsAndSavesItsPictures() throws Exception {
        Activity discover = openTab(logIn(signUp(), "123456"), R.id.tab_discover_rl);
        waitUntil(() -> ((ViewPager) discover.findViewById(R.id.index_header_pager)).getAdapter() != null);
        bannerOnScreen(discover, "本周市场回顾").performClick();
        TopicActivity topic = next(discover);
        waitUntil(() -> "本周市场回顾".equals(text(topic, R.id.topic_date)));
        WebView page = topic.findViewById(R.id.webView);
        // data is the HTML passed to the WebView's last loadDataWithBaseURL call.
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("本周三大指数震荡"));
        assertTrue(html.contains("file:///android_asset/client.js"));
        // The backreference \1 requires each picture's onClick to pass the same URL as its src;
        // two successive find calls yield the first and second picture in document order.
        Matcher img = Pattern.compile("<img src=\"([^\"]+)\" onClick=\"showImagePreview\\('\\1'\\)\"").matcher(html);
        assertTrue(img.find());
        String first = img.group(1);
        assertTrue(img.find());
        String second = img.group(1);
        assertTrue(second.startsWith(Constants.API_URL + "/storage/"));
        // The page refers to client.js, so the asset must actually be packaged with the app.
        assertTrue(Arrays.asList(RuntimeEnvironment.getApplication().getAssets().list("")).contains("client.js"));

        // what client.js's showImagePreview does for the second picture
        String data = new JSONObject().put("index", 1).put("urls", first + "," + second).toString();
        // Calls the WebViewClient directly with the scheme URL the script would load, bypassing
        // the JavaScript itself.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "ima-api:action=showImage&data=" + data);
        ImagePreViewActivity preview = next(topic);
        // The counter reads index plus one over the number of URLs: 1 + 1 = 2 of 2.
        assertEquals("2/2", text(preview, R.id.page_counter));
        assertEquals(1, ((ViewPager) preview.findViewById(R.id.viewpage)).getCurrentItem());

        preview.findViewById(R.id.more).performClick();
        // The latest dialog is the action sheet that the more button just opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        File dir = new File(Constants.imageDir);
        // The image directory may not exist before the first save, in which case the count starts
        // at 0.
        int before = dir.exists() ? dir.list().length : 0;
        sheet.findViewById(R.id.save).performClick();
        waitUntil(() -> "图片保存成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Exactly one new file must appear in the image directory.
        assertEquals(before + 1, dir.list().length);
        assertFalse(sheet.isShowing());
    }

    /** Publish a topic with an @user and a $stock$ picked from their pickers; the feed shows it. */
    @Test
    public void publishTopicWithMentionAndStock() {
        MainActivity main = logIn(signUp(), "123456");
        Activity discover = openTab(main, R.id.tab_discover_rl);
        // The condition holds at once, so this only idles the main looper once, letting the tab
        // finish posting its startup work.
        waitUntil(() -> true);
        discover.findViewById(R.id.title_layout_right).performClick();
        PublishTopicActivity publish = next(discover);
        assertEquals("发表话题", text(publish, R.id.title_txt_title_tv));

        publish.findViewById(R.id.at).performClick();
        Activity people = next(publish);
        type(people, R.id.my_edt, "金");
        ListView found = people.findViewById(R.id.result_lv);
        // The one-character search is expected to match exactly two users.
        waitUntil(() -> found.getAdapter().getCount() == 2);
        int broker = rowWith(found, "金石证券研究所");
        clickRow(found, broker);
        // Picking a row finishes the picker; its result shows up in the publish screen's content
        // checked below.
        assertTrue(people.isFinishing());

        publish.findViewById(R.id.image).performClick();
        Activity stocks = next(publish);
        type(stocks, R.id.group_name_editor, "银行");
        ListView results = stocks.findViewById(R.id.add_stock_result);
        waitUntil(() -> rowWith(results, "江城银行") >= 0);
        clickRow(results, rowWith(results, "江城银行"));
        assertTrue(stocks.isFinishing());

        // nanoTime keeps the title unique, because the server's topics persist across tests in the
        // same run.
        String title = "银行与券商 " + System.nanoTime();
        type(publish, R.id.title, title);
        // The mention and the stock, with its code, are inserted into the content field, each
        // followed by a space.
        assertEquals("@金石证券研究所 $江城银行(SH600929)$ ", text(publish, R.id.content));
        publish.findViewById(R.id.submit).performClick();
        waitUntil(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        Activity feed = openTab(main, R.id.tab_discover_rl);
        ListView list = feed.findViewById(R.id.recommend_listview);
        // Position 0 is the header, so position 1 means the new topic is the newest in the feed.
        waitUntil(() -> rowWith(list, title) == 1);
        clickRow(list, 1);
        TopicActivity topic = next(feed);
        waitUntil(() -> title.equals(text(topic, R.id.topic_date)));
        // Trimmed because the content was published with a trailing space after the stock token.
        assertEquals("@金石证券研究所 $江城银行(SH600929)$", text(topic, R.id.content_spantext).trim());
    }

    /** An anonymous comment on a topic with an @user, a $stock$ and a face; the topic lists it. */
    @Test
    public void writeAnonymousCommentWithMentionStockAndFace() {
        TopicActivity topic = openSeededTopic(logIn(signUp(), "123456"), "银行股估值修复还有多少空间");
        topic.findViewById(R.id.topic_comment_layout).performClick();
        Activity write = next(topic);
        assertEquals("评论话题", text(write, R.id.title_txt_title_tv));

        write.findViewById(R.id.input_comment_layout).performClick();
        write.findViewById(R.id.find_stock_friend).performClick();
        Activity people = next(write);
        type(people, R.id.my_edt, "明德");
        ListView found = people.findViewById(R.id.result_lv);
        waitUntil(() -> found.getAdapter().getCount() > 0);
        clickRow(found, 0);
        write.findViewById(R.id.search_stock_button).performClick();
        Activity stocks = next(write);
        type(stocks, R.id.group_name_editor, "华兴");
        ListView results = stocks.findViewById(R.id.add_stock_result);
        waitUntil(() -> rowWith(results, "华兴银行") >= 0);
        clickRow(results, rowWith(results, "华兴银行"));
        write.findViewById(R.id.emotion_button).performClick();
        // The emotion pager gets its grid pages only after layout, so the test waits for a first
        // child.
        waitUntil(() -> ((ViewPager) write.findViewById(R.id.emotion_pager)).getChildCount() > 0);
        GridView faces = (GridView) ((ViewPager) write.findViewById(R.id.emotion_pager)).getChildAt(0);
        clickRow(faces, 2);
        String written = text(write, R.id.input_edit);
        // The content must read mention, stock with code, then a face token of the form
        // #[face/png/name.png]#; the face's file name is left open.
        assertTrue(written, written.matches("@明德资本 \\$华兴银行\\(SH600915\\)\\$ #\\[face/png/[^\\]]+\\.png]#"));

        write.findViewById(R.id.send_button).performClick();
        waitUntil(write::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Reloads the topic's comments directly instead of reopening the screen.
        topic.onRefresh();
        ListView comments = topic.findViewById(R.id.topic_list);
        // The new comment is expected at adapter position 2 of the topic's list.
        waitUntil(() -> rowWith(comments, written) == 2);
        assertTrue(texts(comments.getAdapter().getView(2, null, comments)).contains("匿名用户"));
    }

    /** Reward a topic: too many coins is refused, 60 of the 100 coins go, the balance shows 40. */
    @Test
    public void rewardTopicWithCoins() {
        TopicActivity topic = openSeededTopic(logIn(signUp(), "123456"), "科技成长股的调整是机会吗");
        topic.findViewById(R.id.reward_layout).performClick();
        Activity reward = next(topic);
        // A new user is expected to start with 100 coins, shown in the view with id help.
        waitUntil(() -> "100金币".equals(text(reward, R.id.help)));

        // 1000 coins exceeds the 100 balance, so submitting is refused and the screen stays open.
        reward.findViewById(R.id.coin1000).performClick();
        assertEquals("1000金币", text(reward, R.id.balance));
        reward.findViewById(R.id.sumbit).performClick();
        waitUntil(() -> "金币余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reward.isFinishing());

        // 60 is accepted; on reopening, the balance is 100 - 60 = 40.
        reward.findViewById(R.id.coin60).performClick();
        reward.findViewById(R.id.sumbit).performClick();
        waitUntil(reward::isFinishing);
        assertEquals("打赏成功", ShadowToast.getTextOfLatestToast());
        topic.findViewById(R.id.reward_layout).performClick();
        Activity again = next(topic);
        waitUntil(() -> "40金币".equals(text(again, R.id.help)));
    }

    /** Follow and unfollow a topic's author on their profile; following oneself is refused. */
    @Test
    public void followAndUnfollowUser() {
        MainActivity main = logIn(signUp(), "123456");
        TopicActivity topic = openSeededTopic(main, "科技成长股的调整是机会吗");
        topic.findViewById(R.id.image_avatar).performClick();
        PersinalCenterActivity person = next(topic);
        Button follow = person.findViewById(R.id.follow_imagebutton);
        // The button's label must show the not-following state before the first tap, so the tap
        // toggles from a known state.
        waitUntil(() -> "明德资本".equals(text(person, R.id.status)) && "关注他".equals(follow.getText().toString()));

        follow.performClick();
        waitUntil(() -> "已关注".equals(follow.getText().toString()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        follow.performClick();
        waitUntil(() -> "关注他".equals(follow.getText().toString()));
        assertEquals("取消关注", ShadowToast.getTextOfLatestToast());

        PersinalCenterActivity own = openOwnProfile(main);
        // No wait follows the tap: the refusal to follow oneself is expected at once, without a
        // server reply.
        own.findViewById(R.id.follow_imagebutton).performClick();
        assertEquals("您不能关注自己", ShadowToast.getTextOfLatestToast());
    }

    /** A user's profile: info, portfolios, about; one's own shows "我的" tabs and the trends. */
    @Test
    public void profilePageShowsInfoPortfoliosTrendsAndAbout() {
        MainActivity main = logIn(signUp(), "123456");
        publishTopic(main, "第一个话题", "先看看");
        publishTopic(main, "第二个话题", "再看看");
        PersinalCenterActivity own = openOwnProfile(main);
        assertEquals("我的组合", text(own, R.id.persinal_tab_portfolio));
        assertEquals(MyApplication.cachedUserInfo.name, text(own, R.id.status));
        ListView trends = own.findViewById(R.id.trend_listview);
        // Position 0 is a header, so the older topic at 2 and the newer one at 1 show the trends
        // newest first.
        waitUntil(() -> rowWith(trends, "先看看") == 2);
        assertEquals(1, rowWith(trends, "再看看"));
        clickRow(trends, 2);
        Intent opened = shadowOf(own).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), opened.getComponent().getClassName());

        TopicActivity topic = openSeededTopic(main, "银行股估值修复还有多少空间");
        topic.findViewById(R.id.image_avatar).performClick();
        PersinalCenterActivity person = next(topic);
        waitUntil(() -> "陈思远".equals(text(person, R.id.status)));
        assertEquals("价值投资者", text(person, R.id.signature));
        assertEquals("个人投资者", text(person, R.id.gender));
        ListView portfolios = person.findViewById(R.id.portfolio_listview);
        waitUntil(() -> rowWith(portfolios, "稳健银行组合") == 0);
        // the stocks tab, then back: the list shows portfolios again
        person.findViewById(R.id.trend_indicator).performClick();
        person.findViewById(R.id.persinal_tab_portfolio).performClick();
        // No wait here: switching back to the portfolio tab must show the already loaded list at
        // once.
        assertEquals(0, rowWith(portfolios, "稳健银行组合"));
        person.findViewById(R.id.about_layout).performClick();
        AboutUsActivity about = next(person);
        waitUntil(() -> "专注低估值银行与消费".equals(text(about, R.id.about_intro_text)));
        // The about text joins the gender and signature shown on the profile with a space: "个人投资者"
        // + " " + "价值投资者".
        assertEquals("个人投资者 价值投资者", text(about, R.id.about_detail_text));
    }

    /** A trend in detail (the screen has no caller in the app; started as its extras say). */
    @Test
    public void trendDetailShowsTheTrend() throws Exception {
        MainActivity main = logIn(signUp(), "123456");
        publishTopic(main, "动态详情", "一条动态的内容");
        // The newest trend's id is read straight from the API over HTTP; index 0 is the newest
        // entry.
        JSONObject listed = new JSONObject(read(Constants.API_URL + "/trend/user/" + MyApplication.cachedUserInfo.id))
                .getJSONObject("data").getJSONArray("trends").getJSONObject(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrendsDetailsActivity.class);
        intent.putExtra("trends_id", listed.getInt("id"));
        // The screen title is built from this name: "话题" becomes "话题动态".
        intent.putExtra("trends_name", "话题");
        Activity detail = Robolectric.buildActivity(TrendsDetailsActivity.class, intent).setup().get();
        waitUntil(() -> "动态详情".equals(text(detail, R.id.trends_title)));
        assertEquals("话题动态", text(detail, R.id.title_txt_title_tv));
        assertEquals("一条动态的内容", text(detail, R.id.trends_content_tv));
        assertEquals(MyApplication.cachedUserInfo.name, text(detail, R.id.user_name));
    }

    /** Share a topic: the share button and the WeChat entry hand title and link to the chooser. */
    @Test
    public void shareTopic() {
        TopicActivity topic = openSeededTopic(logIn(signUp(), "123456"), "银行股估值修复还有多少空间");
        topic.findViewById(R.id.share_layout).performClick();
        // The share button starts a chooser; its EXTRA_INTENT holds the actual send intent.
        Intent shared = shadowOf(topic).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, shared.getAction());
        Intent send = shared.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text is the title, a space and the topic's link, which ends with the topic id 2.
        assertEquals("银行股估值修复还有多少空间 http://stock-app.example:12414/topicS/2",
                send.getStringExtra(Intent.EXTRA_TEXT));

        topic.findViewById(R.id.share_to_wechat).performClick();
        // The WeChat entry also goes through a chooser, but it puts the title in the subject and
        // the link at the end of the text.
        send = shadowOf(topic).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("银行股估值修复还有多少空间", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://stock-app.example:12414/topicS/2"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    /** Find users, narrow them by role, add one as a contact; the messages list shows the dialog. */
    @Test
    public void findUsersFilterAndAddContact() {
        MainActivity main = logIn(signUp(), "123456");
        Activity msg = openTab(main, R.id.tab_msg_rl);
        msg.findViewById(R.id.title_layout_right).performClick();
        Activity find = next(msg);
        type(find, R.id.inputEdit_search, "金");
        ListView list = find.findViewById(R.id.list_mechanism);
        // The list may have no adapter until the first search results arrive, so both conditions
        // are checked.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The broker tab narrows the same two matches to one, without a further wait.
        find.findViewById(R.id.tab_broker_mechanism).performClick();
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(texts(row).contains("金石证券研究所"));

        // The add button is tapped on the row view that getView just rendered, not on a row inside
        // the ListView.
        row.findViewById(R.id.indicator_img).performClick();
        waitUntil(() -> "添加联系人成功".equals(ShadowToast.getTextOfLatestToast()));
        Activity msgAgain = openTab(main, R.id.tab_msg_rl);
        ListView members = msgAgain.findViewById(R.id.my_msg_list);
        waitUntil(() -> rowWith(members, "金石证券研究所") >= 0);
    }

    /** Follow two users found through "找股友"; the follow list shows both and opens a profile. */
    @Test
    public void focusListShowsFollowedUsers() {
        MainActivity main = logIn(signUp(), "123456");
        followFromSearch(main, "远航基金");
        followFromSearch(main, "金石证券研究所");
        Activity my = openTab(main, R.id.tab_mine_rl);
        // The follow count on the My tab must reach 2 before the list is opened.
        waitUntil(() -> "2".equals(text(my, R.id.follow_value)));
        my.findViewById(R.id.my_follow).performClick();
        Activity focus = next(my);
        ListView list = focus.findViewById(R.id.focus_list_view);
        waitUntil(() -> rowWith(list, "远航基金") >= 0 && rowWith(list, "金石证券研究所") >= 0);
        clickRow(list, rowWith(list, "远航基金"));
        PersinalCenterActivity person = next(focus);
        waitUntil(() -> "远航基金".equals(text(person, R.id.status)));
    }

    /** Two new users follow me; my fans list shows them. */
    @Test
    public void fansListShowsFollowers() {
        String me = signUp();
        // A new user's name is expected to be "股友" plus the last four digits of the mobile number:
        // 13912340005 gives "股友0005".
        String name = "股友" + me.substring(me.length() - 4);
        for (int i = 0; i < 2; i++) {
            // Each pass signs up and logs in a new fan, which replaces cachedUserInfo; after the
            // loop it holds the second fan.
            followFromSearch(logIn(signUp(), "123456"), name);
        }
        String lastFan = MyApplication.cachedUserInfo.name;
        MainActivity main = logIn(me, "123456");
        Activity my = openTab(main, R.id.tab_mine_rl);
        waitUntil(() -> "2".equals(text(my, R.id.fans_value)));
        my.findViewById(R.id.my_discussion).performClick();
        Activity fans = next(my);
        assertEquals("粉丝", text(fans, R.id.title_txt_title_tv));
        ListView list = fans.findViewById(R.id.discuss_listview);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        // The last fan at position 0 means followers are listed newest first.
        assertEquals(0, rowWith(list, lastFan));
    }

    /** My topics (the My tab's 话题 entry) list what I published, newest first, and lead to publishing. */
    @Test
    public void myTopicsListPublishedTopics() {
        MainActivity main = logIn(signUp(), "123456");
        publishTopic(main, "我的第一个话题", "内容一");
        publishTopic(main, "我的第二个话题", "内容二");
        Activity my = openTab(main, R.id.tab_mine_rl);
        // The My tab shows the user's topic count in the view with id portfolio.
        waitUntil(() -> "2".equals(text(my, R.id.portfolio)));
        my.findViewById(R.id.my_collection).performClick();
        Activity mine = next(my);
        ListView list = mine.findViewById(R.id.dis_listview);
        // No header here: the newer topic is at 0 and the older at 1.
        waitUntil(() -> rowWith(list, "我的第一个话题") == 1);
        assertEquals(0, rowWith(list, "我的第二个话题"));

        mine.findViewById(R.id.title_right_text).performClick();
        PublishTopicActivity publish = next(mine);
        assertEquals("发表话题", text(publish, R.id.title_txt_title_tv));
    }

    /** Invite friends: the screen shows my invite code and shares it with the download link. */
    @Test
    public void inviteFriendsSharesInviteCode() {
        MainActivity main = logIn(signUp(), "123456");
        String code = MyApplication.cachedUserInfo.code;
        Activity my = openTab(main, R.id.tab_mine_rl);
        waitUntil(() -> MyApplication.cachedUserInfo.name.equals(text(my, R.id.username_text)));
        my.findViewById(R.id.myfriend).performClick();
        Activity invite = next(my);
        assertEquals(code, text(invite, R.id.invite_code_text));

        invite.findViewById(R.id.action_button).performClick();
        // The chooser is read from the application's queue, the one Robolectric keeps for all
        // activities.
        Intent shared = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = shared.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is a fixed sentence, the invite code, a space and the download link.
        assertEquals("我正在使用的一款炒股神器，你也去下载一个吧！邀请码：" + code + " http://share.example:12414/download",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The events list (no caller in the app) shows the official topics; a row opens its topic. */
    @Test
    public void eventsOpenTheirTopics() {
        logIn(signUp(), "123456");
        // Started directly after login, since the app itself never opens this screen.
        EventActivity events = Robolectric.setupActivity(EventActivity.class);
        ListView list = events.findViewById(R.id.lv_event_list);
        waitUntil(() -> rowWith(list, "本周市场回顾") >= 0 && rowWith(list, "新手指南：如何创建组合") >= 0);
        clickRow(list, rowWith(list, "新手指南：如何创建组合"));
        TopicActivity topic = next(events);
        waitUntil(() -> "新手指南：如何创建组合".equals(text(topic, R.id.topic_date)));
    }

    // ---- helpers --------------------------------------------------------------------------------

    static String text(Activity a, int id) {
        // Any view id that is not a TextView fails here with a ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events, so any text listeners on the field still fire.
     */
    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Every text a row shows, joined by "|". */
    static String texts(View v) {
        // TextView is checked first, so buttons and edit texts contribute their text; every text
        // is followed by "|", so texts "A" and "B" give "A|B|".
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        // A view that is neither a TextView nor a ViewGroup contributes an empty string.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                all.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Position of the first row (headers included) that shows text, or -1. */
    static int rowWith(AdapterView<?> list, String text) {
        Adapter adapter = list.getAdapter();
        // A null adapter skips the loop and returns -1, so callers can poll before the list has an
        // adapter.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // A substring match: the first row containing the text wins, even inside a longer
            // text.
            if (texts(adapter.getView(i, null, list)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    static void clickRow(AdapterView<?> list, int position) {
        Adapter adapter = list.getAdapter();
        // performItemClick calls the list's OnItemClickListener with a freshly rendered row, its
        // position and the adapter's id, without going through touch events.
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
    }

    /** The banner picture the Discover header shows, once the pager has laid out the one titled so. */
    static View bannerOnScreen(Activity discover, String title) {
        ViewPager pager = discover.findViewById(R.id.index_header_pager);
        // A one-element array, because the lambda cannot assign a local variable.
        View[] shown = new View[1];
        waitUntil(() -> {
            // lets the pager's smooth scroll (and the banners' rotation) run on the looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Reset on each poll, so a child from an earlier layout is never returned.
            shown[0] = null;
            for (int i = 0; i < pager.getChildCount(); i++) {
                View banner = pager.getChildAt(i);
                // The child whose left edge equals the pager's scroll offset is the one on screen;
                // a zero width means it has not been laid out yet.
                if (banner.getWidth() > 0 && banner.getLeft() == pager.getScrollX()) {
                    shown[0] = banner;
                }
            }
            // The header title must match as well, since the banners rotate and the title follows
            // the current one.
            return shown[0] != null && title.equals(text(discover, R.id.recommend_banner_title));
        });
        return shown[0];
    }

    /** Opens a topic from the Discover feed by its title. */
    static TopicActivity openSeededTopic(MainActivity main, String title) {
        Activity discover = openTab(main, R.id.tab_discover_rl);
        ListView list = discover.findViewById(R.id.recommend_listview);
        // Greater than 0 skips the header at position 0.
        waitUntil(() -> rowWith(list, title) > 0);
        clickRow(list, rowWith(list, title));
        TopicActivity topic = next(discover);
        waitUntil(() -> title.equals(text(topic, R.id.topic_date)));
        return topic;
    }

    /** Publishes a topic through the Discover tab's publish button. */
    static void publishTopic(MainActivity main, String title, String content) {
        Activity discover = openTab(main, R.id.tab_discover_rl);
        waitUntil(() -> true);
        discover.findViewById(R.id.title_layout_right).performClick();
        Activity publish = next(discover);
        type(publish, R.id.title, title);
        type(publish, R.id.content, content);
        publish.findViewById(R.id.submit).performClick();
        // The publish screen finishes only after the server accepts the topic.
        waitUntil(publish::isFinishing);
    }

    /** My tab header -> my own profile page. */
    static PersinalCenterActivity openOwnProfile(MainActivity main) {
        Activity my = openTab(main, R.id.tab_mine_rl);
        waitUntil(() -> MyApplication.cachedUserInfo.name.equals(text(my, R.id.username_text)));
        my.findViewById(R.id.personal_layout).performClick();
        PersinalCenterActivity own = next(my);
        waitUntil(() -> MyApplication.cachedUserInfo.name.equals(text(own, R.id.status)));
        return own;
    }

    /** My -> 关注 -> 找股友: searches a name and follows the first match on its profile. */
    static void followFromSearch(MainActivity main, String name) {
        Activity my = openTab(main, R.id.tab_mine_rl);
        waitUntil(() -> MyApplication.cachedUserInfo.name.equals(text(my, R.id.username_text)));
        my.findViewById(R.id.my_follow).performClick();
        Activity focus = next(my);
        focus.findViewById(R.id.focus_action_button).performClick();
        Activity find = next(focus);
        type(find, R.id.inputEdit_stock_friend, name);
        ListView list = find.findViewById(R.id.list_find_stock_friend);
        // The searched name must be the first result, because row 0 is the one opened.
        waitUntil(() -> rowWith(list, name) == 0);
        clickRow(list, 0);
        PersinalCenterActivity person = next(find);
        Button follow = person.findViewById(R.id.follow_imagebutton);
        waitUntil(() -> name.equals(text(person, R.id.status)) && "关注他".equals(follow.getText().toString()));
        follow.performClick();
        // Waits for the label to switch, so the follow is recorded before the caller goes on.
        waitUntil(() -> "已关注".equals(follow.getText().toString()));
    }

    static String read(String url) throws Exception {
        // try-with-resources closes the stream; the whole body is decoded as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

/*
 * Drives the app's community screens in Robolectric to check their refusals and server-driven
 * state. The tests cover field checks and banned-word starring on publishing and commenting, the
 * face picker's insert and delete, reward refusals and custom amounts, and the topic follow icon.
 * Each test logs in with the account signUp returns and walks from the main screen to the screen
 * under test. It then reads results from the latest toast and from view texts. openTopic builds
 * the topic screen in steps so the follow icon can be cleared between create and resume, and icon
 * turns a drawable back into its resource id for comparison.
 */
package com.pelvodor.stock;

import static com.pelvodor.stock.CommunityJobsTest.clickRow;
import static com.pelvodor.stock.CommunityJobsTest.openSeededTopic;
import static com.pelvodor.stock.CommunityJobsTest.publishTopic;
import static com.pelvodor.stock.CommunityJobsTest.rowWith;
import static com.pelvodor.stock.CommunityJobsTest.text;
import static com.pelvodor.stock.CommunityJobsTest.texts;
import static com.pelvodor.stock.CommunityJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.MainActivity;
import com.pelvodor.stock.activity.activity.discover.RewardActivity;
import com.pelvodor.stock.activity.activity.discover.TopicActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The checks, error answers and state rules the community jobs rest on. */
public class CommunityRulesTest extends AppFlow {

    /** Publishing needs a title and a content; banned words come back starred in both fields. */
    @Test
    public void publishChecksFieldsAndStarsBannedWords() {
        Activity discover = openTab(logIn(signUp(), "123456"), R.id.tab_discover_rl);
        // Waits on a condition that already holds, only to give queued work on the tab a pass
        // before its title bar's right button is tapped.
        waitUntil(() -> true);
        discover.findViewById(R.id.title_layout_right).performClick();
        Activity publish = next(discover);
        // With both fields empty only the title prompt appears, so the title is checked before the
        // content.
        publish.findViewById(R.id.submit).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(publish, R.id.title, "稳赚不赔的秘诀");
        publish.findViewById(R.id.submit).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        // With both fields filled the submit reaches the server's word check, whose toast arrives
        // later, hence the wait rather than a direct assert.
        type(publish, R.id.content, "听说有内幕消息");
        publish.findViewById(R.id.submit).performClick();
        waitUntil(() -> "请修改带*的内容".equals(ShadowToast.getTextOfLatestToast()));
        // Only the banned phrase is replaced, one star per character: the seven-character title
        // keeps its last three characters and gets four stars in front.
        assertEquals("****的秘诀", text(publish, R.id.title));
        assertEquals("听说有****", text(publish, R.id.content));
        // The screen stays open after the refusal so the starred text can be edited and sent
        // again.
        assertFalse(publish.isFinishing());
    }

    /**
     * A comment needs a content, banned words come back starred, the delete face removes a whole
     * face, and with the anonymous dot tapped twice the comment carries the author's name.
     */
    @Test
    public void commentChecksContentFacesAndAnonymity() {
        TopicActivity topic = openSeededTopic(logIn(signUp(), "123456"), "科技成长股的调整是机会吗");
        topic.findViewById(R.id.comment_count_text).performClick();
        // Tapping the comment count opens the write screen as the next started activity.
        Activity write = next(topic);
        write.findViewById(R.id.send_button).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        type(write, R.id.input_edit, "好");
        ((EditText) write.findViewById(R.id.input_edit)).setSelection(1);
        write.findViewById(R.id.emotion_button).performClick();
        ViewPager pager = write.findViewById(R.id.emotion_pager);
        waitUntil(() -> pager.getChildCount() > 0);
        // The first page of the face pager is a GridView; its first cell inserts one face token.
        GridView faces = (GridView) pager.getChildAt(0);
        clickRow(faces, 0);
        // A face goes into the text as one token, #[face/png/f_static_NNN.png]# with exactly three
        // digits.
        assertTrue(text(write, R.id.input_edit).matches("好#\\[face/png/f_static_\\d{3}\\.png]#"));
        // The grid's last cell deletes; one tap removes the whole token rather than one character,
        // and the second tap removes the remaining character.
        clickRow(faces, faces.getAdapter().getCount() - 1);
        assertEquals("好", text(write, R.id.input_edit));
        clickRow(faces, faces.getAdapter().getCount() - 1);
        assertEquals("", text(write, R.id.input_edit));

        type(write, R.id.input_edit, "保证收益的好股");
        write.findViewById(R.id.send_button).performClick();
        waitUntil(() -> "请修改带*的内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("****的好股", text(write, R.id.input_edit));

        // Two taps on the anonymous layout toggle the choice on and off again, so the comment is
        // sent under the user's name.
        write.findViewById(R.id.input_comment_layout).performClick();
        write.findViewById(R.id.input_comment_layout).performClick();
        // nanoTime makes the text unique, so rowWith finds this comment and not an earlier one
        // with the same words.
        String said = "实名说一句 " + System.nanoTime();
        type(write, R.id.input_edit, said);
        write.findViewById(R.id.send_button).performClick();
        waitUntil(write::isFinishing);
        // Reloads the topic so the comment just sent is fetched into its list.
        topic.onRefresh();
        ListView comments = topic.findViewById(R.id.topic_list);
        // The new comment is expected at adapter position 2 of the topic list.
        waitUntil(() -> rowWith(comments, said) == 2);
        assertTrue(texts(comments.getAdapter().getView(2, null, comments)).contains(MyApplication.cachedUserInfo.name));
    }

    /** Rewarding one's own topic or a missing one is refused; a custom amount is read as typed. */
    @Test
    public void rewardRefusalsAndCustomAmount() {
        MainActivity main = logIn(signUp(), "123456");
        publishTopic(main, "打赏自己的话题", "打赏自己");
        TopicActivity own = openSeededTopic(main, "打赏自己的话题");
        own.findViewById(R.id.reward_text).performClick();
        Activity reward = next(own);
        // Typing a custom amount replaces the amount shown with the typed number followed by the
        // coin unit.
        type(reward, R.id.custom_amount, "25");
        assertEquals("25金币", text(reward, R.id.balance));
        // Sending a reward on one's own topic is refused by the server, so the failure toast
        // arrives asynchronously.
        reward.findViewById(R.id.sumbit).performClick();
        waitUntil(() -> "打赏失败".equals(ShadowToast.getTextOfLatestToast()));
        // A ten-digit amount is refused at once with a toast; the shown amount stays at the last
        // accepted value of 25.
        type(reward, R.id.custom_amount, "1234567890");
        assertEquals("太大了", ShadowToast.getTextOfLatestToast());
        assertEquals("25金币", text(reward, R.id.balance));

        // Builds the reward screen directly, with a comment id the test expects not to exist and a
        // type extra spelt as the screen reads it.
        Intent missing = new Intent(RuntimeEnvironment.getApplication(), RewardActivity.class);
        missing.putExtra("comment_id", "99999");
        missing.putExtra("type", "toptic");
        Activity gone = Robolectric.buildActivity(RewardActivity.class, missing).setup().get();
        // A preset amount is picked so that the submit reaches the server and gets the not-found
        // answer.
        gone.findViewById(R.id.coin10).performClick();
        gone.findViewById(R.id.sumbit).performClick();
        waitUntil(() -> "数据不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The topic screen's follow icon follows the server's state: not following (code 2701) offers
     * to follow, following offers to unfollow; one's own topic refuses with a toast.
     */
    @Test
    public void topicFollowIconFollowsServerState() {
        MainActivity main = logIn(signUp(), "123456");
        TopicActivity topic = openTopic(main, "银行股估值修复还有多少空间");
        ImageView follow = topic.findViewById(R.id.follow_topic_button);
        // On a topic not yet followed, icon_following is the icon shown.
        assertEquals(R.mipmap.icon_following, icon(follow));
        follow.performClick();
        waitUntil(() -> icon(follow) == R.mipmap.icon_following_not);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        // Opening the topic again reads the follow state from the server anew, so the icon
        // reflects the follow made above.
        TopicActivity again = openTopic(main, "银行股估值修复还有多少空间");
        ImageView followAgain = again.findViewById(R.id.follow_topic_button);
        assertEquals(R.mipmap.icon_following_not, icon(followAgain));
        followAgain.performClick();
        waitUntil(() -> icon(followAgain) == R.mipmap.icon_following);
        assertEquals("取消关注", ShadowToast.getTextOfLatestToast());

        publishTopic(main, "关注自己的话题", "关注自己");
        TopicActivity own = openTopic(main, "关注自己的话题");
        assertEquals(R.mipmap.icon_following, icon(own.findViewById(R.id.follow_topic_button)));
        // The refusal toast is asserted without a wait, so it is shown before any reply.
        own.findViewById(R.id.follow_topic_button).performClick();
        assertEquals("您不能关注自己", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens a topic from the Discover feed, with its follow icon cleared before the screen loads,
     * and waits for the icon of the follow state the server reports.
     */
    private static TopicActivity openTopic(MainActivity main, String title) {
        Activity discover = openTab(main, R.id.tab_discover_rl);
        ListView list = discover.findViewById(R.id.recommend_listview);
        waitUntil(() -> rowWith(list, title) > 0);
        clickRow(list, rowWith(list, title));
        // Only create runs here, which lets the follow icon be cleared before start and resume.
        ActivityController<TopicActivity> screen = Robolectric.buildActivity(TopicActivity.class,
                shadowOf(discover).getNextStartedActivity()).create();
        ListView rows = screen.get().findViewById(R.id.topic_list);
        // The follow icon is taken from row 0 of the topic list.
        ImageView follow = rows.getAdapter().getView(0, null, rows).findViewById(R.id.follow_topic_button);
        // Clearing the drawable means the wait below passes only once the state reply sets an
        // icon, not on the layout's default.
        follow.setImageDrawable(null);
        screen.start().postCreate(null).resume().visible();
        waitUntil(() -> follow.getDrawable() != null);
        return screen.get();
    }

    /**
     * Returns 0 when there is no drawable, otherwise the resource id Robolectric recorded for the
     * drawable, so tests compare ids rather than drawables.
     */
    private static int icon(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}

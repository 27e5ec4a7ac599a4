package com.pelvodor.stock;

import static com.pelvodor.stock.MessageJobsTest.logInHere;
import static com.pelvodor.stock.MessageJobsTest.msgTab;
import static com.pelvodor.stock.MessageJobsTest.openRow;
import static com.pelvodor.stock.MessageJobsTest.returnUntil;
import static com.pelvodor.stock.MessageJobsTest.say;
import static com.pelvodor.stock.MessageJobsTest.startChat;
import static com.pelvodor.stock.TradingJobsTest.all;
import static com.pelvodor.stock.TradingJobsTest.click;
import static com.pelvodor.stock.TradingJobsTest.row;
import static com.pelvodor.stock.TradingJobsTest.shown;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.ListView;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.msg.NewAnnouncementActivity;
import com.pelvodor.stock.activity.fragment.MsgFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Whose picture each message screen shows. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp")
public class MessageRulesTest extends AppFlow {

    /**
     * A conversation's avatar is its sender's picture (the service's avatars are blue, the app's
     * stand-in picture grey): in the list after a reload puts a new chat first, and on an
     * announcement.
     */
    @Test
    public void avatarsAreTheSenders() {
        // seeded users: this class runs in a sandbox of its own (native graphics), where signUp's
        // numbering starts again
        logIn("13800000007", "123456");
        String bId = MyApplication.cachedUserInfo.id;
        String bName = MyApplication.cachedUserInfo.name;
        ActivityController<MsgFragment> msg = msgTab(logInHere("13800000006").get());
        say(startChat(bId), "你好");
        returnUntil(msg, () -> shown(msg.get()).contains(bName));
        assertTrue(blue(avatar(msg.get(), bName)));
        assertFalse(blue(avatar(msg.get(), "公告")));

        NewAnnouncementActivity list = openRow(msg.get(), "公告");
        waitUntil(() -> all(list, R.id.titleView).size() == 2);
        click((ListView) list.findViewById(R.id.announcement_list), 1);
        Activity detail = next(list);
        ImageView sender = (ImageView) detail.findViewById(R.id.announcement_details_avatar);
        waitUntil(() -> sender.getDrawable() != null);
        assertTrue(blue(sender));
    }

    private static ImageView avatar(MsgFragment msg, String title) {
        ImageView view = (ImageView) row(msg, title).findViewById(R.id.home_article_icon);
        waitUntil(() -> view.getDrawable() != null);
        return view;
    }

    /** Whether the picture the view shows is blue at its centre. */
    private static boolean blue(ImageView view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int centre = bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
        return Color.blue(centre) > Color.red(centre) + 40;
    }
}

/*
 * Enters the app as a guest through the login screen's quick-login layout and checks that no user
 * info is cached. It then opens each of the five bottom tabs in turn. Three parallel arrays pair
 * each tab's click target with the tab host tag and the screen class expected, so index i of each
 * must describe the same tab. For each tab, the returned screen must be an instance of its class
 * and the first child of its content root must be shown.
 */
package com.pelvodor.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.MainActivity;
import com.pelvodor.stock.activity.activity.my.LoginActivity;
import com.pelvodor.stock.activity.fragment.BuyFragment;
import com.pelvodor.stock.activity.fragment.ChooseFragment;
import com.pelvodor.stock.activity.fragment.DiscoverFragment;
import com.pelvodor.stock.activity.fragment.MsgFragment;
import com.pelvodor.stock.activity.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The guest entry reaches the main screen, and each of the five tabs shows its screen. */
public class GuestTest extends AppFlow {

    @Test
    public void guestReachesMainScreenAndEachTab() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.quick_login_layout).performClick();
        MainActivity main = next(login);
        assertNull(MyApplication.cachedUserInfo);

        int[] tabs = {R.id.tab_buy_rl, R.id.tab_choose_rl, R.id.tab_discover_rl, R.id.tab_msg_rl, R.id.tab_mine_rl};
        String[] tags = {"tabBuy", "tabChoose", "tabDiscover", "tabMsg", "tabMy"};
        Class<?>[] screens = {BuyFragment.class, ChooseFragment.class, DiscoverFragment.class,
                MsgFragment.class, MyFragment.class};
        // The loop runs by the length of tabs, so tags and screens need at least as many entries.
        for (int i = 0; i < tabs.length; i++) {
            Activity shown = openTab(main, tabs[i]);
            assertEquals(tags[i], main.getTabHost().getCurrentTabTag());
            assertTrue(screens[i].isInstance(shown));
            assertTrue(((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0).isShown());
        }
    }
}

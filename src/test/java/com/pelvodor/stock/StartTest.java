package com.pelvodor.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.pelvodor.stock.activity.activity.guide.GuideActivity;
import com.pelvodor.stock.activity.activity.guide.SleepActivity;
import com.pelvodor.stock.activity.activity.my.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The launcher passes the splash and the guide and shows the login screen. */
public class StartTest extends AppFlow {

    @Test
    public void launcherPassesSplashAndGuideToLogin() {
        SleepActivity splash = Robolectric.setupActivity(SleepActivity.class);
        Activity guide = awaitNext(splash);
        assertTrue(guide instanceof GuideActivity);
        assertTrue(splash.isFinishing());

        guide.findViewById(R.id.finish_layout_guide).performClick();
        Activity login = next(guide);
        assertTrue(login instanceof LoginActivity);
        assertTrue(login.findViewById(R.id.login_button).isShown());

        // started again after the guide was seen, it goes straight to login
        GuideActivity again = Robolectric.setupActivity(GuideActivity.class);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}

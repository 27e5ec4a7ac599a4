package com.pelvodor.stock;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;

import com.pelvodor.stock.constant.Constants;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stockapi.ApiServer;

/**
 * Runs the app in Robolectric against the API stand-in (stubs/server), following the screens
 * the way the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppFlow {

    @BeforeClass
    public static void startServer() {
        ApiServer.start(Constants.HOST);
    }

    /** Runs the main looper, letting real threads (HTTP, timers) work, until done holds. */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that from started last, created and resumed as the app would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps a tab of the main screen's bottom bar and opens that tab's screen from its TabSpec
     * intent, as the TabHost would (Robolectric's TabHost keeps the specs but starts no child
     * activity).
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openTab(TabActivity main, int tabButton) {
        main.findViewById(tabButton).performClick();
        Intent intent = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for from to start another activity, then opens it. */
    public static <T extends Activity> T awaitNext(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }
}

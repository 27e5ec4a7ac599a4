package com.pelvodor.stock;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.MainActivity;
import com.pelvodor.stock.activity.activity.my.LoginNextActivity;
import com.pelvodor.stock.activity.activity.my.RegisterActivity;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.util.ShareHelper;

import org.junit.Before;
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

    /** The app's static state, as in a freshly started app. */
    @Before
    public void freshApp() {
        MyApplication.cachedUserInfo = null;
        MyApplication.pendingUserInfo = null;
        MyApplication.userInfo = null;
        ShareHelper.instance = null;
    }

    /**
     * Registers a new account through the register screen, with the verify code the stand-in
     * made; returns its mobile number (password 123456). The register screen then opens
     * RegisterNextActivity, which is not opened here.
     */
    public static String signUp() {
        // numbered once per JVM: each Robolectric environment has its own copy of this class
        int n = (Integer) System.getProperties().merge("appflow.users", 1, (a, b) -> (Integer) a + 1);
        String mobile = String.format("139%04d%04d", ProcessHandle.current().pid() % 10000, n);
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        ((EditText) register.findViewById(R.id.common_mobile_edittext)).setText(mobile);
        register.findViewById(R.id.common_getsms_btn).performClick();
        waitUntil(() -> ApiServer.lastVerifyCode(mobile) != null);
        ((EditText) register.findViewById(R.id.common_verify_code_edittext)).setText(ApiServer.lastVerifyCode(mobile));
        ((EditText) register.findViewById(R.id.common_password_edittext)).setText("123456");
        register.findViewById(R.id.common_next_step_btn).performClick();
        waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
        shadowOf(register).getNextStartedActivity();
        MyApplication.userInfo = null;
        return mobile;
    }

    /** Logs in through the login screen and returns the main screen it opens. */
    public static MainActivity logIn(String mobile, String password) {
        LoginNextActivity login = Robolectric.setupActivity(LoginNextActivity.class);
        ((EditText) login.findViewById(R.id.login_mobile_input)).setText(mobile);
        ((EditText) login.findViewById(R.id.password_input)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        return awaitNext(login);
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

    /**
     * The next activity the app started (Robolectric keeps one queue for all activities), created
     * and resumed as the app would.
     */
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

/*
 * Drives the app's account screens end to end under Robolectric by tapping real views and typing
 * into fields. Each step then checks the toasts, the next screens and the saved user it leaves
 * behind. Most tests try a wrong input first, such as a verify code off by one digit or a wrong
 * password, then the right one. Verify codes are read back from ApiServer by address, and toasts
 * are matched by exact text and cleared after each match. The user is checked in MyApplication's
 * cachedUserInfo and pendingUserInfo and in the SP_USER_INFO preference. Tests that change an
 * account use a new number; the others log in to fixed numbers.
 */
package com.pelvodor.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.MainActivity;
import com.pelvodor.stock.activity.activity.my.AccountBindActivity;
import com.pelvodor.stock.activity.activity.my.AlertPasswordActivity;
import com.pelvodor.stock.activity.activity.my.AuthenticationActivity;
import com.pelvodor.stock.activity.activity.my.EmailBindActivity;
import com.pelvodor.stock.activity.activity.my.FeedBackActivity;
import com.pelvodor.stock.activity.activity.my.LoginActivity;
import com.pelvodor.stock.activity.activity.my.LoginNextActivity;
import com.pelvodor.stock.activity.activity.my.MobileBindActivity;
import com.pelvodor.stock.activity.activity.my.MobileFindActivity;
import com.pelvodor.stock.activity.activity.my.MyAboutUsactivity;
import com.pelvodor.stock.activity.activity.my.MySettingActivity;
import com.pelvodor.stock.activity.activity.my.NewsHelperActivity;
import com.pelvodor.stock.activity.activity.my.PasswordResetActivity;
import com.pelvodor.stock.activity.activity.my.RegisterActivity;
import com.pelvodor.stock.activity.activity.my.RegisterNextActivity;
import com.pelvodor.stock.activity.activity.my.UserDataActivity;
import com.pelvodor.stock.activity.fragment.MyFragment;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.UserInfo;
import com.pelvodor.stock.util.JsonTools;
import com.pelvodor.stock.util.SharedPrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stockapi.ApiServer;

/**
 * The start and account jobs (the first two are StartTest and GuestTest): each
 * reached from the screen it starts from, with a harmless mistake first where the code checks one.
 */
public class AccountJobsTest extends AppFlow {

    /**
     * Counts the numbers handed out in this process; it is static, so it keeps rising across
     * tests.
     */
    private static int mobiles;

    /** A mobile number no account has yet. */
    static String newMobile() {
        // Eleven digits for small counts: 137, then the process id mod 10000 zero-padded to four
        // digits, then the counter padded to four. For example, pid 123456 on its first call gives
        // 13734560001.
        return String.format("137%04d%04d", ProcessHandle.current().pid() % 10000, ++mobiles);
    }

    /**
     * The view must be an EditText, or the cast throws.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for a toast with this text, then forgets it, so the next wait sees only new toasts. */
    static void toast(String text) {
        // Comparing with equals also covers the case where no toast has appeared yet and the
        // latest text is null.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Without the reset, a later wait could match this same toast again, and shownToastCount
        // would keep counting it.
        ShadowToast.reset();
    }

    /** Taps a view and opens the screen it starts. */
    static <T extends Activity> T open(Activity from, int id) {
        // T is inferred from the caller's assignment, so each call states which screen it expects.
        from.findViewById(id).performClick();
        return next(from);
    }

    /** The verify code the stand-in sent, once it is there. */
    static String code(String address) {
        // Reads the code again after the wait, since the wait only checks that a code exists.
        waitUntil(() -> ApiServer.lastVerifyCode(address) != null);
        return ApiServer.lastVerifyCode(address);
    }

    /** A code that differs from the right one in its last digit. */
    static String typo(String code) {
        // Adds one to the last digit modulo 10, so 4829 becomes 4820 and 1234 becomes 1235; the
        // code must end in a digit.
        return code.substring(0, code.length() - 1) + (char) ('0' + (code.charAt(code.length() - 1) - '0' + 1) % 10);
    }

    /** Logs in and opens the My tab once its profile fetch has come back. */
    static MyFragment myTab(String mobile) {
        // The fixed accounts accept 123456, as j05 shows, and j03 registers with it too.
        MainActivity main = logIn(mobile, "123456");
        MyFragment my = openTab(main, R.id.tab_mine_rl);
        // The tab counts as ready once pendingUserInfo is set; callers that open it a second time
        // clear it first, so this waits for a new fetch.
        waitUntil(() -> MyApplication.pendingUserInfo != null);
        return my;
    }

    static MySettingActivity settings(String mobile) {
        return open(myTab(mobile), R.id.setting);
    }

    /** A small JPEG, as a camera or the gallery would leave it. */
    static File photo(File file, int color) throws IOException {
        // The folders of the camera output path may not exist yet, so mkdirs creates them.
        file.getParentFile().mkdirs();
        // A 120 by 90 image in one color, written as a quality-90 JPEG; try-with-resources closes
        // the stream on every path.
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Answers the gallery pick (request 2) the screen started with this picture. */
    static void pickFromGallery(Activity a, File picture) {
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // Fails unless the screen's next result request is a pick with request code 2; the
        // picture's file URI goes back as the picked data.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(2, pick.requestCode);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    static View viewWithText(View v, String text) {
        // Depth-first search that returns the first TextView, buttons included, whose text equals
        // the given string, or null if there is none.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void j03RegisterAnAccount() {
        // Registration from the login screen: request an SMS, see the button count down, get
        // rejected with a wrong code, then succeed.
        String mobile = newMobile();
        RegisterActivity register = open(Robolectric.setupActivity(LoginActivity.class), R.id.register_button);
        type(register, R.id.common_mobile_edittext, mobile);
        register.findViewById(R.id.common_getsms_btn).performClick();
        toast("\u53d1\u9001\u6210\u529f");
        // After a send, the button stays disabled and shows the seconds left until a new code can
        // be requested.
        assertFalse(register.findViewById(R.id.common_getsms_btn).isEnabled());
        assertTrue(text(register, R.id.common_getsms_btn).endsWith("秒后重新获取"));

        // The password is typed after the wrong code and stays in place for the retry below.
        type(register, R.id.common_verify_code_edittext, typo(code(mobile)));
        type(register, R.id.common_password_edittext, "123456");
        register.findViewById(R.id.common_next_step_btn).performClick();
        toast("\u9a8c\u8bc1\u7801\u9519\u8bef");

        type(register, R.id.common_verify_code_edittext, code(mobile));
        register.findViewById(R.id.common_next_step_btn).performClick();
        assertTrue(awaitNext(register) instanceof RegisterNextActivity);
        // Success fills the in-memory user and saves the same user id under SP_USER_INFO.
        assertEquals(mobile, MyApplication.userInfo.mobile);
        UserInfo saved = JsonTools.fromJson(SharedPrefsUtil.getPref(register, "SP_USER_INFO"), UserInfo.class);
        assertEquals(MyApplication.userInfo.id, saved.id);
    }

    @Test
    public void j04CompleteTheProfileWithNameAndCameraAvatar() throws IOException {
        signUp();
        // signUp leaves a user saved in preferences; its avatar id is kept to prove the upload
        // replaced it.
        String before = JsonTools.fromJson(SharedPrefsUtil.getPref(
                RuntimeEnvironment.getApplication(), "SP_USER_INFO"), UserInfo.class).avatar.id;
        RegisterNextActivity complete = Robolectric.setupActivity(RegisterNextActivity.class);
        // no name and no avatar yet
        complete.findViewById(R.id.next_submit_button).performClick();
        toast("\u5b8c\u5584\u8d44\u6599\u5931\u8d25");

        // Tapping the avatar shows a popup; its camera entry closes the popup and starts a capture
        // for result with request code 1.
        complete.findViewById(R.id.common_avatar_view).performClick();
        PopupWindow picker = shadowOf(complete.getApplication()).getLatestPopupWindow();
        picker.getContentView().findViewById(R.id.avatar_picker_camera).performClick();
        assertFalse(picker.isShowing());
        IntentForResult camera = shadowOf(complete).getNextStartedActivityForResult();
        assertEquals(1, camera.requestCode);
        // The JPEG is written where the capture intent's output extra points, and the result
        // carries no data, as it does when a camera writes to that path.
        photo(new File(((Uri) camera.intent.getParcelableExtra("output")).getPath()), Color.rgb(200, 120, 40));
        shadowOf(complete).receiveResult(camera.intent, Activity.RESULT_OK, null);

        type(complete, R.id.common_nick_name_edittext, "价值猎手");
        complete.findViewById(R.id.next_submit_button).performClick();
        toast("\u5b8c\u5584\u8d44\u6599\u6210\u529f");
        assertTrue(awaitNext(complete) instanceof MainActivity);
        assertEquals("价值猎手", MyApplication.cachedUserInfo.name);
        // A changed avatar id and a positive completed value show that both the upload and the
        // profile completion reached the cached user.
        assertNotEquals(before, MyApplication.cachedUserInfo.avatar.id);
        assertTrue(MyApplication.cachedUserInfo.completed > 0);
    }

    @Test
    public void j05LogIn() {
        // Logs in to a fixed account, first with a wrong password.
        LoginNextActivity login = open(Robolectric.setupActivity(LoginActivity.class), R.id.login_button);
        type(login, R.id.login_mobile_input, "13800000002");
        type(login, R.id.password_input, "1234567");
        login.findViewById(R.id.login_button).performClick();
        toast("密码错误");

        type(login, R.id.password_input, "123456");
        login.findViewById(R.id.login_button).performClick();
        assertTrue(awaitNext(login) instanceof MainActivity);
        assertEquals("13800000002", MyApplication.cachedUserInfo.mobile);
        assertEquals("陈思远", MyApplication.cachedUserInfo.name);

        // the next start skips the login screen with the saved user
        MyApplication.cachedUserInfo = null;
        // With the in-memory user cleared, MainActivity can only get the user back from the saved
        // copy.
        Activity again = Robolectric.setupActivity(LoginActivity.class);
        assertTrue(next(again) instanceof MainActivity);
        assertEquals("陈思远", MyApplication.cachedUserInfo.name);
    }

    @Test
    public void j06RecoverAForgottenPassword() {
        // A new account recovers its password by SMS. An empty password is rejected before 654321
        // is accepted, and the flow ends on the main screen with that number as the cached user.
        String mobile = signUp();
        LoginNextActivity login = open(Robolectric.setupActivity(LoginActivity.class), R.id.login_button);
        MobileFindActivity find = open(login, R.id.forgot_password_text);
        type(find, R.id.mobile_input, mobile);
        find.findViewById(R.id.send_code_button).performClick();
        toast("发送成功");
        type(find, R.id.code_input, typo(code(mobile)));
        find.findViewById(R.id.confirm_button).performClick();
        toast("验证码错误");

        type(find, R.id.code_input, code(mobile));
        find.findViewById(R.id.confirm_button).performClick();
        toast("找回成功");
        PasswordResetActivity reset = awaitNext(find);
        reset.findViewById(R.id.next_button).performClick();
        toast("请输入密码");
        type(reset, R.id.password_editText, "654321");
        reset.findViewById(R.id.next_button).performClick();
        toast("重设密码成功");
        assertTrue(awaitNext(reset) instanceof MainActivity);
        assertEquals(mobile, MyApplication.cachedUserInfo.mobile);
    }

    @Test
    public void j07ChangeThePassword() {
        // Changes the password from settings: a wrong current password is refused, and after
        // success, logging in with the new one works.
        String mobile = signUp();
        AlertPasswordActivity change = open(settings(mobile), R.id.alter_password_textview);
        type(change, R.id.et_current_password, "000000");
        type(change, R.id.et_password, "246810");
        type(change, R.id.et_password_again, "246810");
        change.findViewById(R.id.btn_alert_password).performClick();
        toast("\u5f53\u524d\u5bc6\u7801\u9519\u8bef");

        type(change, R.id.et_current_password, "123456");
        change.findViewById(R.id.btn_alert_password).performClick();
        toast("\u5bc6\u7801\u4fee\u6539\u6210\u529f");
        assertTrue(awaitNext(change) instanceof MySettingActivity);
        // The change screen finishes itself, and settings is the next screen.
        assertTrue(change.isFinishing());
        assertTrue(logIn(mobile, "246810") instanceof MainActivity);
    }

    @Test
    public void j08BindAMobileNumber() {
        // Binds a second new number: the bind screen first shows the current one, and afterwards
        // the new number logs in with 123456.
        String mobile = signUp();
        AccountBindActivity bind = open(settings(mobile), R.id.ac_bind_textview);
        assertEquals(mobile, text(bind, R.id.bind_account_mobile_text));
        MobileBindActivity mobileBind = open(bind, R.id.bind_account_mobile);
        String other = newMobile();
        type(mobileBind, R.id.mobile_input, other);
        mobileBind.findViewById(R.id.send_code_button).performClick();
        toast("发送成功");
        type(mobileBind, R.id.code_input, typo(code(other)));
        mobileBind.findViewById(R.id.confirm_button).performClick();
        toast("验证码错误");

        type(mobileBind, R.id.code_input, code(other));
        mobileBind.findViewById(R.id.confirm_button).performClick();
        toast("绑定成功");
        assertTrue(awaitNext(mobileBind) instanceof MySettingActivity);
        logIn(other, "123456");
        assertEquals(other, MyApplication.cachedUserInfo.mobile);
    }

    @Test
    public void j09BindAnEmailAddress() {
        // Binds an email, which starts out marked as unbound; an empty address is refused before
        // any code is sent.
        String mobile = signUp();
        AccountBindActivity bind = open(settings(mobile), R.id.ac_bind_textview);
        assertEquals("未绑定", text(bind, R.id.bind_account_email_text));
        EmailBindActivity emailBind = open(bind, R.id.bind_account_email);
        emailBind.findViewById(R.id.btn_email_send).performClick();
        toast("邮箱不能为空");

        // The address includes the number, so each run binds a fresh email.
        String email = "user" + mobile + "@example.com";
        type(emailBind, R.id.et_email_bind, email);
        emailBind.findViewById(R.id.btn_email_send).performClick();
        toast("发送成功");
        // The email's code is read back from ApiServer by address, just as for phone numbers.
        type(emailBind, R.id.et_email_code, typo(code(email)));
        emailBind.findViewById(R.id.btn_email_bind).performClick();
        toast("验证码错误");

        type(emailBind, R.id.et_email_code, code(email));
        emailBind.findViewById(R.id.btn_email_bind).performClick();
        toast("绑定成功");
        // 账号绑定 shows it at once, and after a fresh start, which reads the saved user
        MySettingActivity settings = awaitNext(emailBind);
        assertEquals(email, text(open(settings, R.id.ac_bind_textview), R.id.bind_account_email_text));
        freshApp();
        MyFragment my = openTab(awaitNext(Robolectric.setupActivity(LoginActivity.class)), R.id.tab_mine_rl);
        waitUntil(() -> MyApplication.pendingUserInfo != null);
        assertEquals(email, text(open(open(my, R.id.setting), R.id.ac_bind_textview), R.id.bind_account_email_text));
    }

    @Test
    public void j10LogOut() {
        // Logging out from settings opens the login screen and finishes settings.
        MySettingActivity settings = settings("13800000003");
        LoginActivity login = open(settings, R.id.exit_button);
        assertTrue(settings.isFinishing());
        assertNull(MyApplication.cachedUserInfo);
        assertNull(MyApplication.pendingUserInfo);
        // Logout clears both in-memory users and leaves the saved user as an empty string.
        assertEquals("", SharedPrefsUtil.getPref(login, "SP_USER_INFO"));
        // the login screen stays: nothing saved to skip it with
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void j11OwnProfileSummaryOnTheMyTab() {
        // As a guest, the tab shows the placeholder name, the group entry opens nothing and
        // settings leads to login.
        MyFragment guest = openTab(Robolectric.setupActivity(MainActivity.class), R.id.tab_mine_rl);
        assertEquals("姓名", text(guest, R.id.username_text));
        guest.findViewById(R.id.group).performClick();
        assertNull(shadowOf(guest).getNextStartedActivity());
        assertTrue(open(guest, R.id.setting) instanceof LoginActivity);

        MyFragment verified = myTab("13800000002");
        assertEquals("陈思远", text(verified, R.id.username_text));
        assertEquals("价值投资者", text(verified, R.id.position_text));
        assertEquals("个人投资者", text(verified, R.id.corporation_text));
        // The portfolio count shows the fetched user's topic count.
        assertEquals(String.valueOf(MyApplication.pendingUserInfo.count.topics), text(verified, R.id.portfolio));
        // This fixed account is verified, so the badge shows; the next account is not.
        assertEquals(View.VISIBLE, verified.findViewById(R.id.auth_image).getVisibility());

        // Cleared so that myTab waits for this account's fetch rather than the previous one.
        MyApplication.pendingUserInfo = null;
        MyFragment plain = myTab("13800000007");
        assertEquals("林晓", text(plain, R.id.username_text));
        assertEquals("短线爱好者", text(plain, R.id.position_text));
        assertEquals(View.GONE, plain.findViewById(R.id.auth_image).getVisibility());
        plain.findViewById(R.id.personal_layout).performClick();
        // The personal area starts a screen with the fetched user's id as needed_id.
        assertEquals(MyApplication.pendingUserInfo.id, shadowOf(plain).getNextStartedActivity().getStringExtra("needed_id"));
    }

    @Test
    public void j12EditTheProfile() throws IOException {
        // Edits a new account's profile: the avatar comes from the gallery after the camera
        // permission is refused, then the name and gender change and one save reports all three.
        String mobile = signUp();
        MyFragment my = myTab(mobile);
        UserDataActivity edit = open(my, R.id.title_layout_right);
        assertEquals(MyApplication.pendingUserInfo.name, text(edit, R.id.user_data_name));
        assertEquals("男", text(edit, R.id.user_data_gender));

        // the camera, refused its permission
        edit.findViewById(R.id.user_data_avatar).performClick();
        shadowOf(edit.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_photo_camera).performClick();
        // Answers request 1 as if the user refused the camera permission.
        edit.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        toast("请去系统设置打开应用拍照权限");

        // the gallery instead
        edit.findViewById(R.id.user_data_avatar).performClick();
        shadowOf(edit.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_photo_gallery).performClick();
        pickFromGallery(edit, photo(new File(edit.getCacheDir(), "mine.jpg"), Color.BLUE));

        type(edit, R.id.user_data_name, "稳健派");
        edit.findViewById(R.id.user_data_gender).performClick();
        AlertDialog genders = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is the second gender choice, confirmed with the positive button.
        shadowOf(genders).clickOnItem(1);
        genders.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "女".equals(text(edit, R.id.user_data_gender)));

        String avatar = MyApplication.cachedUserInfo.avatar.id;
        edit.findViewById(R.id.user_data_save).performClick();
        // toast() reset the count earlier, so three means exactly the three save results, whatever
        // order they arrive in.
        waitUntil(() -> ShadowToast.shownToastCount() == 3);
        assertTrue(ShadowToast.showedToast("头像修改成功"));
        assertTrue(ShadowToast.showedToast("昵称修改成功"));
        assertTrue(ShadowToast.showedToast("性别修改成功"));

        // back on the My tab, the profile comes from the server again
        MyApplication.pendingUserInfo = null;
        // pendingUserInfo was cleared just before, so the wait below sees the profile fetched
        // after the save.
        MyFragment back = openTab(Robolectric.setupActivity(MainActivity.class), R.id.tab_mine_rl);
        waitUntil(() -> MyApplication.pendingUserInfo != null);
        assertEquals("稳健派", text(back, R.id.username_text));
        assertEquals("女", MyApplication.pendingUserInfo.gender);
        assertNotEquals(avatar, MyApplication.pendingUserInfo.avatar.id);
    }

    @Test
    public void j13ApplyForIdentityVerification() throws IOException {
        // Applies for verification: a submit without a picture is refused, then a gallery picture
        // and the dialog's confirm send the application.
        String mobile = signUp();
        MyFragment my = myTab(mobile);
        AuthenticationActivity auth = open(my, R.id.auth_layout);
        type(auth, R.id.user_intro_et, "专注银行股");
        type(auth, R.id.user_detail_et, "从业十年的证券分析师");
        auth.findViewById(R.id.btn_commit).performClick();
        toast("请上传认证图片");

        auth.findViewById(R.id.header_iv).performClick();
        pickFromGallery(auth, photo(new File(auth.getCacheDir(), "card.jpg"), Color.GRAY));
        auth.findViewById(R.id.btn_commit).performClick();
        // The confirm button is found by its label among the latest dialog's views.
        View confirm = viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        confirm.performClick();
        toast("发送成功，请等待审核");
        assertTrue(auth.isFinishing());

        MyApplication.pendingUserInfo = null;
        MyFragment back = openTab(Robolectric.setupActivity(MainActivity.class), R.id.tab_mine_rl);
        waitUntil(() -> MyApplication.pendingUserInfo != null);
        assertEquals(View.VISIBLE, back.findViewById(R.id.auth_image).getVisibility());
        // Once the account is verified, tapping the entry again answers with a toast.
        back.findViewById(R.id.auth_layout).performClick();
        toast("已认证");
    }

    @Test
    public void j14ClearTheCache() {
        // Clearing the cache shows a toast and stays on settings, starting no other screen.
        MySettingActivity settings = settings("13800000004");
        settings.findViewById(R.id.clear_cache_textview).performClick();
        toast("清除成功");
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void j15BeginnerHelp() {
        // The help screen loads its page under Constants.WEB_URL, and the back key finishes it.
        NewsHelperActivity help = open(settings("13800000005"), R.id.about_news_helper_textview);
        WebView page = help.findViewById(R.id.webView);
        assertEquals(Constants.WEB_URL + "/assistance", shadowOf(page).getLastLoadedUrl());
        help.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(help.isFinishing());
    }

    @Test
    public void j16AboutAgreementAndPrivacy() {
        // About starts on its own page; each tab then loads its page into the same WebView, and
        // the privacy tab also switches the indicator drawable.
        MyAboutUsactivity about = open(settings("13800000005"), R.id.about_us_textview);
        WebView page = about.findViewById(R.id.my_aboutus_wb);
        assertEquals(Constants.WEB_URL + "/about", shadowOf(page).getLastLoadedUrl());
        about.findViewById(R.id.privacy_tab).performClick();
        assertEquals(Constants.WEB_URL + "/privacy", shadowOf(page).getLastLoadedUrl());
        assertEquals(R.drawable.my_tab_cg,
                shadowOf(about.findViewById(R.id.tab_indicator).getBackground()).getCreatedFromResId());
        about.findViewById(R.id.agreement_tab).performClick();
        assertEquals(Constants.WEB_URL + "/agreement", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void j17SendFeedback() {
        // Feedback made only of spaces counts as empty; real text is sent and the flow returns to
        // settings.
        FeedBackActivity feedback = open(settings("13800000006"), R.id.user_feedback_textview);
        type(feedback, R.id.et_feedback, "   ");
        feedback.findViewById(R.id.btn_feedback).performClick();
        toast("请输入反馈内容");

        type(feedback, R.id.et_feedback, "希望增加港股行情");
        feedback.findViewById(R.id.btn_feedback).performClick();
        toast("反馈提交成功");
        assertTrue(awaitNext(feedback) instanceof MySettingActivity);
        assertTrue(feedback.isFinishing());
    }
}

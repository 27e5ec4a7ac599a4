/*
 * Drives the account screens in Robolectric and checks which toast each tap on a screen's action
 * button raises. Most tests fill the form one field at a time, so the order of toasts shows which
 * check the screen runs first and which refusals come from the API server that AppFlow starts.
 * Each test builds its screens fresh after AppFlow's per-test reset of the app's static state. The
 * binding test first calls AppFlow's signUp and logIn, so the bind screens run as a newly
 * registered user.
 */
package com.pelvodor.stock;

import static com.pelvodor.stock.AccountJobsTest.code;
import static com.pelvodor.stock.AccountJobsTest.toast;
import static com.pelvodor.stock.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvodor.stock.activity.activity.my.AlertPasswordActivity;
import com.pelvodor.stock.activity.activity.my.EmailBindActivity;
import com.pelvodor.stock.activity.activity.my.LoginNextActivity;
import com.pelvodor.stock.activity.activity.my.MobileBindActivity;
import com.pelvodor.stock.activity.activity.my.MobileFindActivity;
import com.pelvodor.stock.activity.activity.my.NewHelperActivity;
import com.pelvodor.stock.activity.activity.my.PasswordResetActivity;
import com.pelvodor.stock.activity.activity.my.RegisterActivity;
import com.pelvodor.stock.model.ItemInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The client-side checks and the server codes' toasts the account jobs rest on.
 */
public class AccountRulesTest extends AppFlow {

    /**
     * Taps a view the way a user would; a wrong id makes findViewById return null, so it surfaces
     * here as a NullPointerException.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    @Test
    public void registerChecksFieldsInFormOrderAndNamesAUsedNumber() {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        // With every field still empty, the first toast belongs to the first field the screen
        // checks; each later tap follows one more filled field.
        click(register, R.id.common_next_step_btn);
        toast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
        type(register, R.id.common_mobile_edittext, "13800000001");
        click(register, R.id.common_next_step_btn);
        toast("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
        type(register, R.id.common_verify_code_edittext, "123456");
        click(register, R.id.common_next_step_btn);
        toast("\u8bf7\u8f93\u5165\u5bc6\u7801");
        // Only after all three fields are filled does the request reach the server, and
        // 13800000001 is expected to be registered already.
        type(register, R.id.common_password_edittext, "123456");
        click(register, R.id.common_next_step_btn);
        toast("\u624b\u673a\u53f7\u5df2\u7ecf\u88ab\u4f7f\u7528\u4e86");
    }

    @Test
    public void loginNamesEachMistake() {
        LoginNextActivity login = Robolectric.setupActivity(LoginNextActivity.class);
        // Two spaces must count as an empty number, so blank input is trimmed or rejected before
        // any format check.
        type(login, R.id.login_mobile_input, "  ");
        click(login, R.id.login_button);
        toast("请输入手机号码");
        type(login, R.id.login_mobile_input, "13899999999");
        click(login, R.id.login_button);
        toast("请输入密码");
        type(login, R.id.password_input, "123456");
        click(login, R.id.login_button);
        toast("用户不存在");
        // Ten digits, one short of a mobile number, gives a different toast from the unknown
        // eleven-digit number above.
        type(login, R.id.login_mobile_input, "1380000000");
        click(login, R.id.login_button);
        toast("手机号码错误");
    }

    @Test
    public void passwordRecoveryNamesEachMistake() {
        MobileFindActivity find = Robolectric.setupActivity(MobileFindActivity.class);
        click(find, R.id.confirm_button);
        toast("手机不能输入为空");
        type(find, R.id.mobile_input, "13899999999");
        click(find, R.id.confirm_button);
        toast("用户不存在");
        // Again ten digits, so the screen's format check produces its own message rather than the
        // server's unknown-user reply.
        type(find, R.id.mobile_input, "1389999999");
        click(find, R.id.confirm_button);
        toast("手机号错误");

        // a new password without the verify step first
        PasswordResetActivity reset = Robolectric.buildActivity(PasswordResetActivity.class,
                new Intent().putExtra("mobile", "13800000001")).setup().get();
        type(reset, R.id.password_editText, "654321");
        click(reset, R.id.next_button);
        toast("请先验证");
    }

    @Test
    public void changePasswordChecksEachFieldBeforeSending() {
        AlertPasswordActivity change = Robolectric.setupActivity(AlertPasswordActivity.class);
        // Each row holds the old password, the new one, the repeat and the message expected after
        // submitting; rows are applied cumulatively on one screen.
        String[][] steps = {
                {"", "", "", "请输入旧密码"},
                {"123456", "", "", "请输入新密码"},
                {"123456", "654321", "", "请再次输入新密码"},
                {"123456", "654321", "654320", "两次密码输入不一样"},
                {"123456", "123456", "123456", "不能使用原密码"},
        };
        int[] fields = {R.id.et_current_password, R.id.et_password, R.id.et_password_again};
        // Runs parallel to steps: the field expected to carry the error for each row, so a
        // mismatch flags the repeat field and reusing the old password flags the new one.
        int[] flagged = {R.id.et_current_password, R.id.et_password, R.id.et_password_again,
                R.id.et_password_again, R.id.et_password};
        for (int i = 0; i < steps.length; i++) {
            for (int f = 0; f < fields.length; f++) {
                // All three fields are retyped on every row, so an empty string in a row clears
                // what the previous row entered.
                type(change, fields[f], steps[i][f]);
            }
            click(change, R.id.btn_alert_password);
            toast(steps[i][3]);
            // String.valueOf turns a missing error into "null", so a field without setError fails
            // the equality check instead of throwing.
            assertEquals(steps[i][3], String.valueOf(((EditText) change.findViewById(flagged[i])).getError()));
        }
    }

    @Test
    public void bindingNamesANumberInUseOrAlreadyBoundAndABadAddress() {
        String mobile = signUp();
        logIn(mobile, "123456");
        MobileBindActivity bind = Robolectric.setupActivity(MobileBindActivity.class);
        click(bind, R.id.confirm_button);
        toast("验证码不能为空");
        // The first number already belongs to another account; the second is the user's own
        // number, bound during sign-up.
        String[][] cases = {{"13800000001", "帐号被别人使用了"}, {mobile, "已经绑定过了"}};
        for (String[] c : cases) {
            // A fresh screen for each case, so the input and any send-code state from the previous
            // case do not carry over.
            bind = Robolectric.setupActivity(MobileBindActivity.class);
            type(bind, R.id.mobile_input, c[0]);
            click(bind, R.id.send_code_button);
            toast("发送成功");
            type(bind, R.id.code_input, code(c[0]));
            click(bind, R.id.confirm_button);
            toast(c[1]);
        }

        EmailBindActivity email = Robolectric.setupActivity(EmailBindActivity.class);
        // An address without '@' is refused before any code is sent.
        type(email, R.id.et_email_bind, "user.example.com");
        click(email, R.id.btn_email_send);
        toast("邮箱地址错误");
        click(email, R.id.btn_email_bind);
        toast("验证码不能为空");
    }

    @Test
    public void helpEntryShowsItsTitleAndContent() {
        // Only the id is set; the help screen is expected to load title and content for entry 2 by
        // itself.
        ItemInfo item = new ItemInfo();
        item.id = 2;
        NewHelperActivity help = Robolectric.buildActivity(NewHelperActivity.class,
                new Intent().putExtra("item", item)).setup().get();
        TextView title = help.findViewById(R.id.help_title_textview);
        // The title arrives asynchronously, so the looper is run until the TextView is no longer
        // empty.
        waitUntil(() -> title.getText().length() > 0);
        assertEquals("什么是组合", title.getText().toString());
        assertTrue(((TextView) help.findViewById(R.id.help_content_textview)).getText().toString()
                .startsWith("组合是一组按比例配置的股票"));
    }
}

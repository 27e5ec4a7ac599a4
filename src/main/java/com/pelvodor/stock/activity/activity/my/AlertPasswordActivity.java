/*
 * Builds the change-password form and hands the activity to ChangePasswordClick. That listener
 * reads the three fields when the button is pressed, and this activity does no checking or
 * networking itself.
 */
package com.pelvodor.stock.activity.activity.my;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;

/**
 * Changes the password: current password, new password and the new one again. ChangePasswordClick
 * checks the fields and sends the request.
 */
public class AlertPasswordActivity extends BaseActivity {

    /**
     * Package-private so ChangePasswordClick, in the same package, can read the entered text.
     */
    EditText oldPasswordEdit;
    EditText newPasswordEdit;
    EditText confirmPasswordEdit;
    private Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_alert_password);
        super.onCreate(savedInstanceState);
        setTitleText("修改密码");

        oldPasswordEdit = (EditText) findViewById(R.id.et_current_password);
        newPasswordEdit = (EditText) findViewById(R.id.et_password);
        confirmPasswordEdit = (EditText) findViewById(R.id.et_password_again);
        // Only the button stays private, since nothing else needs it once the listener is
        // attached.
        submitButton = (Button) findViewById(R.id.btn_alert_password);
        submitButton.setOnClickListener(new ChangePasswordClick(this));
    }
}

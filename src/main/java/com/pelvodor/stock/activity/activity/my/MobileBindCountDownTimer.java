/*
 * Runs the send-code button's cooldown on MobileBindActivity. Each tick disables the button and
 * shows the whole seconds left; on finish the button is enabled again with its original label.
 */
package com.pelvodor.stock.activity.activity.my;

import android.os.CountDownTimer;

/**
 * 手机绑定验证码倒计时
 */
class MobileBindCountDownTimer extends CountDownTimer {
    final MobileBindActivity activity;

    MobileBindCountDownTimer(MobileBindActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.sendCodeButton.setEnabled(true);
        activity.sendCodeButton.setText("获取验证码");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.sendCodeButton.setEnabled(false);
        // Integer division truncates, so 59,800 ms left shows 59.
        activity.sendCodeButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }
}

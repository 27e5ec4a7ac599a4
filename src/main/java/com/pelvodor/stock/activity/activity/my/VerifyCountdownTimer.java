/*
 * Counts down for the verification code button in RegisterActivity. On each tick the button is
 * disabled and shows the seconds left; when the timer finishes, the button is enabled again with
 * its original label.
 */
package com.pelvodor.stock.activity.activity.my;

import android.os.CountDownTimer;

class VerifyCountdownTimer extends CountDownTimer {
    final RegisterActivity activity;

    VerifyCountdownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.sendCodeView.setEnabled(true);
        this.activity.sendCodeView.setText("获取验证码");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The button is disabled on every tick rather than once, so it stays off for the whole
        // countdown.
        this.activity.sendCodeView.setEnabled(false);
        // Integer division drops the fraction, so 59500 ms left shows as 59 seconds.
        this.activity.sendCodeView.setText((millisUntilFinished / 1000) + "秒后重新获取");
    }
}

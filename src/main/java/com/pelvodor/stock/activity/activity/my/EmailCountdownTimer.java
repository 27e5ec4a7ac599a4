/*
 * Countdown that locks the email send-code button while running, labelling it with the whole
 * seconds left. When done, it re-enables the button and restores its label.
 */
package com.pelvodor.stock.activity.activity.my;

import android.os.CountDownTimer;

class EmailCountdownTimer extends CountDownTimer{

    final EmailBindActivity activity;

    EmailCountdownTimer(EmailBindActivity activity, long millisInFuture, long countDownInterval) {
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
        // Integer division truncates the remaining time. For example, 59500 ms shows 59.
        activity.sendCodeButton.setText(millisUntilFinished/1000+"秒后重新获取");
    }
}

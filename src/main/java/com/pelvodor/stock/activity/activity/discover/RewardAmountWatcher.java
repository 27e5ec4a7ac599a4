/*
 * Reacts to typing in RewardActivity's custom amount field. Any non-blank entry resets the five
 * preset coin buttons and the field itself to the plain background and deselects the presets, so
 * the typed amount replaces a preset choice. The text is then parsed into rewardAmount and shown
 * with the coin unit.
 */
package com.pelvodor.stock.activity.activity.discover;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.pelvodor.stock.R;
import com.pelvodor.stock.util.CommonUtil;

public class RewardAmountWatcher implements TextWatcher {

    final RewardActivity activity;

    public RewardAmountWatcher(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Clearing the field to blank changes nothing, so the previous rewardAmount and label stay
        // as they were.
        if (!"".equals(activity.customAmountInput.getText().toString().trim())) {
            activity.coin10Button.setBackgroundResource(R.mipmap.img_coin_bg);
            activity.coin60Button.setBackgroundResource(R.mipmap.img_coin_bg);
            activity.coin100Button.setBackgroundResource(R.mipmap.img_coin_bg);
            activity.coin600Button.setBackgroundResource(R.mipmap.img_coin_bg);
            activity.coin1000Button.setBackgroundResource(R.mipmap.img_coin_bg);
            activity.customAmountInput.setBackgroundResource(R.mipmap.img_coin_bg);
            activity.coin10Button.setSelected(false);
            activity.coin60Button.setSelected(false);
            activity.coin100Button.setSelected(false);
            activity.coin600Button.setSelected(false);
            activity.coin1000Button.setSelected(false);

            String amount = activity.customAmountInput.getText().toString();
            Log.i("=============", amount.length() + "");
            // At most nine digits keeps the value within an int. For example, 999999999 fits, but
            // a ten-digit value such as 3000000000 would exceed 2147483647. Longer input only
            // shows a toast and leaves rewardAmount unchanged.
            if (amount.length() < 10) {
                activity.rewardAmount = Integer.parseInt(amount);
                activity.amountText.setText(activity.rewardAmount + "金币");
            } else {
                CommonUtil.showToast(activity.context, "太大了");
            }

        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}

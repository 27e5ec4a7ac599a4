package com.pelvodor.stock.activity.activity.my;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.ImageUtils;

import org.json.JSONObject;

/**
 * Reads balance figures and shows them with two decimals.
 */
class BalanceResponseHandler implements ResultCallback {
    final SimulatedTradeActivity activity;

    BalanceResponseHandler(SimulatedTradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResult(int sub, String data, String err) {
        try {
            JSONObject object = new JSONObject(data);
            // A missing key reads as 0. Fractions are kept, e.g. a balance of 12.75 is shown as 12.75.
            this.activity.totalAssets = object.optDouble("balance", 0);
            this.activity.updateTime = object.optLong("totalassets");
            this.activity.assetText.setText(String.valueOf(ImageUtils.formatTwoDecimals(this.activity.totalAssets)));
            this.activity.titleText5.setText(String.valueOf(ImageUtils.formatTwoDecimals(object.optDouble("totalassets", 0))));
        } catch (Exception ignored) {
        }

        return false;
    }

    @Override
    public void onFailure(int code, String data, Throwable error) {
    }
}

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
    public boolean onResult(int code, String data, String err) {
        try {
            JSONObject object = new JSONObject(data);
            // A missing key reads as 0. Fractions are kept, e.g. a balance of 12.75 is shown as 12.75.
            this.activity.availableCash = object.optDouble("balance", 0);
            this.activity.totalAssets = object.optLong("totalassets");
            this.activity.availableCashText.setText(String.valueOf(ImageUtils.formatTwoDecimals(this.activity.availableCash)));
            this.activity.totalAssetsText.setText(String.valueOf(ImageUtils.formatTwoDecimals(object.optDouble("totalassets", 0))));
        } catch (Exception ignored) {
        }

        return false;
    }

    @Override
    public void onFailure(int code, String data, Throwable error) {
    }
}

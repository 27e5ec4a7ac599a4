/*
 * The checks run in a fixed order: quantity present, price parsable, price inside the limit band,
 * quantity an int, quantity within availableQty, a multiple of 100, then non-zero. The first
 * failure toasts and stops. On success orderQuantity and selectedOrderType are written on the
 * activity, and showConfirmDialog then reads them back.
 */
package com.pelvodor.stock.activity.activity.my;

import android.view.View;

import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.NumberFormatter;

/**
 * Validates the limit-price order form and opens the confirmation dialog only when every check
 * passes, with selectedOrderType set to "buy".
 */
class BuyClickListener implements View.OnClickListener {
    final SimulationBuyActivity activity;
    BuyClickListener(SimulationBuyActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // A blank or whitespace-only quantity returns here; a quantity too large for an int is
        // refused below.
        if (CommonUtil.isEmptyString(activity.quantityInput.getText().toString()
                .trim())) {
            CommonUtil.showToast(activity.context, "请输入委托数量");
            activity.quantityInput.requestFocus();
            return;
        }
        
        try {
            // orderPrice is written before the band check, so a price that is refused still stays
            // in the activity field.
            activity.orderPrice = NumberFormatter.getInstance().parseFloat(
                    activity.priceInput.getText().toString());
        } catch (NumberFormatException e) {
            CommonUtil.showToast(activity.context, "请输入委托价格");
            activity.priceInput.requestFocus();
            return;
        }
        // Both limits are inclusive: with a band of 9.00 to 11.00, 11.00 passes and 11.01 is
        // refused. A tradeType other than buy or sale gets no message.
        if (activity.orderPrice < activity.limitDownPrice
                || activity.orderPrice > activity.limitUpPrice) {
            if (activity.tradeType.equals("buy")) {
                CommonUtil.showToast(activity.context, "买入委托价要小于等于涨停，大于等于跌停");
            } else if (activity.tradeType.equals("sale")) {
                CommonUtil.showToast(activity.context, "卖出委托价要小于等于涨停，大于等于跌停");
            }
        } else {
            final int count;
            try {
                count = Integer.parseInt(activity.quantityInput.getText()
                        .toString().trim());
            } catch (NumberFormatException e) {
                CommonUtil.showToast(activity.context, "请输入委托数量");
                activity.quantityInput.requestFocus();
                return;
            }
            // The availableQty check comes first, so with availableQty 200 an entry of 250 shows
            // the funds or sell-limit message, not the multiple-of-100 one.
            if (count > activity.availableQty) {
                if (activity.tradeType.equals("buy")) {
                    CommonUtil.showToast(activity.context, "可用资金不足");
                } else if (activity.tradeType.equals("sale")) {
                    CommonUtil.showToast(activity.context, "超出最大可卖数量");
                }
            } else if (count % 100 != 0) {
                CommonUtil.showToast(activity.context, "委托数量必须为100的整数倍");
            } else if (count == 0) {
                CommonUtil.showToast(activity.context, "委托数量不可为0");
            } else {
                activity.orderQuantity = count;
                activity.selectedOrderType = "buy";
                // Without loaded market info the values are stored but no dialog appears.
                if (activity.marketInfo != null) {
                    activity.showConfirmDialog(activity.orderQuantity, activity.selectedOrderType);
                }
            }
        }
    }
}

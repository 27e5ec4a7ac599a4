/*
 * Validates only the quantity field for an order of type "mark" and opens the confirmation dialog
 * when it passes. Unlike BuyClickListener, it neither parses the price nor checks the limit band.
 */
package com.pelvodor.stock.activity.activity.my;

import android.view.View;

import com.pelvodor.stock.util.CommonUtil;

class MarkClickListener implements View.OnClickListener {
    final SimulationBuyActivity activity;
    MarkClickListener(SimulationBuyActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (CommonUtil.isEmptyString(activity.quantityInput.getText().toString()
                .trim())) {
            CommonUtil.showToast(activity.context, "请输入委托数量");
            activity.quantityInput.requestFocus();
            return;
        }
        final int count;
        try {
            count = Integer.parseInt(activity.quantityInput.getText()
                    .toString().trim());
        } catch (NumberFormatException e) {
            CommonUtil.showToast(activity.context, "请输入委托数量");
            activity.quantityInput.requestFocus();
            return;
        }
        // Checks stop at the first failure, in this order: funds or sell limit, multiple of 100,
        // then zero. With availableQty 500, an entry of 250 gives the multiple-of-100 message and
        // 300 passes.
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
            activity.selectedOrderType = "mark";
            // With no market info yet, orderQuantity and selectedOrderType are still written but
            // no dialog opens.
            if (activity.marketInfo != null) {
                activity.showConfirmDialog(activity.orderQuantity, activity.selectedOrderType);
            }
        }
    }
}

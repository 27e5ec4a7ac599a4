/*
 * Validates the third standard creation step and submits the combination once every check passes.
 * It first rebuilds stockJsonEntries from stockMap, then lets a typed day count replace the preset
 * one. The checks then run in a fixed order, so only the first failure is toasted, and
 * buildStocksString and submitCombination run only after all of them pass.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

import com.pelvodor.stock.model.ThreeStock;
import com.pelvodor.stock.util.CommonUtil;

import java.util.Map;
import java.util.Set;

// Click handler in CreateStandardCombinationThirdActivity
// Builds ratio/stock JSON strings, validates days/strategy/explain/suggest/ratios,
// then calls buildStocksString and submitCombination
class StandardCombinationSubmitClickListener implements View.OnClickListener {
    final CreateStandardCombinationThirdActivity createStandardCombinationThirdActivity;

    StandardCombinationSubmitClickListener(CreateStandardCombinationThirdActivity createStandardCombinationThirdActivity) {
        this.createStandardCombinationThirdActivity = createStandardCombinationThirdActivity;
    }

    @Override
    public void onClick(View v) {
        Set<Map.Entry<String, ThreeStock>> setStock = createStandardCombinationThirdActivity.stockMap.entrySet();

        // The entries are cleared and rebuilt on every tap, even when a later check fails, so they
        // match the current stockMap.
        createStandardCombinationThirdActivity.stockJsonEntries.clear();
        for (Map.Entry<String, ThreeStock> entry : setStock) {
            String key = entry.getKey();
            ThreeStock stock = entry.getValue();
            float ratio = Float.parseFloat(stock.par);
            // Each entry is a hand-built JSON object in which the float is written by string
            // conversion. A par of "0.3" with id 12 gives {"ratio":0.3,"stock":12}.
            String stockJson = "{\"ratio\":" + ratio + "," + "\"stock\":" + stock.id + "}";

            createStandardCombinationThirdActivity.stockJsonEntries.add(stockJson);
        }
        // A non-blank custom days field replaces the days value set by the preset buttons, and a
        // blank one keeps the preset value.
        if (!"".equals(createStandardCombinationThirdActivity.customDaysEdit.getText().toString().trim())) {

            createStandardCombinationThirdActivity.days = Integer.parseInt(createStandardCombinationThirdActivity.customDaysEdit.getText().toString());
        }
        // A negative days value is treated as no day count given.
        if (createStandardCombinationThirdActivity.days < 0) {
            CommonUtil.showToast(createStandardCombinationThirdActivity.context, "请输入天数");
        } else if (CommonUtil.isEmptyString(createStandardCombinationThirdActivity.strategyEdit.getText().toString().trim())) {
            CommonUtil.showToast(createStandardCombinationThirdActivity.context, "请输入组合策略");
            createStandardCombinationThirdActivity.strategyEdit.requestFocus();
            return;
        } else if (CommonUtil.isEmptyString(createStandardCombinationThirdActivity.explainEdit.getText().toString().trim())) {
            CommonUtil.showToast(createStandardCombinationThirdActivity.context, "请输入策略说明");
            createStandardCombinationThirdActivity.explainEdit.requestFocus();
            return;
        } else if (CommonUtil.isEmptyString(createStandardCombinationThirdActivity.suggestEdit.getText().toString().trim())) {
            CommonUtil.showToast(createStandardCombinationThirdActivity.context, "请输入操作建议");
            createStandardCombinationThirdActivity.suggestEdit.requestFocus();
            return;
        } else if (createStandardCombinationThirdActivity.ratios.size() < createStandardCombinationThirdActivity.secondLists.size()) {
            CommonUtil.showToast(createStandardCombinationThirdActivity.context, "请输入全部比率");
        } else if (createStandardCombinationThirdActivity.allocatedRatio > 1) {
            CommonUtil.showToast(createStandardCombinationThirdActivity.context, "比率不能超过100%");
        } else if (createStandardCombinationThirdActivity.mode.equals("standard") && createStandardCombinationThirdActivity.secondLists.size() < 2) {
            CommonUtil.showToast(createStandardCombinationThirdActivity.context, "最少2只股票");
        } else {
            // buildStocksString runs before submitCombination, in that order, and only after every
            // check above has passed.
            createStandardCombinationThirdActivity.buildStocksString();
            createStandardCombinationThirdActivity.submitCombination();
        }
    }
}

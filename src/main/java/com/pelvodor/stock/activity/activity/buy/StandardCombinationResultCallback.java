/*
 * Reports the outcome of the standard combination create request from
 * CreateStandardCombinationThirdActivity. On failure it maps the server's numeric code to a
 * message, and on success it shows "创建完成" and opens MyGroupActivity.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;

import com.pelvodor.stock.activity.activity.my.MyGroupActivity;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

import org.json.JSONObject;

// Result callback used by CreateStandardCombinationThirdActivity
// Parses error codes from the server to show specific failure messages,
// or toasts "创建完成" and navigates to MyGroupActivity on success
class StandardCombinationResultCallback implements ResultCallback {
    final CreateStandardCombinationThirdActivity createStandardCombinationThirdActivity;

    StandardCombinationResultCallback(CreateStandardCombinationThirdActivity createStandardCombinationThirdActivity) {
        this.createStandardCombinationThirdActivity = createStandardCombinationThirdActivity;
    }

    @Override
    public void onFailure(int statusCode, String errorMessage, Throwable exception) {
        // errorMessage is parsed as a JSON object with an int "code". If it is not JSON, lacks
        // "code" or is null, the catch below shows the generic failure toast.
        try {
            JSONObject object = new JSONObject(errorMessage);
            int code = object.getInt("code");
            // Code 3601 means a combination with the same name exists, 3602 means bad stock data
            // and 3603 means bad holding ratios. 3600 and every other code show the generic
            // "组合创建失败".
            if (code == 3600) {
                CommonUtil.showToast(createStandardCombinationThirdActivity.context, "组合创建失败");
            } else if (code == 3601) {
                CommonUtil.showToast(createStandardCombinationThirdActivity.context, "已经存在同名组合了");
            } else if (code == 3602) {
                CommonUtil.showToast(createStandardCombinationThirdActivity.context, "股票信息异常");
            } else if (code == 3603) {
                CommonUtil.showToast(createStandardCombinationThirdActivity.context, "持股比例异常");
            } else {
                CommonUtil.showToast(createStandardCombinationThirdActivity.context, "组合创建失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.showToast(createStandardCombinationThirdActivity.context, "组合创建失败");
        }
    }

    @Override
    public boolean onResult(int statusCode, String result, String errorMessage) {
        // onResult counts as success without checking statusCode, and the third activity stays
        // open beneath MyGroupActivity.
        DebugLog.logVerbose("fabu----------", result);
        CommonUtil.showToast(createStandardCombinationThirdActivity.context, "创建完成");
        Intent intent = new Intent(createStandardCombinationThirdActivity.context, MyGroupActivity.class);
        createStandardCombinationThirdActivity.startActivity(intent);
        return false;
    }
}

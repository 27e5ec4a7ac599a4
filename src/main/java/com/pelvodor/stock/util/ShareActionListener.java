/*
 * Reports the outcome of a direct platform share as a toast for success, failure or cancellation,
 * shown on the context of the ShareHelper passed in.
 */
package com.pelvodor.stock.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class ShareActionListener implements PlatformActionListener{
    final ShareHelper shareHelper;

    public ShareActionListener(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Reads shareHelper.context when the callback fires, so it uses whatever context the
        // helper holds at that moment.
        CommonUtil.showToast(shareHelper.context, "分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        CommonUtil.showToast(shareHelper.context, "分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        CommonUtil.showToast(shareHelper.context, "分享取消");
    }
}

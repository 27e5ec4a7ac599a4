/*
 * Stand-in for ShareSDK's WeChat Moments platform (cn.sharesdk.wechat.moments), which no registry
 * serves: the platform name and its share-parameter class.
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments {
    /** Name of the platform, as ShareSDK.getPlatform and Platform.getName know it. */
    public static final String NAME = "WechatMoments";

    /** Share parameters of this platform; the same fields as Platform.ShareParams. */
    public static class ShareParams extends Platform.ShareParams {
    }
}

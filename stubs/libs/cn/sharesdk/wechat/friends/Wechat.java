/*
 * Stand-in for ShareSDK's WeChat friends platform (cn.sharesdk.wechat.friends), which no registry
 * serves: the platform name and its share-parameter class.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat {
    /** Name of the platform, as ShareSDK.getPlatform and Platform.getName know it. */
    public static final String NAME = "Wechat";

    /** Share parameters of this platform; the same fields as Platform.ShareParams. */
    public static class ShareParams extends Platform.ShareParams {
    }
}

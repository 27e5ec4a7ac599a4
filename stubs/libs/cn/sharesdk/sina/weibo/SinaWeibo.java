/*
 * Stand-in for ShareSDK's Sina Weibo platform (cn.sharesdk.sina.weibo), which no registry
 * serves: the platform name only.
 */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    /** Name of the platform, as ShareSDK.getPlatform and Platform.getName know it. */
    public static final String NAME = "SinaWeibo";
}

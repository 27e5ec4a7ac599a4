/*
 * Stand-in for ShareSDK's QQ platform (cn.sharesdk.tencent.qq), which no registry
 * serves: the platform name only.
 */
package cn.sharesdk.tencent.qq;

public class QQ {
    /** Name of the platform, as ShareSDK.getPlatform and Platform.getName know it. */
    public static final String NAME = "QQ";
}

/*
 * Stand-in for ShareSDK's text-message (SMS) platform (cn.sharesdk.system.text), which no registry
 * serves: the platform name only.
 */
package cn.sharesdk.system.text;

public class ShortMessage {
    /** Name of the platform, as ShareSDK.getPlatform and Platform.getName know it. */
    public static final String NAME = "ShortMessage";
}

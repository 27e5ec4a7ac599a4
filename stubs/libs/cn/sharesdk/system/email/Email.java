/*
 * Stand-in for ShareSDK's e-mail platform (cn.sharesdk.system.email), which no registry
 * serves: the platform name only.
 */
package cn.sharesdk.system.email;

public class Email {
    /** Name of the platform, as ShareSDK.getPlatform and Platform.getName know it. */
    public static final String NAME = "Email";
}

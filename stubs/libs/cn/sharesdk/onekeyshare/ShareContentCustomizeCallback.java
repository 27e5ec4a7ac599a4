/*
 * Stand-in for OnekeyShare's ShareContentCustomizeCallback (cn.sharesdk.onekeyshare), which no
 * registry serves: lets the app fill in the parameters for the platform being shared to.
 */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}

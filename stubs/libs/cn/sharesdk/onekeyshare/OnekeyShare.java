/*
 * Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare), which no registry serves: only
 * the members the app calls. There is no platform grid and no edit page: show() builds the share
 * from the text and image set here, lets the app's callback fill it in for the platform set with
 * setPlatform (QQ when none is set: its parameters carry text, link and image, what a general
 * share needs), and hands it to that platform, which opens Android's share chooser.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

public class OnekeyShare {
    private String text;
    private String imagePath;
    private String platform;
    private ShareContentCustomizeCallback customizeCallback;

    public void disableSSOWhenAuthorize() {
        // Nothing is authorized: the share goes through the system chooser.
    }

    public void setSilent(boolean silent) {
        // There is no edit page to skip: the chooser always opens.
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void show(Context context) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(text);
        params.setImagePath(imagePath);
        ShareSDK.initSDK(context);
        Platform target = ShareSDK.getPlatform(platform != null ? platform : QQ.NAME);
        if (customizeCallback != null) {
            customizeCallback.onShare(target, params);
        }
        target.share(params);
    }
}

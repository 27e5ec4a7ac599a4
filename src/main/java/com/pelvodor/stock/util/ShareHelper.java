/*
 * Holds share content set through its setters and starts a share either through the one-key share
 * menu or directly to WeChat, WeChat Moments or Weibo. The menu path hands this object to
 * ShareContentCallback, which reads the fields for each platform. The direct WeChat paths attach a
 * ShareActionListener that toasts the outcome. Fields keep their values between shares, so the
 * setters must run before the share method that reads them.
 */
package com.pelvodor.stock.util;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareHelper {
    /**
     * These fields are package-private so the callback and listener classes in this package can
     * read them directly.
     */
    String imagePath;
    String text;
    String title;
    String titleUrl; // QQ使用
    String url;
    Context context;
    /**
     * Set lazily by getInstance; the constructor stays public, so other instances can exist
     * alongside this one.
     */
    public static ShareHelper instance;
    String extra;

    public ShareHelper(Context context) {
        this.context = context;
    }

    /**
     * 打开分享选择界面
     */
    public void showOneKeyShare(){
        // Each share entry point initializes the SDK with the held context before use.
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setSilent(false);
        // No content is set on the menu itself; ShareContentCallback copies it from this object
        // once a platform is chosen.
        oks.setShareContentCustomizeCallback(new ShareContentCallback(this));

        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Only the first caller's context matters: it is reduced to its application context, and later
     * arguments are ignored.
     */
    public static ShareHelper getInstance(Context context){
        if (instance == null){
            return instance = new ShareHelper(context.getApplicationContext());
        }else {
            return instance;
        }
    }

    /**
     * 设置拓展文本
     * @param extra
     */
    public void setExtra(String extra) {
        // Stays set after a share, so later menu shares keep applying it to WeChat titles or text
        // until it is replaced.
        this.extra = extra;
    }

    /**
     * 微信分享
     */
    public void shareToWechat(){
        ShareSDK.initSDK(context);
        Wechat.ShareParams wechat = new Wechat.ShareParams();
        wechat.setUrl(url);
        wechat.setTitle(title);
        wechat.setImagePath(imagePath);
        // Uses the same share type as the menu callback's WeChat branch; extra and text are not
        // sent on this path.
        wechat.setShareType(4);
        Platform wechatPlatform = ShareSDK.getPlatform(Wechat.NAME);
        wechatPlatform.setPlatformActionListener(new ShareActionListener(this));
        wechatPlatform.share(wechat);
    }

    /**
     * 设置网页路径
     * @param url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 微信朋友圈
     */
    public void shareToWechatMoments(){
        ShareSDK.initSDK(context);
        WechatMoments.ShareParams wechatMoments= new WechatMoments.ShareParams();
        wechatMoments.setUrl(url);
        wechatMoments.setTitle(title);
        wechatMoments.setImagePath(imagePath);
        wechatMoments.setShareType(4);
        Platform wechatMomentsPlatform = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMomentsPlatform.setPlatformActionListener(new ShareActionListener(this));
        wechatMomentsPlatform.share(wechatMoments);
    }

    /**
     * 设置标题
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 新浪微博
     */
    public void shareToWeibo(){
        ShareSDK.initSDK(context);
        OnekeyShare weibo = new OnekeyShare();
        // 关闭sso授权
        weibo.disableSSOWhenAuthorize();
        weibo.setSilent(false);
        // 分享文本为文本加网页链接
        StringBuffer buffer = new StringBuffer(text);
        // Weibo gets the text and URL joined with no separator, matching the menu callback's Weibo
        // branch.
        String shareText = buffer.append(url).toString();
        weibo.setText(shareText);
        weibo.setImagePath(imagePath);
        //新浪：设置指定微博平台
        weibo.setPlatform(SinaWeibo.NAME);
        // 启动分享GUI
        weibo.show(context);
    }

    /**
     * 设置QQ分享使用的标题链接
     * @param titleUrl
     */
    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    /**
     * 设置文本
     * @param text
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * 设置图片
     * @param imagePath
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}

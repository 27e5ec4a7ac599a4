/*
 * Fills in per-platform share parameters from a ShareHelper's fields when the one-key share menu
 * calls onShare for the chosen platform. Weibo gets text with the URL appended, plus an image.
 * Both WeChat targets get type 4 with image, URL and title, and QQ gets title link, text and
 * image. Email and SMS get text only, and any other platform's parameters are left unchanged.
 */
package com.pelvodor.stock.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareContentCallback implements ShareContentCustomizeCallback {
    final ShareHelper shareHelper;

    public ShareContentCallback(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        String name = platform.getName();
        if (SinaWeibo.NAME.equals(name)) {
            StringBuffer buffer = new StringBuffer(shareHelper.text);
            // The URL is appended with no separator, so text "abc" and URL "xyz" yield "abcxyz".
            String shareText = buffer.append(shareHelper.url).toString();
            paramsToShare.setText(shareText);
            paramsToShare.setImagePath(shareHelper.imagePath);
        } else if (Wechat.NAME.equals(name) || WechatMoments.NAME.equals(name)) {
            paramsToShare.setShareType(4);
            paramsToShare.setImagePath(shareHelper.imagePath);
            paramsToShare.setUrl(shareHelper.url);
            if(shareHelper.extra !=null){
                // With extra set, Moments joins it onto the title (title "A" and extra "B" give
                // title "AB"), while WeChat friends keep the title and send extra as the text.
                if(WechatMoments.NAME.equals(name)){
                    paramsToShare.setTitle(shareHelper.title+shareHelper.extra);
                }else if(Wechat.NAME.equals(name)){
                    paramsToShare.setTitle(shareHelper.title);
                    paramsToShare.setText(shareHelper.extra);
                }
            }else{
                paramsToShare.setTitle(shareHelper.title);
            }
        } else if (QQ.NAME.equals(name)) {
            paramsToShare.setTitleUrl(shareHelper.titleUrl);
            paramsToShare.setText(shareHelper.text);
            paramsToShare.setImagePath(shareHelper.imagePath);
        } else if (Email.NAME.equals(name)) {
            paramsToShare.setText(shareHelper.text);
        } else if (ShortMessage.NAME.equals(name)) {
            paramsToShare.setText(shareHelper.text);
        }
    }
}

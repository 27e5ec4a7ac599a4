/*
 * Glide target that receives a loaded Bitmap for ImagePreViewActivity and writes it to filePath.
 * It shows a toast with the outcome and tells the media scanner about a saved file.
 */
package com.pelvodor.stock.activity.activity.discover;

import android.graphics.Bitmap;

import com.pelvodor.stock.util.BitmapUtils;
import com.pelvodor.stock.util.CommonUtil;

import java.io.File;

class ImageSaveTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {

    final ImagePreViewActivity activity;
    final String filePath;

    ImageSaveTarget(ImagePreViewActivity activity, String filePath) {
        super();
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
        // A null bitmap skips saving and shows no toast, but the dialog below is still dismissed.
        if (resource != null) {
            if (BitmapUtils.saveBitmap(resource, new File(this.filePath))) {
                CommonUtil.showToast(activity, "图片保存成功");
                // The scan lets apps that read the media store see the new file.
                BitmapUtils.notifyMediaScanner(activity.context, this.filePath);
            } else {
                CommonUtil.showToast(activity, "保存失败");
            }
        }

        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
    }
}

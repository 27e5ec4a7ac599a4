/*
 * Starts the camera so a new avatar photo is written into a file under Constants.imageDir. The
 * file is kept in activity.avatarFile, and then the popup is closed.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import com.pelvodor.stock.constant.Constants;

import java.io.File;

class TakePhotoListener implements View.OnClickListener {
    final RegisterNextActivity activity;

    final PopupWindow window;

    TakePhotoListener(RegisterNextActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        // The current time in milliseconds is used as the file name, so each tap targets a new
        // file.
        String photoFileName = System.currentTimeMillis() + ".jpg";
        this.activity.avatarFile = new File(Constants.imageDir + photoFileName);
        File myDir = new File(Constants.imageDir);
        // The directory is created if missing. The mkdirs result is not checked.
        if(!myDir.exists()) {
            myDir.mkdirs();
        }

        // let the camera app write the photo straight into the prepared file
        Intent takeCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        takeCamera.putExtra("output", Uri.fromFile(this.activity.avatarFile));
        takeCamera.putExtra("android.intent.extra.videoQuality", 1);
        // Request code 1 identifies this capture when the result comes back to the activity.
        this.activity.startActivityForResult(takeCamera, 1);
        this.window.dismiss();
    }
}

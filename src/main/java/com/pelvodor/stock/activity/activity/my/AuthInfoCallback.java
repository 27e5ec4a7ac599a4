/*
 * Handles the reply that returns earlier verification details. On success it parses the JSON into
 * VerifyInfo and fills the detail and intro fields. It loads the stored image into the image view
 * with Glide. It then writes the image view's bitmap as a JPEG file under Constants.imageDir,
 * named by the view id, and keeps that file in activity.imageFile. A failure is only logged.
 */
package com.pelvodor.stock.activity.activity.my;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.VerifyInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.JsonTools;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

class AuthInfoCallback implements ResultCallback{

    final AuthenticationActivity activity;

    AuthInfoCallback(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable error) {
        Log.d("Verify--failure",response);
    }

    @Override
    public boolean onResult(int statusCode, String responseString, String des) {
        Log.d("Verify---success",responseString);
        VerifyInfo verifyInfo = JsonTools.fromJson(responseString, VerifyInfo.class);
        if(verifyInfo!=null){
            activity.detailEditText.setText(verifyInfo.detail);
            // Places the caret after the last character of the filled text. For example, a
            // 12-character detail puts it at index 12.
            activity.detailEditText.setSelection(verifyInfo.detail.length());
            activity.introEditText.setText(verifyInfo.intro);
            activity.introEditText.setSelection(verifyInfo.intro.length());
            // The image address is Constants.API_URL joined to the storage path that CommonUtil
            // builds from the numeric file id turned into a string.
            String fileId = String.valueOf(verifyInfo.file.id);
            Glide.with(activity)
                    .load(Constants.API_URL+CommonUtil.getStoragePath(fileId))
                    .centerCrop()
                    .into(activity.imageView);

            // Save the currently displayed image so it can be re-submitted
            File tempFile = new File(Constants.imageDir+activity.imageView.getId());
            BufferedOutputStream bos = null;
            try {
                // JPEG quality 80 on the 0–100 scale. Any exception thrown while opening the file
                // or compressing is caught and printed below.
                bos = new BufferedOutputStream(new FileOutputStream(tempFile));
                ((BitmapDrawable)(activity.imageView.getDrawable())).getBitmap().compress(Bitmap.CompressFormat.JPEG, 80, bos);
                // Set only after compress has returned. A failure in opening or compressing
                // therefore leaves the previous imageFile reference in place.
                activity.imageFile = tempFile;
                bos.flush();
                bos.close();
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                // Closes the stream again in case an exception skipped the close in the try block.
                // Any exception from this close is ignored.
                if(bos!=null){
                    try {
                        bos.close();
                    }catch (Exception ignored){
                    }
                }
            }
        }
        // Returns false on every path.
        return false;
    }
}

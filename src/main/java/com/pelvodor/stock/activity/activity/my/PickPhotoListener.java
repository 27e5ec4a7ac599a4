package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Opens the gallery to pick an avatar image and closes the chooser popup.
 */
class PickPhotoListener implements View.OnClickListener {
    final RegisterNextActivity activity;

    final PopupWindow window;

    PickPhotoListener(RegisterNextActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        Intent pickImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickImage.setType("image/*");
        // The picked image comes back to the activity with request code 2.
        this.activity.startActivityForResult(pickImage, 2);
        this.window.dismiss();
    }
}

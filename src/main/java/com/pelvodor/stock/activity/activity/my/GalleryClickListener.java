package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the gallery to pick a new avatar and closes the photo popup.
 */
class GalleryClickListener implements View.OnClickListener {
    final UserDataActivity activity;

    GalleryClickListener(UserDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent pickImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickImage.setType("image/*");
        // onActivityResult treats request code 2 as a picked image.
        activity.startActivityForResult(pickImage, 2);
        activity.popupWindow.dismiss();
    }
}

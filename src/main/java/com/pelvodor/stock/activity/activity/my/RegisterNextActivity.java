/*
 * Profile completion step after registration: nickname plus avatar. Tapping the avatar opens a
 * bottom popup with camera, gallery and cancel options. Results come back in onActivityResult:
 * request 1 re-compresses the file already in avatarFile, and request 2 takes the file from the
 * returned intent. Either way the image is shown in the avatar view. Submitting posts the name and
 * avatar to /user/complete, and CompleteInfoCallback handles the reply.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.util.ImageUtils;
import com.pelvodor.stock.util.CommonUtil;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

public class RegisterNextActivity extends BaseActivity implements View.OnClickListener {

    private Button submitButton;
    private EditText nicknameEditText;
    private Button backButton;
    private ImageView avatarView;
    /**
     * Holds the chosen avatar image. Request-1 results read it directly, so it must be set before
     * a camera result comes back.
     */
    File avatarFile;

    private void initViews() {
        setTitleText("完善资料");
        rightText.setVisibility(View.VISIBLE);
        // The right-hand "登录" text is handled by funcAction.
        rightText.setText("登录");
        avatarView = (ImageView) findViewById(R.id.common_avatar_view);
        nicknameEditText = (EditText) findViewById(R.id.common_nick_name_edittext);
        backButton = (Button) findViewById(R.id.next_back_button);
        submitButton = (Button) findViewById(R.id.next_submit_button);
        avatarView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }


    private void submitProfile() {
        uploadProfile();
    }

    private void uploadProfile() {
        if (avatarFile == null && MyApplication.cachedUserInfo == null) {
            CommonUtil.showToast(context, "请设置头像");
        }

        RequestParams params = new RequestParams();
        // The nickname is sent as typed, including an empty string.
        params.put("name", nicknameEditText.getText().toString());
        try {
            // RequestParams.put throws FileNotFoundException when the file does not exist. The
            // exception is printed, and the post still goes out.
            params.put("avatar", avatarFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        new ApiClient(context).post("/user/complete", params, new CompleteInfoCallback(this));
    }

    private void showAvatarPicker() {
        //获取自定义View
        View view = getLayoutInflater().inflate(R.layout.common_avatar_get_window, null);
        // Full-width popup sized to its content. It is anchored at the bottom of the window, since
        // showAtLocation with Gravity.BOTTOM places it relative to the window holding the anchor
        // view.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setAnimationStyle(R.style.AnimationBottomFade);
        // A background drawable, together with focusable and outside-touchable, lets a touch
        // outside or Back dismiss the popup; older platform versions need the background for this.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        View pickFromCameraButton = view.findViewById(R.id.avatar_picker_camera);
        // Each option's listener receives this activity and the popup window.
        pickFromCameraButton.setOnClickListener(new TakePhotoListener(this, popupWindow));

        View pickFromGalleryButton = view.findViewById(R.id.avatar_picker_photo);
        pickFromGalleryButton.setOnClickListener(new PickPhotoListener(this, popupWindow));

        View dismissButton = view.findViewById(R.id.avatar_picker_cancel);
        dismissButton.setOnClickListener(new DismissPopupListener(this, popupWindow));

    }

    /**
     * Decodes the avatar through ImageUtils and writes the compressed bitmap back over the same
     * file, printing the file size before and after to standard output.
     */
    private void compressAvatar() {
        System.out.println(avatarFile.length() + "---1--");
        Bitmap bitmap = ImageUtils.decodeCompressedBitmap(avatarFile.getPath());
        ImageUtils.compressBitmapToFile(bitmap, avatarFile);
        System.out.println(avatarFile.length() + "---2--");
    }

    @Override
    public void funcAction(View view) {
        super.funcAction(view);
        startActivity(new Intent(this, LoginNextActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs only for request 1 with an existing, non-empty file. The image is decoded and
        // compressed twice, first in compressAvatar and again on the next line, and both passes
        // write to the same file.
        if (requestCode == 1 && avatarFile.exists() && avatarFile.length() != 0) {
            compressAvatar();
            // avatarFile is reassigned to whatever compressBitmapToFile returns for the same
            // target file; the arguments read avatarFile before the assignment.
            File compressedfile = avatarFile = ImageUtils.compressBitmapToFile(ImageUtils.decodeCompressedBitmap(avatarFile.getPath()), avatarFile);
            Glide.with(this).load(compressedfile).placeholder(R.drawable.mochi_user_farvar_120).into(avatarView);
        }
        // Request 2 needs returned data; avatarFile takes whatever file ImageUtils resolves from
        // that intent.
        if (requestCode == 2 && data != null) {
            avatarFile = ImageUtils.getFileFromIntent(data, this);
            Glide.with(this).load(avatarFile).placeholder(R.drawable.mochi_user_farvar_120).into(avatarView);
        }
    }

    @Override
    public void onClick(View v) {
        // Avatar taps open the picker; submit starts the upload. Other ids do nothing.
        switch (v.getId()) {
            case R.id.common_avatar_view:
                showAvatarPicker();
                break;
            case R.id.next_submit_button:
                //注册
                submitProfile();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.mochi_common_commep);
        super.onCreate(savedInstanceState);
        initViews();
    }
}

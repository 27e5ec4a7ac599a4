/*
 * Collects verification material and uploads it as a multipart POST to /user/verify. onCreate
 * wires the views and requests the current user's earlier submission. Tapping the image starts a
 * gallery pick; onActivityResult matches it by request code 2, sets imageFile and shows a preview.
 * The submit button goes to AuthClickListener, and the confirm dialog's positive button to
 * AuthenticationClickListener. submitAuthentication dismisses the dialog that onAuthenticateClick
 * built, so it belongs after that confirmation step.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.ImageUtils;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * Identity verification: an introduction, the details and a picture of the credential. Earlier
 * submitted material is loaded into the form first (AuthInfoCallback).
 */
public class AuthenticationActivity extends BaseActivity implements View.OnClickListener {

    EditText introEditText;
    EditText detailEditText;
    ImageView imageView;
    /**
     * The picture to submit: picked from the gallery, or the saved copy of the prefilled one.
     */
    File imageFile;
    /**
     * Set by onAuthenticateClick and dismissed in submitAuthentication; null until the form first
     * passes its checks.
     */
    MaterialDialog dialog;
    private Button submitButton;

    private void loadVerifyInfo() {
        // The form is prefilled with what the current user submitted before.
        if (MyApplication.cachedUserInfo != null) {
            // Keyed by the cached user's id; with no cached user the form simply starts empty.
            new ApiClient(context).get("/user/verify/" + MyApplication.cachedUserInfo.id, null, new AuthInfoCallback(this));
        }
    }

    /**
     * Checks the form and asks for confirmation before sending.
     */
    final void onAuthenticateClick() {
        // The checks run in order and stop at the first failure, so only one toast shows. The text
        // fields take focus, but the picture has no field to focus.
        if (CommonUtil.isEmptyString(introEditText.getText().toString())) {
            CommonUtil.showToast(context, "请填写简介");
            introEditText.requestFocus();
        } else if (CommonUtil.isEmptyString(detailEditText.getText().toString())) {
            CommonUtil.showToast(context, "请填写认证说明");
            detailEditText.requestFocus();
        } else if (imageFile == null) {
            CommonUtil.showToast(context, "请上传认证图片");
        } else {
            dialog = new MaterialDialog(this);
            dialog.setTitle("提交认证");
            dialog.setMessage("确认提交认证资料吗？");
            dialog.setPositiveButton("确定", new AuthenticationClickListener(this));
            dialog.setNegativeButton("取消", new AuthDismissClickListener(this));
            dialog.show();
        }
    }

    // 提交认证资料
    final void submitAuthentication() {
        // Relies on the dialog set by onAuthenticateClick, so this belongs after the confirmation
        // step.
        dialog.dismiss();
        RequestParams params = new RequestParams();
        params.put("intro", introEditText.getText().toString());
        params.put("detail", detailEditText.getText().toString());
        try {
            // RequestParams.put throws FileNotFoundException for a file it cannot find. The upload
            // is then dropped with the same prompt used when no picture was chosen.
            params.put("file", imageFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            CommonUtil.showToast(context, "请上传认证图片");
            return;
        }
        new ApiClient(context).post("/user/verify", params, new AuthSubmitCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is a picked image.
        if (requestCode == 2 && data != null) {
            // Replaces any earlier picture, whether picked before or prefilled, and previews it
            // center-cropped.
            imageFile = ImageUtils.getFileFromIntent(data, this);
            Glide.with(this).load(imageFile).centerCrop().into(imageView);
        }
    }

    /**
     * Only the image view is registered with this listener, so any click here means choosing a
     * picture.
     */
    @Override
    public void onClick(View v) {
        // 选择认证图片
        Intent pickImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickImage.setType("image/*");
        // The request code 2 must match the check in onActivityResult.
        startActivityForResult(pickImage, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_authentication);
        super.onCreate(savedInstanceState);
        setTitleText("身份认证");

        introEditText = (EditText) findViewById(R.id.user_intro_et);
        detailEditText = (EditText) findViewById(R.id.user_detail_et);
        imageView = (ImageView) findViewById(R.id.header_iv);
        submitButton = (Button) findViewById(R.id.btn_commit);
        imageView.setOnClickListener(this);
        submitButton.setOnClickListener(new AuthClickListener(this));
        loadVerifyInfo();
    }
}

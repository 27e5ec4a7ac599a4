/*
 * Edits the signed-in user's nickname, gender and avatar. onResume fills the fields from
 * MyApplication.pendingUserInfo. The avatar frame opens a bottom popup whose camera button, once
 * the camera permission is granted, captures a photo into a new file under Constants.imageDir.
 * onActivityResult then compresses and shows that file, or takes and shows a picked image for
 * request code 2. avatarFile marks a new avatar: when it is non-null, saveChanges uploads it and
 * then clears it. Each changed field goes to its own /user endpoint, with changes judged against
 * MyApplication.cachedUserInfo rather than the pendingUserInfo used for display.
 */
package com.pelvodor.stock.activity.activity.my;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.UserInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.ImageUtils;
import com.loopj.android.http.RequestParams;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.FileNotFoundException;

public class UserDataActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the camera intent, matched in onActivityResult. The permission request uses
     * its own literal 1.
     */
    private final int cameraRequestCode = 1;
    PopupWindow popupWindow;
    /**
     * Preselected row in the gender dialog. Like gender, it is package-visible, so classes in this
     * package can read and set it.
     */
    int genderIndex=0;  // 性别的索引
    String gender;  // 用来存放性别
    /**
     * Non-null only while a new avatar awaits upload. onResume skips loading the server avatar
     * while it is set.
     */
    private File avatarFile;
    EditText nameEdit;
    private FrameLayout avatarLayout;
    private LinearLayout accountLayout;
    private RoundedImageView avatarImage;
    TextView genderText;
    private TextView authText;
    private Button saveButton;

    private void bindListeners() {
        setTitleText("修改个人资料");
        genderText.setOnClickListener(this);  // 性别栏
        saveButton.setOnClickListener(this);  // 保存
        authText.setOnClickListener(this);  // 认证信息
        avatarLayout.setOnClickListener(this);  // 头像
    }

    private void checkCameraPermission() {
        // Opens the camera at once when the permission is held. Otherwise the answer arrives in
        // onRequestPermissionsResult, which opens the camera if it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    // 打开相机进行拍照
    private void openCamera() {
        // Naming the file by the current millisecond time gives each capture its own file.
        String photoFileName = System.currentTimeMillis() + ".jpg";
        avatarFile = new File(Constants.imageDir + photoFileName);
        File imgPath = new File(Constants.imageDir);
        if (!imgPath.exists()) {
            // The directory must exist before the camera app is asked to write into it.
            imgPath.mkdirs();
        }
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {  // 有SD卡
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT the camera app writes the full photo to avatarFile, so
            // onActivityResult reads the file rather than the returned intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(avatarFile));
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(intent, cameraRequestCode);
        } else {
            CommonUtil.showToast(context, "请确认已经插入SD卡");
        }
        // The photo popup is closed whether or not the camera could be started.
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    // 保存修改的选项
    private void saveChanges() {
        // The three updates are independent, so one save can send up to three requests.
        boolean avatarChanged = avatarFile != null;
        if (avatarChanged) {  // 修改头像
            uploadAvatar();
            avatarFile = null;
        }
        // The nickname is sent only when the field is non-empty, cached user info with a non-empty
        // name exists, and the two differ. For example, cached "A" with field "B" posts "B", while
        // field "A" posts nothing.
        if (!CommonUtil.isEmptyString(nameEdit.getText().toString()) && MyApplication.cachedUserInfo != null
                && !CommonUtil.isEmptyString(MyApplication.cachedUserInfo.name) &&
                !nameEdit.getText().toString().equals(MyApplication.cachedUserInfo.name)) {  // 修改昵称
            saveName();
        }
        // Change detection reads the displayed gender text, but updateGender sends the gender
        // field.
        if (!CommonUtil.isEmptyString(genderText.getText().toString()) && MyApplication.cachedUserInfo != null
                && !CommonUtil.isEmptyString(MyApplication.cachedUserInfo.gender)
                && !genderText.getText().toString().equals(MyApplication.cachedUserInfo.gender)) {  // 修改性别
            updateGender();
        }
        // The toast appears only when no avatar is pending and both fields are empty. Fields that
        // are filled but unchanged send nothing and show no toast.
        if (!avatarChanged && CommonUtil.isEmptyString(nameEdit.getText().toString())&&CommonUtil.isEmptyString(genderText.getText().toString()) ) {  // 未修改
            CommonUtil.showToast(context, "请先修改您的个人信息");
        }
    }

    private void saveName() {
        updateName();
    }

    // 网络请求用户修改昵称
    private void updateName() {
        RequestParams params = new RequestParams();
        params.put("name", nameEdit.getText().toString());
        new ApiClient(context).post("/user/name", params, new NicknameCallback(this));
    }

    // 网络请求用户修改性别
    private void updateGender() {
        RequestParams params = new RequestParams();
        params.put("gender", gender);
        new ApiClient(context).post("/user/gender", params, new GenderCallback(this));
    }

    // 上传头像
    private void uploadAvatar() {
        RequestParams params = new RequestParams();
        try {
            // If the file is missing, params.put throws FileNotFoundException, which is printed,
            // and the post still goes out without the avatar part.
            params.put("avatar", avatarFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        new ApiClient(context).post("/user/avatar", params, new AvatarCallback(this));
    }

    // 弹出性别窗口，供用户选择
    private void showGenderDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("请选择");
        final String[] genders = {"男", "女"};
        // genderIndex picks the preselected row. The same genders array goes to the confirm
        // listener, so both work from one list.
        builder.setSingleChoiceItems(genders, genderIndex, new GenderChoiceListener(this) );
        builder.setPositiveButton("确定",new GenderSelectListener(this,genders) );
        // A null listener makes the cancel button simply close the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    // 显示图片选择框
    private void showAvatarPopup() {
        View view = getLayoutInflater().inflate(R.layout.popup_photo, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popupWindowAnim);
        // A background drawable is set together with outside-touchable, so a touch outside the
        // popup dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);  // 由底部弹出
        // The camera button is routed to this activity's onClick, where the popup_photo_camera
        // case checks the permission.
        view.findViewById(R.id.popup_photo_camera).setOnClickListener(this);
        view.findViewById(R.id.popup_photo_gallery).setOnClickListener(new GalleryClickListener(this) );
        view.findViewById(R.id.popup_photo_cancel).setOnClickListener(new DismissClickListener(this) );
    }

    private void compressAvatar() {
        System.out.println(avatarFile.length() + "---1--");
        // Decodes a compressed bitmap from the file and writes it back over the same file, so the
        // upload sends the smaller image. The printed lengths show the size before and after.
        ImageUtils.compressBitmapToFile(ImageUtils.decodeCompressedBitmap(avatarFile.getPath()),avatarFile);
        System.out.println(avatarFile.length() + "---2--");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == cameraRequestCode) {  // 打开相机
            // The result code is not read. A cancelled capture shows up as a file that is absent
            // or zero length, and in that case the old image stays.
            if (avatarFile != null && avatarFile.exists() && avatarFile.length() != 0L) {
                compressAvatar();  // 压缩
                Glide.with(this).load(avatarFile).centerCrop().into(avatarImage);
            }
        }
        // Request code 2 is handled as a picked image. The file resolved from the returned intent
        // becomes avatarFile and is shown without compression, and a null intent changes nothing.
        if (requestCode == 2) {
            if (data != null) {
                avatarFile = ImageUtils.getFileFromIntent(data, this);
                Glide.with(this).load(avatarFile).centerCrop().into(avatarImage);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_data_avatar:  // 用户头像
                showAvatarPopup();
                break;
            case R.id.user_data_gender:  // 用户性别
                showGenderDialog();
                break;
            case R.id.user_data_auth:  // 认证信息
                DebugLog.logVerbose("==========verified", "" + (MyApplication.pendingUserInfo == null ? null : MyApplication.pendingUserInfo.verified));
                // A non-zero verified value on pendingUserInfo counts as verified and only shows a
                // toast. Otherwise AuthenticationActivity opens.
                if (MyApplication.pendingUserInfo != null && !CommonUtil.isEmptyString("" + MyApplication.pendingUserInfo.verified)&&MyApplication.pendingUserInfo.verified!=0L) {
                    CommonUtil.showToast(context, "已认证");
                } else {
                    startActivity(new Intent(context, AuthenticationActivity.class));
                }
                break;
            case R.id.user_data_save:  // 保存修改
                saveChanges();
                break;
            case R.id.popup_photo_camera:  // 拍摄
                checkCameraPermission();  // 检查权限并打开拍照
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_data);
        super.onCreate(savedInstanceState);
        // Views are looked up here, but their content is filled in onResume, which runs after
        // onCreate.
        nameEdit = (EditText) findViewById(R.id.user_data_name);
        accountLayout = (LinearLayout) findViewById(R.id.user_data_account);
        avatarLayout = (FrameLayout) findViewById(R.id.user_data_avatar);
        genderText = (TextView) findViewById(R.id.user_data_gender);
        authText = (TextView) findViewById(R.id.user_data_auth);
        avatarImage = (RoundedImageView) findViewById(R.id.user_data_avatar_image);
        saveButton = (Button) findViewById(R.id.user_data_save);
        bindListeners();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:  // 相机权限请求
                // An empty grantResults array, as when the request is interrupted, is treated as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    CommonUtil.showToast(this, "请去系统设置打开应用拍照权限");
                }
                break;
        }
    }

    // 刷新界面上的用户资料
    @Override
    protected void onResume() {
        super.onResume();
        UserInfo userInfo = MyApplication.pendingUserInfo;
        if (userInfo != null) {  // 本地有用户信息
            if (!CommonUtil.isEmptyString(userInfo.name)) {  // 昵称
                nameEdit.setText(userInfo.name);
                nameEdit.setSelection(userInfo.name.length());  // 光标在最后
            }
            if (!CommonUtil.isEmptyString(userInfo.gender)) {  // 性别
                genderText.setText(userInfo.gender);
            }
            // onActivityResult runs before onResume, so a just-captured or picked avatar is not
            // overwritten by the server image. Otherwise the image loads from Constants.API_URL
            // plus the storage path of the avatar id.
            if (avatarFile == null && userInfo.avatar != null) {  // 未选择新头像
                Glide.with(this).load(Constants.API_URL+CommonUtil.getStoragePath(userInfo.avatar.id)).centerCrop().into(avatarImage);
            }
        }
    }
}

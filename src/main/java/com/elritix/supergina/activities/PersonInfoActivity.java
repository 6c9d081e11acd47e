/*
 * Lets the user edit profile fields (phone, nickname, gender, password and avatar), each shown as
 * a SettingItem row. Avatar changes run as a chain of startActivityForResult calls: the camera
 * (code 1) or the gallery (code 2) feeds the crop intent (code 3), and the crop writes
 * crop_photo.data, which is then uploaded with the user's token. Gender and avatar source are
 * chosen in a PayOptionsDialog, and its selection listener is constructed with this activity.
 * onResume re-reads the user fields into the rows. Returning from the phone flow with RESULT_OK
 * refreshes the phone row.
 */
package com.elritix.supergina.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.http.params.UploadAvatarParam;
import com.elritix.supergina.model.UserInfo;
import com.elritix.supergina.presenter.PersonInfoPresenter;
import com.elritix.supergina.utils.GenderUtils;
import com.elritix.supergina.utils.ImageOptions;
import com.elritix.supergina.utils.SGApplication;
import com.elritix.supergina.utils.StorageUtils;
import com.elritix.supergina.utils.UploadUtils;
import com.elritix.supergina.widget.CustomCommonBar;
import com.elritix.supergina.widget.PayOptionsDialog;
import com.elritix.supergina.widget.SettingItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class PersonInfoActivity extends BaseActivity implements View.OnClickListener {
    private CustomCommonBar titleBar;
    private SettingItem nicknameItem;
    private SettingItem phoneItem;
    SettingItem genderItem;
    SettingItem photoItem;
    private SettingItem passwordItem;
    UserInfo user;
    PersonInfoPresenter presenter;
    private String tag = "PersonInfoActivity";

    /**
     * Asks whichever app handles com.android.camera.action.CROP for a square 1:1 crop scaled to
     * 200x200. The crop is written as JPEG to crop_photo.data rather than returned in the result
     * (return-data false), which is why case 3 of onActivityResult reads the file. A null uri
     * starts nothing.
     */
    private void cropPhoto(Uri uri) {
        if (uri != null) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            intent.putExtra("scale", true);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(StorageUtils.getFile("crop_photo.data")));
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
            startActivityForResult(intent, 3);
        }
    }

    private void openActivity(final Class<? extends Activity> targetActivity) {
        Intent intent = new Intent(PersonInfoActivity.this, targetActivity);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    private void refreshViews() {
        phoneItem.setRightText(user.phone);
        nicknameItem.setRightText(user.nickname);
        genderItem.setRightText(GenderUtils.toText(user.gender));
        loadAvatar();
    }

    /**
     * Loads the image without binding it to a view; what happens with the result is left to
     * AvatarLoadListener.
     */
    final void loadAvatar() {
        ImageLoader.getInstance().loadImage(user.avatar, ImageOptions.defaultOptions(), new AvatarLoadListener(this));
    }

    /**
     * The camera writes the full image to photo.jpeg rather than returning a thumbnail, and case 1
     * of onActivityResult crops that same file.
     */
    final void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(StorageUtils.getFile("photo.jpeg")));
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, 1);
    }

    /**
     * ACTION_GET_CONTENT returns a content Uri in the result data, and case 2 turns it into a file
     * path before cropping.
     */
    final void pickPhoto() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, 2);
    }

    private void refreshPhone() {
        phoneItem.setRightText(user.phone);
    }

    /**
     * Uploads the same crop_photo.data that cropPhoto told the crop app to write; UploadUtils
     * reports through AvatarUploadCallback built on this activity.
     */
    private void uploadAvatar() {
        UploadAvatarParam uploadParam = new UploadAvatarParam();
        uploadParam.token = user.token;
        File avatar = StorageUtils.getFile("crop_photo.data");
        uploadParam.filepath = avatar.getPath();
        uploadParam.filename = avatar.getName();
        UploadUtils.upload(uploadParam, new AvatarUploadCallback(this));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_personinfo);
    }

    @Override
    protected void initData() {
        user = SGApplication.getUserBean();
    }

    @Override
    protected void initViews() {
        titleBar = (CustomCommonBar) findViewById(R.id.bar);
        nicknameItem = (SettingItem) findViewById(R.id.item_nickname);
        phoneItem = (SettingItem) findViewById(R.id.item_phone);
        genderItem = (SettingItem) findViewById(R.id.item_sex);
        photoItem = (SettingItem) findViewById(R.id.item_photo);
        passwordItem = (SettingItem) findViewById(R.id.item_password);

        titleBar.getLeftView().setOnClickListener(this);
        nicknameItem.setOnClickListener(this);
        photoItem.setOnClickListener(this);
        passwordItem.setOnClickListener(this);
        genderItem.setOnClickListener(this);
        phoneItem.setOnClickListener(this);
    }

    // Request codes: 1 camera, 2 gallery, 3 crop, 7004 phone changed
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped for every request code, so a cancelled crop
        // never triggers an upload.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                // The camera result's data is not used here; the photo is read back from the file
                // passed as EXTRA_OUTPUT in takePhoto.
                cropPhoto(Uri.fromFile(StorageUtils.getFile("photo.jpeg")));
                break;
            case 2:
                if (data != null) {
                    // StorageUtils.getPath resolves the picked Uri to a file path. When it yields
                    // an empty or null path, the hint string is shown instead of cropping.
                    String path = StorageUtils.getPath(this, data.getData());
                    if (!TextUtils.isEmpty(path)) {
                        cropPhoto(Uri.fromFile(new File(path)));
                    } else {
                        showProgress(getString(R.string.string_pick_pic_path_hint));
                    }
                }
                break;
            case 3:
                uploadAvatar();
                break;
            // PhoneValidActivity returns RESULT_OK only after the new-number screen has itself
            // returned RESULT_OK, so only a completed change reaches this refresh.
            case 7004: {
                refreshPhone();
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.CCB_left:
                finish();
                break;
            case R.id.item_photo:
                // The options are listed in the order they are added, and the choice goes to a
                // PhotoSourceListener constructed with this activity.
                PayOptionsDialog dialog = new PayOptionsDialog(this);
                dialog.setTitleText("请选择修改头像的方式");
                dialog.addOption("拍照").addOption("相册");
                dialog.setOnOptionSelectedListener(new PhotoSourceListener(this));
                dialog.show();
                break;
            case R.id.item_nickname:
                openActivity(ChangeNickNameActivity.class);
                break;
            case R.id.item_sex: {
                PayOptionsDialog sexDialog = new PayOptionsDialog(this);
                sexDialog.setTitleText("请选择性别");
                // Three gender options are added in a fixed order; refreshViews uses
                // GenderUtils.toText to turn user.gender back into the row's text.
                sexDialog.addOption("保密").addOption("男").addOption("女");
                sexDialog.setOnOptionSelectedListener(new GenderSelectListener(this));
                sexDialog.show();
                break;
            }
            case R.id.item_phone: {
                // Started for result with code 7004 so that onActivityResult can refresh the phone
                // row when the change flow completes.
                Intent intent = new Intent(PersonInfoActivity.this, PhoneValidActivity.class);
                startActivityForResult(intent, 7004);
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
                break;
            }
            case R.id.item_password:
                openActivity(PasswordValidActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.destroy();
        }
    }
}

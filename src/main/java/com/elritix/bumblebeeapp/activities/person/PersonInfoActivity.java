/*
 * Shows and edits the signed-in user's profile: nickname, gender, a rounded avatar and a password
 * row. initData subscribes to sticky UserInfoBean events, and onResume redraws the rows from
 * userInfo each time the screen returns. A photo change runs through activity results: camera or
 * gallery first, then a square crop, then an upload, all sharing one cache file named photo.jpeg.
 * On destroy the current userInfo is sent to the server and re-posted as a sticky event, and the
 * subscription is cancelled.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.BaseActivity;
import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.dialogs.ActionSheetDialog;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.http.request.UserRequest;
import com.elritix.bumblebeeapp.util.ActivityHelper;
import com.elritix.bumblebeeapp.util.DensityUtils;
import com.elritix.bumblebeeapp.util.GenderUtils;
import com.elritix.bumblebeeapp.util.ImageUploader;
import com.elritix.bumblebeeapp.util.ImageUrlUtils;
import com.elritix.bumblebeeapp.util.StorageUtils;
import com.elritix.bumblebeeapp.widegts.SettingItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonInfoActivity extends BaseActivity {

    /**
     * These views are filled by PersonInfoActivity$$ViewBinder.bind and nulled by its unbind, so
     * they are only usable between those calls.
     */
    @Bind(R.id.item_sex)
    SettingItem item_sex;

    @Bind(R.id.item_photo)
    SettingItem item_photo;

    @Bind(R.id.item_nickname)
    SettingItem item_nickname;

    @Bind(R.id.item_phone)
    SettingItem item_phone;

    @Bind(R.id.item_weixin)
    SettingItem item_weixin;

    @Bind(R.id.password)
    SettingItem password;


    /**
     * Set in initData and cancelled in onDestroy without a null check, so initData must run before
     * onDestroy.
     */
    private Subscription subscription;

    /**
     * Avatar side in pixels, used both as the Glide override size and as the corner radius of the
     * rounded-corner transform.
     */
    private int avatarSize;
    private BitmapPool bitmapPool;

    /**
     * Package-visible and not assigned anywhere in this class; refreshView does nothing while it
     * is null.
     */
    UserInfoBean userInfo;


    private String TAG = "PersonInfoActivity";

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_person_info);
    }

    @OnClick(R.id.title_left)
    public void back() {
        finish();
    }

    @Override
    protected void initData() {
        bitmapPool = Glide.get((Context) this).getBitmapPool();

        avatarSize = DensityUtils.dpToPx(64);

        subscription = EventBus.observeSticky(UserInfoBean.class)
                .subscribe(new PersonInfoUserLoadAction(this), new PersonInfoErrorAction(this));


    }

    @Override
    protected void initView() {

    }


    @OnClick({R.id.item_exit, R.id.item_photo, R.id.item_nickname, R.id.item_sex,
            R.id.item_phone, R.id.item_weixin, R.id.password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;

            case R.id.item_photo:
                ActionSheetDialog dialog = new ActionSheetDialog(this);
                dialog.addItem("拍照").addItem("相册");
                dialog.setOnSheetItemSelectedListener(new PersonInfoDialogListener(this));
                dialog.show();
                break;
            case R.id.item_nickname:
                navigateTo(ChangeNickNameActivity.class);
                break;
            case R.id.item_sex:
                ActionSheetDialog sexDialog = new ActionSheetDialog(this);
                sexDialog.addItem("男").addItem("女");
                sexDialog.setOnSheetItemSelectedListener(new PersonInfoSexListener(this));
                sexDialog.show();
                // Resolves to the private int overload below, which forwards 3 to
                // ActivityHelper.reportEvent and displays nothing itself.
                showToast(3);
                break;
        }
    }


    /**
     * Request codes that route results in onActivityResult. As final fields with constant
     * initializers they count as constants, which the switch case labels require, and they must
     * stay distinct.
     */
    private final int requestCamera = 1;
    private final int requestGallery = 2;
    private final int requestCrop = 3;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case requestCamera:
                // A camera result is judged by resultCode because EXTRA_OUTPUT made the camera
                // write to the cache file, so the crop starts from that file.
                if (resultCode == RESULT_OK) {
                    cropImage(Uri.fromFile(StorageUtils.getCacheFile("photo.jpeg")));
                }
                break;
            case requestGallery:
                // Gallery and crop results are judged by a non-null Intent instead; a picked image
                // arrives as the Intent's data Uri.
                if (data != null) {
                    cropImage(data.getData());
                }
                break;
            case requestCrop:
                if (data != null) {
                    // The crop has already written its output over photo.jpeg, which uploadAvatar
                    // reads by path.
                    uploadAvatar();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs on every destroy, so the server receives whatever userInfo holds even when nothing
        // was edited; the same object is then re-posted as sticky for later observers.
        updateUserInfo();

        EventBus.postStickyEvent(userInfo, UserInfoBean.class);

        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in initView redraws the rows every time the activity
        // resumes, such as after returning from ChangeNickNameActivity.
        refreshView();

    }

    private void refreshView() {
        if (userInfo != null) {
            item_nickname.setRightText(userInfo.nickname);
            item_sex.setRightText(GenderUtils.getGenderText(userInfo.gender));
            // Only the value 2 sets this text; any other value leaves what the row already showed.
            if (userInfo.password == 2) {
                password.setRightText("无");
            }
            loadAvatar();
        }
    }

    private void updateUserInfo() {
        ApiServiceFactory.getBasicApi().changeInfo(new UserRequest(userInfo).toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PersonInfoSaveCallback(this));
    }

    private void showToast(int textId) {
        ActivityHelper.reportEvent(textId);
    }

    private void navigateTo(Class<? extends Activity> toActivity) {
        Intent intent = new Intent(this, toActivity);
        startActivity(intent);
    }

    private void cropImage(final Uri uri) {
        // Requests a 1:1 crop at 200 by 200 pixels, saved as JPEG into the shared cache file. With
        // return-data false the result is read from that file, not from the returned Intent's
        // extras.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(StorageUtils.getCacheFile("photo.jpeg")));
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, requestCrop);
    }


    final void loadAvatar() {
        requestManager
                .load(ImageUrlUtils.toAbsoluteImageUrl(userInfo.avatar))
                .placeholder(R.drawable.ic_account_circle_grey)
                .error(R.drawable.ic_account_circle_grey)
                .bitmapTransform(new RoundedCornersTransformation(bitmapPool, avatarSize, 0))
                .override(avatarSize, avatarSize)
                .into(item_photo.getRightIcon());
    }

    /**
     * Package-visible like pickPhoto, so code outside this class can start either source; neither
     * method is called here.
     */
    final void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(StorageUtils.getCacheFile("photo.jpeg")));
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, requestCamera);
    }

    final void pickPhoto() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, requestGallery);
    }

    private void uploadAvatar() {

        // Uploads from the same cache path that takePhoto and cropImage write. Success goes to
        // PersonInfoAvatarAction and errors go to PersonInfoLogErrorAction.
        ImageUploader.upload(StorageUtils.getCacheFile("photo.jpeg").getPath(), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PersonInfoAvatarAction(this), new PersonInfoLogErrorAction(this));
    }

}

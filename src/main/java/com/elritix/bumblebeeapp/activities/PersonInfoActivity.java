/*
 * Shows and edits the user's profile: avatar, nickname, gender and the phone and WeChat account
 * rows. initData subscribes to UserInfoBean events on RxBus, and each onResume redraws the rows
 * from the userInfo field through refreshData. Row clicks open dialogs or other screens. The
 * avatar path runs camera or gallery, then a crop, then an upload, and every step passes through
 * the one file named photo.jpeg. On destroy the activity sends userInfo to the server, posts it to
 * RxBus as a sticky event and cancels its subscription.
 */
package com.elritix.bumblebeeapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.application.SGApplication;
import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.bus.RxBus;
import com.elritix.bumblebeeapp.dialogs.ActionSheetDialog;
import com.elritix.bumblebeeapp.http.ApiClient;
import com.elritix.bumblebeeapp.http.request.ChangeInfoRequest;
import com.elritix.bumblebeeapp.utils.ActionDispatcher;
import com.elritix.bumblebeeapp.utils.AvatarUploader;
import com.elritix.bumblebeeapp.utils.DisplayUtils;
import com.elritix.bumblebeeapp.utils.FileUtil;
import com.elritix.bumblebeeapp.utils.GenderUtil;
import com.elritix.bumblebeeapp.utils.ImageUrlHelper;
import com.elritix.bumblebeeapp.utils.UserUtil;
import com.elritix.bumblebeeapp.widegts.SettingItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import d.a.a.a.a_2;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonInfoActivity extends BaseActivity {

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

    private String TAG = "PersonInfoActivity";
    /**
     * Package-visible, so other classes in the package can set it; refreshData and
     * refreshBindItems do nothing with it while it is null.
     */
    UserInfoBean userInfo;
    /**
     * Kept so onDestroy can cancel the RxBus listener; it stays null until initData runs, and
     * onDestroy dereferences it.
     */
    private Subscription subscription;

    private IWXAPI wxApi;

    /**
     * Avatar edge length in pixels, 64dp converted in initData; loadAvatar uses it for the
     * transform and to request a square image of that size.
     */
    private int avatarSize;
    /**
     * Glide's shared bitmap pool, handed to the avatar transform in loadAvatar.
     */
    private BitmapPool bitmapPool;


    @Override
    protected void initLayout() {
        setContentView(2130968619);
    }


    @Override
    protected void initData() {
        bitmapPool = Glide.get(this).getBitmapPool();
        avatarSize = DisplayUtils.dp2px(64);

        // Separate value and error handlers; the returned Subscription is stored for onDestroy.
        subscription = RxBus
                .observe(UserInfoBean.class)
                .subscribe(new UserInfoSubscriber(this),
                        new UserInfoErrorAction(this));
    }

    @OnClick(R.id.action_back)
    public void back() {
        finish();
    }

    @Override
    protected void updateView() {

    }

    /*******************************************
     * setting photo
     **********************************************************************************/
    final private int requestCamera = 0x01;
    final private int requestGallery = 0x02;
    final private int requestCrop = 0x03;

    /**
     * Drives the avatar flow by request code. A camera result crops the photo.jpeg that takePhoto
     * wrote to, a gallery result crops the Uri it returned, and a crop result uploads photo.jpeg.
     * Any result other than RESULT_OK ends here, so a cancelled step uploads nothing. A gallery or
     * crop result with no Intent is also dropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case requestCamera:
                cropAvatar(Uri.fromFile(FileUtil.getFile("photo.jpeg")));
                break;
            case requestGallery:
                if (data != null) {
                    cropAvatar(data.getData());
                }
                break;
            case requestCrop:
                if (data != null) {
                    uploadAvatar();
                }
                break;
        }
    }

    /**
     * Asks a crop activity for a square JPEG: aspect 1:1, output 200 by 200 pixels. With
     * return-data false and EXTRA_OUTPUT set, the result goes into photo.jpeg, which is why
     * uploadAvatar reads the file and not the Intent. On the camera path the source is that same
     * file, so the crop overwrites its own input.
     */
    private void cropAvatar(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(FileUtil.getFile("photo.jpeg")));
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, requestCrop);
    }

    private void openActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Nickname, gender text and avatar are redrawn only while userInfo is set; refreshBindItems
     * runs either way and checks for null itself.
     */
    private void refreshData() {
        if (userInfo != null) {
            item_nickname.setRightText(userInfo.nickname);
            item_sex.setRightText(GenderUtil.getGenderText(userInfo.gender));
            loadAvatar();
        }
        refreshBindItems();
    }

    /**
     * Fills the two account rows from userType. Type 0 puts the phone login in the first row and
     * an unbound WeChat row second. Type 1 puts the WeChat login first with an unbound phone row
     * and calls setClickable(false) on the first row. Any other type shows both links, ordered by
     * UserUtil.getLoginType(): 1 puts the phone first, otherwise WeChat first. onClick compares
     * the left labels set here to decide what a tap does, so these strings must match the ones it
     * checks.
     */
    final void refreshBindItems() {
        if (userInfo != null) {
            if (userInfo.userType == 0) {
                item_phone.setLeftText("手机号登录");
                item_phone.setRightText(userInfo.phone);
                item_weixin.setLeftText("微信");
                item_weixin.setRightText("未绑定");

            } else if (userInfo.userType == 1) {
                item_weixin.setLeftText("手机号");
                item_weixin.setRightText("未绑定");
                item_phone.setLeftText("微信登录");
                item_phone.setRightText(userInfo.nickname);
                item_phone.setClickable(false);
            } else {
                if (UserUtil.getLoginType() == 1) {
                    item_phone.setLeftText("手机号登录");
                    item_phone.setRightText(userInfo.phone);
                    item_weixin.setLeftText("微信");
                    // The WeChat nickname comes from the first thirdInfo entry; with an empty list
                    // the row keeps whatever right text it already had.
                    if (userInfo.thirdInfo.size() > 0) {
                        item_weixin.setRightText(userInfo.thirdInfo.get(0).nickname);
                    }

                } else {

                    item_phone.setLeftText("微信登录");
                    if (userInfo.thirdInfo.size() > 0) {
                        item_phone.setRightText(userInfo.thirdInfo.get(0).nickname);
                    }
                    item_weixin.setLeftText("手机号");
                    item_weixin.setRightText(userInfo.phone);

                }
            }
        }
    }

    /**
     * Sends the whole userInfo as a map on the io scheduler and handles the reply on the main
     * thread; onDestroy calls it, so the current userInfo is sent each time the screen is
     * destroyed.
     */
    private void saveUserInfo() {
        ApiClient
                .getBasicApi()
                .changeInfo(new ChangeInfoRequest(userInfo).toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SaveInfoSubscriber(this));
    }

    /**
     * Builds the full URL from the stored avatar path and loads it into the photo row's right
     * icon. One drawable serves as both placeholder and error image, followed by the a_2 transform
     * and a square avatarSize override. Needs a non-null userInfo; refreshData calls it only then.
     */
    final void loadAvatar() {
        String url = ImageUrlHelper.getFullUrl(userInfo.avatar);
        ImageLoader
                .load(url)
                .placeholder(2130903047)
                .error(2130903047)
                .bitmapTransform(new a_2(bitmapPool, avatarSize, 0))
                .override(avatarSize, avatarSize)
                .into(item_photo.getRightIcon());
    }

    /**
     * Unbinds the first thirdInfo entry's openId with the stored user id and token, so get(0)
     * needs at least one entry; onClick shows the unbind dialogs only when thirdInfo is non-empty.
     */
    final void unbindWechat() {
        ApiClient
                .getBasicApi()
                .openUnbind(UserUtil.getUserId(), UserUtil.getToken(),
                        userInfo.thirdInfo.get(0).openId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UnbindSubscriber(this));
    }

    /**
     * EXTRA_OUTPUT makes the camera write to photo.jpeg, the same file the requestCamera branch of
     * onActivityResult then crops.
     */
    final void takePhoto() {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(FileUtil.getFile("photo.jpeg")));
        takePhotoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(takePhotoIntent, requestCamera);
    }

    /**
     * Lets any app that returns an image answer; its content Uri comes back in the requestGallery
     * branch.
     */
    final void pickPhoto() {
        Intent photoIntent = new Intent();
        photoIntent.setType("image/*");
        photoIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(photoIntent, requestGallery);
    }

    /**
     * Uploads the cropped photo.jpeg and sends success and failure to separate handlers on the
     * main thread.
     */
    private void uploadAvatar() {
        String filePath = FileUtil.getFile("photo.jpeg").getPath();
        AvatarUploader
                .upload(filePath, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadAvatarSubscriber(this), new UploadErrorAction(this));
    }

    /**
     * Creates the WeChat API object once and reuses it. With no WeChat client installed it only
     * shows a toast. Otherwise it registers the app id and sends an auth request for the
     * snsapi_userinfo scope with state "1"; nothing here waits for the reply.
     */
    private void bindWechat() {

        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(SGApplication.getInstance(), "YOUR_WECHAT_APP_ID", false);
        }
        if (!wxApi.isWXAppInstalled()) {
            showToast("您还未安装微信客户端");
        } else {
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            SendAuth.Req request = new SendAuth.Req();
            request.scope = "snsapi_userinfo";
            request.state = "1";
            wxApi.sendReq(request);
        }
    }

    /**
     * The taps on the two account rows branch on the left label that refreshBindItems wrote, not
     * on userInfo.userType directly.
     */
    @OnClick({
            R.id.note_manager,
            R.id.item_photo,
            R.id.item_nickname,
            R.id.item_sex,
            R.id.item_phone,
            R.id.item_weixin,
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_back:
                finish();
                break;
            case R.id.note_manager:
                openActivity(AddressManagerActivity.class);
                trackEvent(8);
                break;
            case R.id.item_photo:
                ActionSheetDialog dialog = new ActionSheetDialog(this);
                dialog.setTitle("请选择修改头像的方式");
                dialog.addItem("拍照").addItem("相册");
                dialog.setListener(new PhotoDialogListener(this));
                dialog.show();
                break;

            case R.id.item_nickname:
                startActivity(new Intent(this, ChangeNickNameActivity.class));
                break;

            case R.id.item_sex:
                ActionSheetDialog gender = new ActionSheetDialog(this);
                gender.setTitle("请选择性别");
                gender.addItem("保密").addItem("男").addItem("女");
                gender.setListener(new SexDialogListener(this));
                gender.show();
                trackEvent(3);
                break;

            case R.id.item_phone:
                // The "微信登录" label means this row holds the WeChat account. A tap then offers
                // unbinding when an account is linked and does nothing when thirdInfo is empty;
                // any other label opens phone binding.
                if (item_phone.getLeftText().equals("微信登录")) {
                    if (userInfo.thirdInfo.size() > 0) {
                        ActionSheetDialog unbind = new ActionSheetDialog(this);
                        unbind.setTitle("此操作将会解除微信绑定");
                        unbind.addItem("解绑");
                        unbind.setListener(new UnbindPhoneDialogListener(this));
                        unbind.show();
                    }
                } else {
                    openActivity(PhoneBindActivity.class);
                }

                // Tracked on every branch of this row, including the one that does nothing.
                trackEvent(5);

                break;

            case R.id.item_weixin:
                // The "手机号" label marks this row as the phone link, so a tap opens phone binding.
                // Otherwise a linked account offers unbinding and an empty list starts a new
                // WeChat bind, which is the only branch tracked.
                if (item_weixin.getLeftText().equals("手机号")) {
                    openActivity(PhoneBindActivity.class);
                } else if (userInfo.thirdInfo.size() > 0) {
                    ActionSheetDialog unbind = new ActionSheetDialog(this);
                    unbind.setTitle("此操作将会解除微信绑定");
                    unbind.addItem("解绑");
                    unbind.setListener(new UnbindWechatDialogListener(this));
                    unbind.show();
                } else {
                    bindWechat();
                    trackEvent(6);
                }
                break;
        }
    }

    private void trackEvent(int keyGoToNote) {
        ActionDispatcher.track(keyGoToNote);
    }

    /**
     * The order is save userInfo to the server, post it as a sticky UserInfoBean, then cancel this
     * screen's subscription. The subscription field must be set, so initData has to have run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        saveUserInfo();
        RxBus.postSticky(userInfo, UserInfoBean.class);

        if (!subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    //更新微信绑定信息
    @Override
    protected void onResume() {
        // Redraws on every resume, so whatever userInfo holds by then shows up after returning
        // from a screen opened here.
        super.onResume();
        refreshData();
    }
}

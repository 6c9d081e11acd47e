/*
 * A form screen that creates or edits a delivery address and attaches front and back identity-card
 * photos. initView chooses edit or add mode from the launching intent and seeds the form and an
 * AddressRequest. Field watchers and the radio group keep that request current, and save validates
 * it before sending it as an add or a change. Card photos depend on the shared photoSide state:
 * tapping a card offers camera or gallery, the result is cropped into a fixed file for that side,
 * and the crop result uploads that file.
 */
package com.elritix.bumblebeeapp.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.address.AddressFormatter;
import com.elritix.bumblebeeapp.dialogs.ActionSheetDialog;
import com.elritix.bumblebeeapp.dialogs.AddressDialog;
import com.elritix.bumblebeeapp.http.ApiClient;
import com.elritix.bumblebeeapp.http.requests.AddressRequest;
import com.elritix.bumblebeeapp.http.results.AddressSearchResultBean;
import com.elritix.bumblebeeapp.utils.AvatarUploader;
import com.elritix.bumblebeeapp.utils.DisplayUtils;
import com.elritix.bumblebeeapp.utils.FileUtil;
import com.elritix.bumblebeeapp.utils.ImageUrlHelper;
import com.elritix.bumblebeeapp.utils.UserUtil;
import com.elritix.bumblebeeapp.widegts.CustomCommonBar;
import com.elritix.bumblebeeapp.widegts.IdentityCardView;
import com.bumptech.glide.h_2;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 添加、修改地址、添加身份证
 */
public class AddNewAddressActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.address_type)
    RadioGroup address_type;

    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_phone)
    EditText et_phone;

    @Bind(R.id.et_myArea)
    TextView et_myArea;

    @Bind(R.id.home)
    RadioButton home;

    @Bind(R.id.company)
    RadioButton company;

    @Bind(R.id.other)
    RadioButton other;

    @Bind(R.id.et_cardnumber)
    EditText et_cardnumber;

    @Bind(R.id.et_addressDetail)
    EditText et_addressDetail;

    @Bind(R.id.cardUp)
    IdentityCardView cardUp;

    @Bind(R.id.cardBack)
    IdentityCardView cardBack;

    @Bind(R.id.abm_commonBar)
    CustomCommonBar bar;

    /**
     * Read from the "viewType" extra in initView; 0, which is also the default when the extra is
     * absent, selects edit mode, and any other value selects add mode.
     */
    private int viewType; // 0为修改地址 其他为新增地址

    /**
     * Set only in edit mode, from the "data" extra; its values seed both the form and the request.
     */
    private AddressSearchResultBean editingAddress;

    private com.bumptech.glide.load.b.a.e_2 requestManager;

    /**
     * Square size in pixels for the card thumbnails, converted from 64 dp in initData.
     */
    private int imageSize;

    /**
     * Request codes that tell apart the three results handled in onActivityResult.
     */
    private final int requestCamera = 1;
    private final int requestGallery = 2;
    private final int requestCrop = 3;

    // 1 为身份证正面，2 为背面
    int photoSide = 1;

    /**
     * Request body shared by every step: initData creates it with the user id and token, initView
     * copies the edit-mode values, onTextChange and onCheckedChanged keep it in step with the
     * form, and save validates and sends it.
     */
    AddressRequest addressRequest;

    /**
     * Asks the system crop activity for a 3:2 JPEG of 320 by 200 pixels, written to the front or
     * back file that photoSide selects. With return-data false, the image reaches onActivityResult
     * through that file rather than through the intent.
     */
    private void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 2);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 200);
        intent.putExtra("scale", true);
        if (photoSide == 1) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(FileUtil.getFile("identity_for.jpeg")));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(FileUtil.getFile("identity_back.jpeg")));
        }
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, requestCrop);
    }

    /**
     * Sends the camera output straight into the file for the current side, so the requestCamera
     * result can crop from that file without reading the returned intent.
     */
    final void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (photoSide == 1)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(FileUtil.getFile("identity_for.jpeg")));
        else
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(FileUtil.getFile("identity_back.jpeg")));
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, requestCamera);
    }

    /**
     * The picked image's uri comes back as the result intent's data and is cropped in
     * onActivityResult.
     */
    final void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, requestGallery);
    }

    /**
     * Uploads the cropped file for the current photoSide and passes the side along; the work runs
     * on the io scheduler and the callbacks run on the main thread.
     */
    private void uploadIdentity() {
        AvatarUploader.upload(photoSide == 1 ? FileUtil.getFile("identity_for.jpeg").getPath()
                : FileUtil.getFile("identity_back.jpeg").getPath(), null, photoSide)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadSuccessCallback(this), new UploadErrorCallback(this));
    }

    /**
     * Loads only the thumbnail for the current side from its stored URL, using that side's fixed
     * placeholder and the imageSize box.
     */
    final void showIdentityImages() {
        if (photoSide == 1) {
            imageLoader.a(ImageUrlHelper.getImageUrl(addressRequest.cardImgUp)).a(2130903123)
                    .b(2130903123).a(imageSize, imageSize).a(cardUp);
        } else {
            imageLoader.a(ImageUrlHelper.getImageUrl(addressRequest.cardImgDown)).a(2130903122)
                    .b(2130903122).a(imageSize, imageSize).a(cardBack);
        }
    }

    /**
     * Sends the request map as a new address; save uses this outside edit mode.
     */
    private void addAddress2() {
        ApiClient.getBasicApi().addAddress(addressRequest.toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddAddressCallback(this));
    }


    /**
     * Works like addAddress2 but updates the address named by addressId, which only edit mode
     * sets.
     */
    private void changeAddress2() {
        ApiClient.getBasicApi().changeAddress(addressRequest.toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangeAddressCallback(this));
    }


    @Override
    protected void initLayout() {
        this.setContentView(R.layout.activity_pickupaddnew);
    }

    @Override
    protected void initData() {
        // A fresh request with only the identity filled in; province stays 0 until something sets
        // it, and save treats 0 as no area chosen.
        addressRequest = new AddressRequest();
        addressRequest.userId = UserUtil.getUserId();
        addressRequest.token = UserUtil.getToken();
        requestManager = h_2.a((Context) this).a();
        imageSize = DisplayUtils.dpToPx(64);
    }

    @OnClick(R.id.abm_backBtn)
    public void back() {
        finish();
    }

    @Override
    protected void initView() {
        // The listener is registered before the edit-mode radio buttons are checked, so those
        // setChecked calls pass through onCheckedChanged.
        address_type = (RadioGroup) findViewById(R.id.address_type);
        address_type.setOnCheckedChangeListener(this);

        //根据指定地址的View类型，进行适配展示
        Intent intent = getIntent();
        viewType = intent.getIntExtra("viewType", 0);

        // Edit mode requires a "data" parcelable extra, because editingAddress is read without a
        // null check.
        if (viewType == 0) {
            bar.setTitle("修改地址");
            editingAddress = (AddressSearchResultBean) intent.getParcelableExtra("data");

            String provinceName = String.valueOf(editingAddress.province);
            String cityName = String.valueOf(editingAddress.city);
            String countyName = String.valueOf(editingAddress.county);

            String area = AddressFormatter.format(provinceName, cityName, countyName);

            // 将地址类型模式赋值相应状态
            if (editingAddress.type == 1) {
                home.setChecked(true);
            } else if (editingAddress.type == 2) {
                company.setChecked(true);
            } else {
                other.setChecked(true);
            }

            // Filling these fields does not write recipient, phone, address or cardNo into the
            // request here; those values reach it only through onTextChange.
            et_name.setText(editingAddress.recipient);

            et_phone.setText(editingAddress.phone);

            et_myArea.setText(area);

            et_cardnumber.setText(editingAddress.cardNo);

            et_addressDetail.setText(editingAddress.address);

            // Copies the values the text fields cannot rebuild: the area codes, the id that makes
            // this an update, both card image URLs and the original type, which overrides whatever
            // the radio listener set above.
            addressRequest.province = editingAddress.province;
            addressRequest.city = editingAddress.city;
            addressRequest.county = editingAddress.county;
            addressRequest.addressId = editingAddress.id;
            addressRequest.cardImgDown = editingAddress.cardImgDown;
            addressRequest.cardImgUp = editingAddress.cardImgUp;
            addressRequest.type = editingAddress.type;

        } else {
            bar.setTitle("新增地址");
            // A new address starts as type 1, which matches home.
            addressRequest.type = 1;
        }

    }


    @OnClick({R.id.cardUp, R.id.cardBack})
    public void getIdentityPhoto(View view) {

        // photoSide records which card was tapped and must hold until the crop result arrives,
        // because every later step picks its file by it.
        if (view.getId() == R.id.cardUp) {
            photoSide = 1;
        } else {
            photoSide = 2;
        }

        ActionSheetDialog sheet = new ActionSheetDialog(this);
        sheet.setTitle("请选择上传的方式");
        sheet.addItem("拍照").addItem("相册");
        sheet.setOnItemClickListener(new PhotoSourceCallback(this));
        sheet.show();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Chains the steps: a camera result crops the side's file, a gallery result crops the
        // picked uri, and a crop result uploads. The camera branch ignores resultCode and data,
        // while the other two proceed only when data is non-null.
        switch (requestCode) {
            case requestCamera:
                if (photoSide == 1) {
                    cropImage(Uri.fromFile(FileUtil.getFile("identity_for.jpeg")));
                } else
                    cropImage(Uri.fromFile(FileUtil.getFile("identity_back.jpeg")));
                break;
            case requestGallery:
                if (data != null) {
                    cropImage(data.getData());
                }
                break;
            case requestCrop:
                if (data != null) {
                    uploadIdentity();
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps home, company and other to types 1, 2 and 3; any other id leaves the type
        // unchanged.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.home:
                addressRequest.type = 1;
                break;
            case R.id.company:
                addressRequest.type = 2;
                break;
            case R.id.other:
                addressRequest.type = 3;
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Redraws whichever card URLs are known, so an edited address shows both of its stored
        // images each time the screen resumes.
        if (addressRequest != null) {
            if (addressRequest.cardImgUp != null) {
                imageLoader.a(ImageUrlHelper.getImageUrl(addressRequest.cardImgUp)).a(2130903123)
                        .b(2130903123).a(imageSize, imageSize).a(cardUp);
            }

            if (addressRequest.cardImgDown != null) {
                imageLoader.a(ImageUrlHelper.getImageUrl(addressRequest.cardImgDown)).a(2130903122)
                        .b(2130903122).a(imageSize, imageSize).a(cardBack);
            }
        }

    }

    @OnTextChanged({R.id.et_name, R.id.et_phone, R.id.et_addressDetail, R.id.et_cardnumber})
    public void onTextChange() {
        // Runs on any change to the four watched fields and rebuilds all four request values from
        // scratch; a blank or all-space entry becomes null.
        String et_nameStr = et_name.getEditableText().toString().trim();
        if (et_nameStr.length() > 0)
            addressRequest.recipient = et_nameStr;
        else
            addressRequest.recipient = null;

        String et_phoneStr = et_phone.getEditableText().toString().trim();
        // Accepts only 11-character numbers that start with 1 and whose second digit is 3, 4, 5, 7
        // or 8. For example, 13812345678 passes, but 12812345678 fails and leaves phone null, so
        // save reports a wrong contact.
        if ((et_phoneStr.length() > 0) && (et_phoneStr.matches("^[1][3,4,5,7,8][0-9]{9}$"))) {
            addressRequest.phone = et_phoneStr;
        } else {
            addressRequest.phone = null;
        }

        String et_addressDetailStr = et_addressDetail.getEditableText().toString().trim();
        if (et_addressDetailStr.length() > 0) {
            addressRequest.address = et_addressDetailStr;
        } else {
            addressRequest.address = null;
        }
        String et_cardnumberStr = et_cardnumber.getEditableText().toString().trim();
        if (et_cardnumberStr.length() > 0) {
            addressRequest.cardNo = et_cardnumberStr;
        } else {
            addressRequest.cardNo = null;
        }
    }

    @OnClick(R.id.save_btn)
    public void save() {
        // Checks run in order and stop at the first failure: recipient, phone, area, then detail
        // address. cardNo and the card images are not required. If all checks pass, edit mode
        // updates the address and add mode creates one.
        if (addressRequest.recipient == null) {
            AddNewAddressActivity.this.showToast("联系人不能为空");
        } else if (addressRequest.phone == null) {
            AddNewAddressActivity.this.showToast("联系方式填写错误");
        } else if (addressRequest.province == 0L) {
            AddNewAddressActivity.this.showToast("请选择收货地区");
        } else if (addressRequest.address == null) {
            AddNewAddressActivity.this.showToast("请填写详细地址");
        } else if (viewType == 0) {
            changeAddress2();
        } else
            addAddress2();

    }

    @OnClick(R.id.et_myArea)
    public void toSelectArea() {
        // Opens the area picker; AreaSelectCallback receives the chosen area.
        new AddressDialog(AddNewAddressActivity.this, new AreaSelectCallback(this)).show();
    }

}

/*
 * Screen for editing a delivery address or adding one, optionally with front and back
 * identity-card photos, chosen by the "viewType" extra. All input goes into one AddressRequest.
 * initData creates it with the user id and token, initView fills it from the passed address in
 * edit mode, onTextChange and onCheckedChanged update it as the user types or picks a type, and
 * save checks it before sending a change or add request. For card photos, photoSide records the
 * side. The camera (request 1) or gallery (request 2) result is passed to the crop activity
 * (request 3), and its result is uploaded through ImageUploader.
 */
package com.elritix.bumblebeeapp.activities.person;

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
import com.elritix.bumblebeeapp.activities.BaseActivity;
import com.elritix.bumblebeeapp.chatdata.AreaDao;
import com.elritix.bumblebeeapp.dialogs.ActionSheetDialog;
import com.elritix.bumblebeeapp.dialogs.AddressDialog;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.http.request.AddressRequest;
import com.elritix.bumblebeeapp.http.results.AddressSearchResultBean;
import com.elritix.bumblebeeapp.util.DensityUtils;
import com.elritix.bumblebeeapp.util.ImageUploader;
import com.elritix.bumblebeeapp.util.ImageUrlUtils;
import com.elritix.bumblebeeapp.util.PreferenceHelper;
import com.elritix.bumblebeeapp.util.StorageUtils;
import com.elritix.bumblebeeapp.widegts.ContainsEmojiEditText;
import com.elritix.bumblebeeapp.widegts.CustomCommonBar;
import com.elritix.bumblebeeapp.widegts.IdentityCardView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddNewAddressActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @Bind(R.id.address_type)
    RadioGroup address_type;

    @Bind(R.id.bar)
    CustomCommonBar bar;

    @Bind(R.id.company)
    RadioButton company;

    @Bind(R.id.home)
    RadioButton home;

    @Bind(R.id.other)
    RadioButton other;

    @Bind(R.id.et_addressDetail)
    ContainsEmojiEditText et_addressDetail;

    @Bind(R.id.et_cardnumber)
    ContainsEmojiEditText et_cardnumber;

    @Bind(R.id.et_myArea)
    TextView et_myArea;

    @Bind(R.id.et_name)
    ContainsEmojiEditText et_name;

    @Bind(R.id.et_phone)
    EditText et_phone;

    @Bind(R.id.cardUp)
    IdentityCardView cardUp;

    @Bind(R.id.cardBack)
    IdentityCardView cardBack;

    /**
     * Pixel size of both card thumbnails, set in initData from 64dp and used as a square override
     * when loading card images.
     */
    private int imageSize;


    /**
     * Type codes stored in addressRequest.type; initView checks the "other" button for any stored
     * code that is not 1 or 2.
     */
    private final int typeHome = 1;
    private final int typeCompany = 2;
    private final int typeOther = 3;

    /**
     * Only set in edit mode, from the "data" extra.
     */
    private AddressSearchResultBean currentAddress;

    AddressRequest addressRequest;

    /**
     * Only 2 makes save require card images and a card number. Only 0 sends a change request; 1
     * and 2 both add.
     */
    int viewType; //0改地址，1新增地址 ,2新增身份证

    /**
     * 1 means the front card (cardUp), 2 the back (cardBack). It selects the cache file name and
     * the image field, so it must not change between picking an image and uploading it.
     */
    int photoSide = 1;

    /**
     * Starts the system crop action on the given image with a 3:2 frame and a 320x200 output. The
     * result is written to the current side's cache file rather than returned in the intent, and
     * comes back under request code 3.
     */
    private void cropImage(Uri uri) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        //裁剪框比例
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 2);

        //输出图片大小
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 200);
        intent.putExtra("scale", true);

        // These file names must match the ones in takePhoto and uploadIdentityImage, so that the
        // upload reads the cropped file for the same side.
        if (photoSide == 1) {
            intent.putExtra("output", Uri.fromFile(StorageUtils.getCacheFile("identity_for" + ".jpeg")));
        } else {
            intent.putExtra("output", Uri.fromFile(StorageUtils.getCacheFile("identity_back" + ".jpeg")));
        }

        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 3);
    }


    /**
     * The camera writes the full photo into the current side's cache file. The request code 1
     * result then re-derives that file from photoSide, because the returned intent is not used.
     */
    final void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (photoSide == 1) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(StorageUtils.getCacheFile("identity_for" + ".jpeg")));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(StorageUtils.getCacheFile("identity_back" + ".jpeg")));
        }
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, 1);
    }

    /**
     * Lets the user pick any image. The chosen URI comes back in the result intent under request
     * code 2.
     */
    final void pickFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, 2);
    }

    /**
     * Uploads the cropped file for the current side and passes photoSide along. The work runs on
     * the IO scheduler and the result or error is delivered on the main thread to the two action
     * objects.
     */
    private void uploadIdentityImage() {
        String path;
        if (photoSide == 1) {
            path = StorageUtils.getCacheFile("identity_for" + ".jpeg").getPath();
        } else {
            path = StorageUtils.getCacheFile("identity_back" + ".jpeg").getPath();
        }
        ImageUploader.upload(path, null, photoSide)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddAddressCardImageAction(this),

                        new AddAddressErrorAction(this));
    }


    /**
     * Loads the stored image URL for the current side into its card view. The side's default
     * drawable shows while loading and on failure.
     */
    final void showCardImages() {
        if (photoSide == 1) {
            requestManager.load(ImageUrlUtils.toAbsoluteImageUrl(addressRequest.cardImgUp))
                    .placeholder(R.drawable.bumblebee_identity_for)
                    .error(R.drawable.bumblebee_identity_for)
                    .override(imageSize, imageSize)
                    .into(cardUp);
        } else {
            requestManager.load(ImageUrlUtils.toAbsoluteImageUrl(addressRequest.cardImgDown))
                    .placeholder(R.drawable.bumblebee_identity_back)
                    .error(R.drawable.bumblebee_identity_back)
                    .override(imageSize, imageSize)
                    .into(cardBack);
        }
    }


    /**
     * Sends the whole request as a map to the add endpoint and hands the response to
     * AddAddressSaveCallback on the main thread.
     */
    private void addAddress2() {
        ApiServiceFactory.getBasicApi()
                .addAddress(addressRequest.toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddAddressSaveCallback(this));
    }


    /**
     * Same as addAddress2 but against the change endpoint, with AddAddressEditCallback. It relies
     * on addressId having been copied in initView.
     */
    private void changeAddress2() {
        ApiServiceFactory.getBasicApi()
                .changeAddress(addressRequest.toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddAddressEditCallback(this));
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_new_address);
    }

    @OnClick(R.id.left_view)
    public void back() {
        finish();
    }

    /**
     * Creates the request that every later step writes into; initView and the text watchers
     * dereference it, so it must exist before they run.
     */
    @Override
    protected void initData() {
        addressRequest = new AddressRequest();
        addressRequest.userId = PreferenceHelper.getUserId();
        addressRequest.token = PreferenceHelper.getUserToken();
        imageSize = DensityUtils.dpToPx(64);
    }

    @Override
    protected void initView() {
        // Registering this activity as the group's listener is what keeps addressRequest.type in
        // step with the checked button.
        address_type = (RadioGroup) findViewById(R.id.address_type);
        address_type.setOnCheckedChangeListener(this);
        Intent intent = getIntent();
        // A missing extra defaults to 0, edit mode, which then requires a "data" parcelable with
        // the address.
        viewType = intent.getIntExtra("viewType", 0);
        if (viewType == 0) {
            bar.setTitle("修改地址");
            currentAddress = intent.getParcelableExtra("data");
            // The area lookup takes the three numeric region codes as strings and returns the
            // display text for the area field.
            String result = AreaDao.getAreaName(String.valueOf(currentAddress.province), String.valueOf(currentAddress.city), String.valueOf(currentAddress.county));
            int type = currentAddress.type;
            switch (type) {
                case typeHome:
                    home.setChecked(true);
                    break;
                case typeCompany:
                    company.setChecked(true);
                    break;
                default:
                    other.setChecked(true);
            }
            // Each setText on a watched field fires onTextChange, so the pre-filled values pass
            // the same checks. A stored phone that fails the pattern leaves addressRequest.phone
            // null, and save then refuses until it is corrected.
            et_name.setText(currentAddress.recipient);
            et_phone.setText(currentAddress.phone);
            et_myArea.setText(result);
            et_cardnumber.setText(currentAddress.cardNo);
            et_addressDetail.setText(currentAddress.address);
            // Region codes, ids and image paths are not typed by the user, so they are copied
            // straight across. A non-zero province lets save pass the area check without
            // re-picking.
            addressRequest.province = currentAddress.province;
            addressRequest.city = currentAddress.city;
            addressRequest.county = currentAddress.county;
            addressRequest.addressId = currentAddress.id;
            addressRequest.cardImgDown = currentAddress.cardImgDown;
            addressRequest.cardImgUp = currentAddress.cardImgUp;
            addressRequest.type = currentAddress.type;

        } else {
            bar.setTitle("新增地址");
            // New addresses start as home (1) until a radio button is checked.
            addressRequest.type = 1;
        }
    }

    @OnClick({R.id.cardUp, R.id.cardBack})
    public void getIdentityPhoto(View view) {
        // Any view other than cardUp counts as the back side.
        if (view.getId() == R.id.cardUp) {
            photoSide = 1;
        } else {
            photoSide = 2;
        }

        ActionSheetDialog actionSheet = new ActionSheetDialog(this);
        // The selected item is handled by AddAddressDialogListener, which receives this activity.
        actionSheet.addItem("拍照").addItem("相册");
        actionSheet.setOnSheetItemSelectedListener(new AddAddressDialogListener(this));
        actionSheet.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The chain is camera (1) or gallery (2), then crop (3), then upload. Only the camera
        // result checks resultCode; the gallery and crop results continue only when an intent came
        // back.
        switch (requestCode) {
            case 1: {
                if (resultCode != RESULT_OK) {
                    break;
                }
                if (photoSide == 1) {
                    cropImage(Uri.fromFile(StorageUtils.getCacheFile("identity_for" + ".jpeg")));
                } else {
                    cropImage(Uri.fromFile(StorageUtils.getCacheFile("identity_back" + ".jpeg")));
                }
                break;
            }
            case 2: {
                if (data != null) {
                    // A gallery pick is cropped from the picked URI, but the crop output still
                    // goes to the current side's cache file.
                    cropImage(data.getData());
                }
                break;
            }
            case 3: {
                if (data != null) {
                    uploadIdentityImage();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Reads the checked id from the group rather than the passed id. An id outside these
        // three, such as -1 after clearCheck, leaves the type unchanged.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.company:
                addressRequest.type = typeCompany;
                break;
            case R.id.home:
                addressRequest.type = typeHome;
                break;
            case R.id.other:
                addressRequest.type = typeOther;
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
        // Redraws each side that already has an image URL, for example both cards of an address
        // being edited. A side with a null URL is left untouched.
        if (addressRequest != null) {
            if (addressRequest.cardImgUp != null) {
                requestManager.load(ImageUrlUtils.toAbsoluteImageUrl(addressRequest.cardImgUp))
                        .placeholder(R.drawable.bumblebee_identity_for)
                        .error(R.drawable.bumblebee_identity_for)
                        .override(imageSize, imageSize)
                        .into(cardUp);
            }
            if (addressRequest.cardImgDown != null) {
                requestManager.load(ImageUrlUtils.toAbsoluteImageUrl(addressRequest.cardImgDown))
                        .placeholder(R.drawable.bumblebee_identity_back)
                        .error(R.drawable.bumblebee_identity_back)
                        .override(imageSize, imageSize)
                        .into(cardBack);
            }
        }

    }


    /**
     * Rebuilds all four fields from all four inputs whatever changed. An empty trimmed value is
     * stored as null, which save treats as missing.
     */
    @OnTextChanged({R.id.et_name, R.id.et_phone, R.id.et_addressDetail, R.id.et_cardnumber})
    public void onTextChange() {
        String name = et_name.getEditableText().toString().trim();
        if (name.length() > 0) {
            addressRequest.recipient = name;
        } else {
            addressRequest.recipient = null;
        }

        String phone = et_phone.getEditableText().toString().trim();
        // The phone must be 11 characters: a 1, one character from the class, then nine digits.
        // For example, "13812345678" is kept, while "12812345678" fails on its second digit and
        // becomes null.
        if ((phone.length() > 0) && (phone.matches("^[1][3,4,5,7,8][0-9]{9}$"))) {
            addressRequest.phone = phone;
        } else {
            addressRequest.phone = null;
        }

        String addressDetail = et_addressDetail.getEditableText().toString().trim();
        if (addressDetail.length() > 0) {
            addressRequest.address = addressDetail;
        } else {
            addressRequest.address = null;
        }

        String cardNumber = et_cardnumber.getEditableText().toString().trim();
        if (cardNumber.length() > 0) {
            addressRequest.cardNo = cardNumber;
        } else {
            addressRequest.cardNo = null;
        }
    }

    /**
     * Checks run in this order and stop at the first failure, whose toast is shown. A province of
     * 0 means no area was chosen. The card checks apply only when viewType is 2.
     */
    @OnClick(R.id.right)
    public void save() {
        if (addressRequest.recipient == null) {
            showToast("联系人不能为空");
        } else if (addressRequest.phone == null) {
            showToast("联系方式填写错误");
        } else if (addressRequest.province == 0) {
            showToast("请选择收货地区");
        } else if (addressRequest.address == null) {
            showToast("请填写详细地址");
        } else {
            if (viewType == 2) {
                if (addressRequest.cardImgUp == null) {
                    showToast("请上传身份证正面照");
                    return;
                }
                if (addressRequest.cardImgDown == null) {
                    showToast("请上传身份证反面照");
                    return;
                }
                if (addressRequest.cardNo == null) {
                    showToast("请填写身份证号");
                    return;
                }
            }
            if (viewType == 0) {
                changeAddress2();
            } else {
                addAddress2();
            }

        }
    }

    /**
     * The chosen area is delivered through AddAddressAreaDialogListener, which receives this
     * activity.
     */
    @OnClick(R.id.et_myArea)
    public void toSelectArea() {
        new AddressDialog(this, new AddAddressAreaDialogListener(this)).show();
    }


}

/*
 * Offers three picture actions: the camera, an in-app album screen and a readme, each reported to
 * a PictureCallback. A camera shot is written to a file named in photoFileName. That name is saved
 * and restored with the instance state so it survives if the fragment is recreated while the
 * camera is open. onActivityResult turns either result into a list of file paths for the callback.
 */
package com.elritix.supergina.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.activities.SelectPictureActivity;
import com.elritix.supergina.utils.StorageUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 用户选择图片的页面
 */
public class PictureSelectFragment extends BaseFragment implements View.OnClickListener {
    private SimpleDateFormat dateFormat = new SimpleDateFormat("-yyyy-MM-ddHHmmss", Locale.getDefault());
    private ImageView cameraButton;
    private ImageView albumButton;
    private ImageView readmeButton;


    private PictureCallback callback;
    private String photoFileName;

    @Override
    int getLayoutId() {
        return R.layout.fragment_picture_select;
    }

    @Override
    void initViews(View rootView) {
        cameraButton = (ImageView) rootView.findViewById(R.id.iv_camera);
        cameraButton.setOnClickListener(this);

        albumButton = (ImageView) rootView.findViewById(R.id.iv_album);
        albumButton.setOnClickListener(this);

        readmeButton = (ImageView) rootView.findViewById(R.id.iv_readme);
        readmeButton.setOnClickListener(this);
    }

    /**
     * Must be set before any click or result arrives, since callback is used without a null check.
     */
    public void setCallback(PictureCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoFileName = savedInstanceState.getString("photoFileName");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoFileName", photoFileName);
    }

    @Override
    void initData() {

    }

    /**
     * Request 700 is the camera, and its path is rebuilt from the photo directory and the saved
     * file name. Request 701 is the album screen, which returns a paths extra. Any other request
     * code with RESULT_OK passes null to the callback, and cancelled results pass nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == getActivity().RESULT_OK) {
            ArrayList<String> imagePathsList = null;
            if (requestCode == 700) {
                imagePathsList = new ArrayList<>();
                imagePathsList.add(StorageUtils.getPhotoDir() + photoFileName);
            } else if (requestCode == 701) {
                imagePathsList = data.getStringArrayListExtra("paths");
            }
            callback.onPicturesSelected(imagePathsList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_camera:
                // The file name is the current time in milliseconds plus .jpg. The camera is told
                // to write the shot at that path in the photo directory, so the result is read
                // from that file rather than from the intent.
                photoFileName = new Date().getTime() + ".jpg";
                Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //根据文件地址创建文件
                File file = new File(StorageUtils.getPhotoDir() + photoFileName);
                //把文件地址转换成Uri格式
                Uri imageUri = Uri.fromFile(file);
                //设置系统相机拍摄照片完成后图片文件的存放地址
                intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intentCamera, 700);
                break;
            case R.id.iv_album:
                Intent intentAlbum = new Intent(getActivity(), SelectPictureActivity.class);
                startActivityForResult(intentAlbum, 701);
                // Custom enter and exit animations for opening the album screen.
                getActivity().overridePendingTransition(R.anim.enter_from_buttom, R.anim.alpha_out);
                break;
            case R.id.iv_readme:
                callback.showReadme();
                break;
            default:
                break;
        }
    }
}

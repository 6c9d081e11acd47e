/*
 * Plus-panel item that starts the system camera and tells it to write the photo to a cache file
 * whose name is built from a random UUID.
 */
package com.elritix.bumblebeeapp.fragments.input;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.elritix.bumblebeeapp.util.LogUtils;
import com.elritix.bumblebeeapp.util.NameUtils;
import com.elritix.bumblebeeapp.util.StorageUtils;

import java.util.UUID;

class CameraItem extends PlusItem{

    public CameraItem(PlusFragment owner, int iconRes, String title, Intent intent) {
        super(owner,iconRes, title, intent);
    }

    @Override
    public void launchActivity(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //由UUID生成文件名
        owner.photoPath = NameUtils.formatName(UUID.randomUUID().toString()) + ".jpg";
        LogUtils.logInfo("---------" + owner.photoPath);
        //指定拍照之后的图片保存位置
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(StorageUtils.getCacheFile(owner.photoPath)));
        //指定图片质量
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // The name is kept on the fragment so onActivityResult can find the file; request code 0
        // is the value that method treats as the camera reply.
        owner.startActivityForResult(intent, requestCode);
    }
}

/*
 * Receives the share image loaded by Glide and turns it into a 100x100 PNG thumbnail on the WeChat
 * message. It then sends the message through ShareDialog.sendToWeChat for the given scene. A null
 * bitmap sends the message without a thumbnail.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.Log;

import com.elritix.bumblebeeapp.util.BitmapUtils;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

//转码类
class ShareThumbnailTarget extends SimpleTarget<Bitmap> {
    final ShareDialog owner;
    final WXMediaMessage message;
    final int scene;

    ShareThumbnailTarget(ShareDialog share, WXMediaMessage msg, int s) {
        super();
        owner = share;
        message = msg;
        scene = s;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        Log.i("分享", "resouce =" + resource);
        if (resource != null) {
            float scaleWidth;
            float scaleHeight;
            // 按短边缩放到 100x100 的缩略图
            Bitmap bmp = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            Matrix matrix = new Matrix();
            // The shorter side is scaled to 100 px and the overflow is cut at the canvas edge. For
            // example, a 400x200 image scales by 0.5 to 200x100, and its left 100 px are kept.
            if (resource.getWidth() > resource.getHeight()) {
                scaleHeight = scaleWidth = 100.0f / resource.getHeight();
            } else {
                scaleHeight = scaleWidth = 100.0f / resource.getWidth();
            }
            matrix.setScale(scaleWidth, scaleHeight);
            canvas.drawBitmap(resource, matrix, null);
            message.thumbData = BitmapUtils.bitmapToPngBytes(bmp, true);
            Log.i("分享取值", "msg.thumbData = " + message.thumbData);
            owner.sendToWeChat(message, scene);
        } else {
            owner.sendToWeChat(message, scene);
        }

    }
}

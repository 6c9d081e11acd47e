/*
 * Receives the bitmap Glide loads for a Weibo share and turns it into a 200 by 200 image, or uses
 * the app logo when loading yields nothing, then passes the message and image back to the share
 * dialog to send.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.Log;

import com.elritix.bumblebeeapp.R;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

class ShareBitmapTarget extends SimpleTarget<Bitmap> {
  final ShareDialog dialog;
  final ImageObject image;
  final WeiboMultiMessage weiboMessage;

  ShareBitmapTarget(ShareDialog dialog, ImageObject image, WeiboMultiMessage weiboMessage) {
    this.dialog = dialog;
    this.image = image;
    this.weiboMessage = weiboMessage;
  }

  @Override public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
    Log.i("分享", "resouce =" + resource);
    if (resource != null) {
      // scale the loaded image to cover a 200x200 thumbnail
      Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      Matrix matrix = new Matrix();
      // Scaling by the shorter side makes that side exactly 200 px: a 400x300 image gets 200/300,
      // becomes about 267x200 and is drawn from the top-left, so its right edge is cut off.
      float scale;
      if (resource.getWidth() > resource.getHeight()) {
        scale = 200f / resource.getHeight();
      } else {
        scale = 200f / resource.getWidth();
      }
      matrix.setScale(scale, scale);
      canvas.drawBitmap(resource, matrix, null);
      image.setImageObject(bitmap);
      dialog.shareWeiboWithImage(weiboMessage, image);
    } else {
      image.setImageObject(BitmapFactory.decodeResource(dialog.context.getResources(), R.drawable.current_logo));
      dialog.shareWeiboWithImage(weiboMessage, image);
    }
  }
}

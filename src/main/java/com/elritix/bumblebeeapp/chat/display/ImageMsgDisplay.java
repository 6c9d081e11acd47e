/*
 * Shows an image chat message inside a MsgPhotoLayout row and handles taps on the image and resend
 * requests. create reuses the holder's existing ImageMsgDisplay by swapping in the new message, or
 * builds a new one around the holder's item view. Building or rebinding starts an Rx lookup of the
 * image path whose result decides the bubble shape; it also scales the message and sets the layout
 * direction. refresh draws the picture itself with Glide and shows the send status. The bubble
 * drawables are static, lazily loaded caches shared by every instance.
 */
package com.elritix.bumblebeeapp.chat.display;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.BaseActivity;
import com.elritix.bumblebeeapp.activities.ShowImageActivity;
import com.elritix.bumblebeeapp.application.SGApplication;
import com.elritix.bumblebeeapp.beans.events.DeleteMsgEvent;
import com.elritix.bumblebeeapp.beans.events.SendMsgEvent;
import com.elritix.bumblebeeapp.chat.MainViewHolder;
import com.elritix.bumblebeeapp.chat.layout.MsgDirection;
import com.elritix.bumblebeeapp.chat.layout.MsgLayoutListener;
import com.elritix.bumblebeeapp.chat.layout.MsgPhotoLayout;
import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.chat.message.ImageMessageBean;
import com.elritix.bumblebeeapp.chat.view.MsgImageView;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.util.ImageUploader;
import com.elritix.bumblebeeapp.util.LogUtils;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImageMsgDisplay implements View.OnClickListener, MessageDisplay,
        MsgLayoutListener{

    private MsgPhotoLayout layout;
    private ImageMessageBean message;

    private com.bumptech.glide.RequestManager imageLoader;

    MsgImageView imageView;
    /**
     * Each cache is filled on first use from the application context, then reused by every row.
     */
    private static NinePatchDrawable rightBubble;
    private static NinePatchDrawable leftBubble;

    /**
     * A direction other than LEFT or RIGHT, including null, gives null, which ImageUrlAction then
     * applies as no shape.
     */
    public static NinePatchDrawable getBubbleDrawable(MsgDirection msgDirection){
        if(msgDirection == MsgDirection.LEFT){
            return getLeftBubble();
        }else if(msgDirection == MsgDirection.RIGHT){
            return getRightBubble();
        }else return null;
    }

    public static MessageDisplay create(MainViewHolder holder, ChatMessageBean chatMessage) {
        MessageDisplay dy;
        // A reused display keeps its layout, image view and listeners and takes only the new
        // message. Any other displayer type, or none, gets a new display built on holder.itemView;
        // the result is returned, not stored in the holder here.
        if (holder.displayer != null && holder.displayer instanceof ImageMsgDisplay) {
            holder.displayer.setMessage(chatMessage);
            dy = holder.displayer;
        } else {
            dy = new ImageMsgDisplay(holder.itemView, chatMessage);
        }

        return dy;
    }

    ImageMsgDisplay(View view, ChatMessageBean message) {
        // The view must be a MsgPhotoLayout, its context a BaseActivity, and the message an
        // ImageMessageBean, or these casts throw ClassCastException.
        layout = (MsgPhotoLayout) view;
        this.message = (ImageMessageBean) message;
        imageLoader = ((BaseActivity)layout.getContext()).getRequestManager();

        imageView = new MsgImageView(layout.getContext());
        layout.setContentView(imageView);
        // This display listens both for the layout's resend tap and for taps on the image.
        layout.setOnClickReSendListener(this);

        imageView.setOnClickListener(this);

        loadImage(((ImageMessageBean) message).getImageUrl(),message.getDirection());
        ((ImageMessageBean) message).scale();
        layout.setDirection(message.getDirection());
    }

    private void loadImage(String imageUrl,MsgDirection msgDirection){
        // Resolves the path on the io scheduler and delivers it on the Android main thread, so
        // ImageUrlAction can change views. Errors go to ErrorLogAction.
        ImageUploader.loadImagePath(imageUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageUrlAction(this, msgDirection), new ErrorLogAction(this));
    }

    public static NinePatchDrawable getRightBubble() {
        if (rightBubble == null) {
            rightBubble = (NinePatchDrawable) SGApplication.getAppContext().getResources().getDrawable(R.drawable.chat_to_bg_pressed);
        }
        return rightBubble;
    }

    public static NinePatchDrawable getLeftBubble() {
        if (leftBubble == null) {
            leftBubble = (NinePatchDrawable) SGApplication.getAppContext().getResources().getDrawable(R.drawable.chat_from_bg);
        }

        return leftBubble;
    }

    @Override
    public void refresh() {
        LogUtils.logInfo(message.toString());
        layout.setStatus(message.getMsgStatus());
        // Glide shows default_image while loading and on failure, sizes the load to the message's
        // width and height, and center-crops it into the image view.
        imageLoader.load(message.getImageUrl())
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .override(message.getWidth(), message.getHeight())
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void setMessage(ChatMessageBean message) {
        // Rebinding repeats the constructor's per-message steps, but in a different order: scale
        // first, then the path lookup, then the direction.
        this.message = (ImageMessageBean) message;
        this.message.scale();
        loadImage(((ImageMessageBean) message).getImageUrl(), message.getDirection());
        layout.setDirection(this.message.getDirection());
    }

    @Override
    public void onViewRecycled() {

    }

    @Override
    public void release() {

    }

    @Override
    public void register() {

    }

    @Override
    public void resendMessage() {
        // One SendMsgEvent object is posted first under the DeleteMsgEvent type and then under
        // SendMsgEvent, so both kinds of subscriber receive the same message, in that order.
        SendMsgEvent event = new SendMsgEvent(message);
        EventBus.postEvent(event, DeleteMsgEvent.class);
        EventBus.postEvent(event, SendMsgEvent.class);
    }

    @Override
    public void onClick(View v) {

        // Opens ShowImageActivity with a one-element list holding this message's image URL under
        // the extra "paths".
        Intent intent = new Intent(layout.getContext(), ShowImageActivity.class);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(message.getImageUrl());
        intent.putStringArrayListExtra("paths", paths);
        layout.getContext().startActivity(intent);
        ((Activity) layout.getContext()).overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }
}

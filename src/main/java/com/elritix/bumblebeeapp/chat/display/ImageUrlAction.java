/*
 * Rx success callback for ImageMsgDisplay.loadImage, delivered on the main thread, that sets or
 * clears the bubble shape on the owner's image view.
 */
package com.elritix.bumblebeeapp.chat.display;

import com.elritix.bumblebeeapp.chat.layout.MsgDirection;

import rx.functions.Action1;

class ImageUrlAction implements Action1 {

    @Override
    public void call(Object s) {
        onImageLoaded((String) s);
    }

    public void onImageLoaded(String s){
        // the bubble shape is only applied when no path was returned
        if(s!=null){
            owner.imageView.setShapeDrawable(null);
        }else{
            // The direction is the one captured when the lookup started, so a rebind during the
            // lookup does not change which bubble is chosen here.
            owner.imageView.setShapeDrawable(ImageMsgDisplay.getBubbleDrawable(direction));
        }
    }

    final MsgDirection direction;

    final ImageMsgDisplay owner;

    ImageUrlAction(ImageMsgDisplay owner,MsgDirection direction){
        this.owner = owner;
        this.direction = direction;
    }
}

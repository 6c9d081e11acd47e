/*
 * An ImageView that passes every bitmap set on it, directly or inside a BitmapDrawable, through
 * BitmapUtil.roundCorners with 0 before display.
 */
package com.elritix.supergina.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elritix.supergina.utils.BitmapUtil;

public class MsgImageView extends ImageView {

    public MsgImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MsgImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgImageView(Context context) {
        super(context);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // The bitmap, null included, goes to roundCorners unchecked.
        super.setImageBitmap(BitmapUtil.roundCorners(bm, 0));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Only a BitmapDrawable is rounded; any other drawable, or null, is shown as given.
        if (!(drawable instanceof BitmapDrawable)) {
            super.setImageDrawable(drawable);
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        bitmap = BitmapUtil.roundCorners(bitmap, 0);
        // The processed bitmap is wrapped in a new BitmapDrawable built with this view's
        // resources, so the drawable passed in is not the one shown.
        super.setImageDrawable(new BitmapDrawable(this.getResources(), bitmap));
    }
}

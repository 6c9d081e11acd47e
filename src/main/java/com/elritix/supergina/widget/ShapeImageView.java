/*
 * Image view that passes each non-null bitmap through BitmapUtil.roundCorners with argument 0
 * before showing it, whether the bitmap comes directly or inside a BitmapDrawable.
 */
package com.elritix.supergina.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elritix.supergina.utils.BitmapUtil;

public class ShapeImageView extends ImageView {
    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageBitmap(final Bitmap bm) {
        // A null bitmap clears the image without calling roundCorners.
        super.setImageBitmap(bm == null ? null : BitmapUtil.roundCorners(bm, 0));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Only a BitmapDrawable with a bitmap is rounded; null and other drawables are set as given.
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            super.setImageDrawable(drawable);
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        Bitmap roundBm = BitmapUtil.roundCorners(bitmap, 0);
        // The result is wrapped in a new BitmapDrawable, so the drawable shown is not the one
        // passed in.
        super.setImageDrawable(new BitmapDrawable(getResources(), roundBm));
    }
}

/*
 * Image view that, whenever a non-null drawable is set, resizes itself to the full screen width
 * and a height that keeps the drawable's intrinsic aspect ratio.
 */
package com.elritix.supergina.widget;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elritix.supergina.utils.DensityUtils;

public class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (drawable == null) {
            super.setImageDrawable(null);
            return;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            // With no params yet, a new ActionBar.LayoutParams is used; the next lines overwrite
            // its width and height.
            params = new ActionBar.LayoutParams(0, 0);
        }
        params.width = DensityUtils.getScreenWidth();
        // A 400x300 drawable on a 1080 px wide screen gives height 1080 / 400 * 300 = 810.
        params.height = (int) (params.width * 1.0f / width * height);
        // Applying the params requests a new layout before the drawable is shown.
        setLayoutParams(params);
        super.setImageDrawable(drawable);
    }
}

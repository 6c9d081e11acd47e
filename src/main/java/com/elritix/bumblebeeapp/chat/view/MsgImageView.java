/*
 * An ImageView for chat images that picks its own size from the image's shape and can paint a
 * nine-patch frame over the image. onMeasure turns the offered width and the image's aspect ratio
 * into exact width and height specs. onDraw lets ImageView draw the image first, then stretches
 * the nine-patch over the whole view. setShapeDrawable stores the frame and redraws only when a
 * different instance is passed.
 */
package com.elritix.bumblebeeapp.chat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class MsgImageView extends ImageView {
    private NinePatchDrawable shapeDrawable;

    public MsgImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MsgImageView(Context context) {
        super(context);
        // Only this code-only constructor sets FIT_XY; views inflated from XML keep whatever scale
        // type their attributes give them.
        setScaleType(ScaleType.FIT_XY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shapeDrawable != null) {
            // Bounds are set on every draw so the frame follows size changes. Drawing after
            // super.onDraw puts it above the image.
            shapeDrawable.setBounds(0, 0, getWidth(), getHeight());
            shapeDrawable.draw(canvas);
        }
    }


    /**
     * Without a drawable of known width it measures as a plain ImageView. Height keeps the
     * image's aspect ratio: 900px offered and a 400x300 image give width 603 and height 452.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int width;
        // Landscape images take two thirds of the available width, others one third
        if (drawable.getIntrinsicWidth() > drawable.getIntrinsicHeight()) {
            width = Math.round(size * 0.67f);
        } else {
            width = Math.round(size * 0.33f);
        }
        float intrinsicHeight = drawable.getIntrinsicHeight();
        // Width over intrinsic width is a float ratio, so the height keeps the image's proportions
        // without integer truncation.
        int height = Math.round(width * 1.0f / drawable.getIntrinsicWidth() * intrinsicHeight);

        // EXACTLY specs make ImageView take these sizes whatever mode the parent offered.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    public void setShapeDrawable(NinePatchDrawable drawable) {
        // Passing the same instance again skips the redraw. Passing null removes the frame at the
        // next draw.
        if (this.shapeDrawable != drawable) {
            this.shapeDrawable = drawable;
            invalidate();
        }
    }
}

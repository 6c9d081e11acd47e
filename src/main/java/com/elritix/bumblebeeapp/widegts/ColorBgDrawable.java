/*
 * Paints a solid background across its bounds and draws a one-pixel line of a second colour along
 * the bottom edge, on top of the background.
 */
package com.elritix.bumblebeeapp.widegts;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 卡片背景: 底色填满, 底边一条分隔线.
 */
public class ColorBgDrawable extends Drawable {
    private final Paint bgPaint = new Paint();
    private final Paint linePaint = new Paint();

    public ColorBgDrawable(int bgColor, int lineColor) {
        bgPaint.setColor(bgColor);
        linePaint.setColor(lineColor);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawRect(bounds, bgPaint);
        // The line covers the bottom row of pixels inside the bounds, so bounds 0,0,100,50 give a
        // line from y 49 to y 50.
        canvas.drawRect(bounds.left, bounds.bottom - 1, bounds.right, bounds.bottom, linePaint);
    }

    /**
     * Alpha is passed to both paints, so the background and the line always fade together.
     */
    @Override
    public void setAlpha(int alpha) {
        bgPaint.setAlpha(alpha);
        linePaint.setAlpha(alpha);
    }

    /**
     * The colour filter is likewise set on both paints, so the line is tinted along with the
     * background.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        bgPaint.setColorFilter(colorFilter);
        linePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}

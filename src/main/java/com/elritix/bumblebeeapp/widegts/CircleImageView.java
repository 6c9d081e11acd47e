/*
 * ImageView that draws its image clipped to a circle on top of a slightly larger white disc,
 * giving a white ring. The clip path is built once, on the first onDraw, from the measured size
 * minus 3 px. The canvas is saved before clipping and restored afterwards.
 */
package com.elritix.bumblebeeapp.widegts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {
    public PaintFlagsDrawFilter drawFilter;
    Paint paint;
    Path circlePath;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * drawFilter turns on anti-aliasing and bitmap filtering while it is set on the canvas. paint
     * is the solid white used for the ring.
     */
    public void initPaint() {
        // 去锯齿
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setColor(Color.WHITE);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 3 px shrink leaves room for the ring. A 100x100 view gives w=h=97, a clip radius of
        // 48.5 centred at 48.5,48.5, and a ring disc of radius 50.
        float h = getMeasuredHeight() - 3.0f;
        float w = getMeasuredWidth() - 3.0f;

        // Built only once, so a later size change keeps the first circle.
        if (circlePath == null) {
            circlePath = new Path();
            circlePath.addCircle(w / 2, h / 2, (float) Math.min(w / 2, h / 2), Path.Direction.CCW);
            circlePath.close();
        }

        canvas.drawCircle(w / 2, h / 2, Math.min(w / 2, h / 2) + 1.5f, paint);

        int color = Color.WHITE;
        // Restoring to this count after drawing removes the circular clip set below.
        int sc = canvas.getSaveCount();
        // 保存当前图层绘制状态，用于后续还原
        canvas.save();

        canvas.setDrawFilter(drawFilter);

        canvas.clipPath(circlePath);

        canvas.setDrawFilter(drawFilter);

        // Fills the clipped circle white before the image, so transparent parts of the image show
        // white.
        canvas.drawColor(color);

        // 绘制内容
        super.onDraw(canvas);
        // 还原图层
        canvas.restoreToCount(sc);
    }


}

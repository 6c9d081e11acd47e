/*
 * Shows an image framed by a dashed border in primaryColor, and sizes itself to a fixed 1.6
 * width-to-height ratio.
 */
package com.elritix.bumblebeeapp.widegts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elritix.bumblebeeapp.R;

public class IdentityCardView extends ImageView {
    public IdentityCardView(Context context) {
        super(context);
    }

    public IdentityCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IdentityCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        super.onDraw(canvas);
        // The clip bounds' right and bottom edges are exclusive, so each is pulled in one pixel
        // before the 6 px stroke, dashed 6 on and 6 off, is drawn.
        Rect rect = canvas.getClipBounds();
        rect.bottom--;
        rect.right--;
        Paint paint = new Paint();
        paint.reset();
        paint.setColor(getResources().getColor(R.color.primaryColor));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        PathEffect effects = new DashPathEffect(new float[] { 6, 6}, 0);
        paint.setPathEffect(effects);
        canvas.drawRect(rect, paint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
       int mode = MeasureSpec.getMode(widthMeasureSpec);
       int size = MeasureSpec.getSize(widthMeasureSpec);
        // Under AT_MOST the width is reduced by 110 and halved: 830 gives 360 wide and 225 tall
        // (360 / 1.6). Under EXACTLY, 400 gives 400 by 250.
        if(mode == MeasureSpec.AT_MOST){
            size-=110;
            size/=2;
        }


        setMeasuredDimension(size, (int) (size/1.6));
    }

}

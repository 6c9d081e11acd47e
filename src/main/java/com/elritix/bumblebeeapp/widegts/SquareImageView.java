/*
 * Provides an ImageView that always measures as a square: by default its side is the smaller of
 * the two spec sizes, and after setIsMax(true) it is the larger.
 */
package com.elritix.bumblebeeapp.widegts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 正方形的 ImageView
 */
public class SquareImageView extends ImageView {

    private boolean isMax = false;

    public SquareImageView(Context context) {
        super(context);
        init();
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the spec sizes count, not their modes or the drawable; for example 300 by 500 gives
        // 300, or 500 with isMax.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int squareSize;
        if (isMax) {
            squareSize = (widthSize >= heightSize) ? widthSize : heightSize;
        } else {
            squareSize = (widthSize <= heightSize) ? widthSize : heightSize;
        }
        setMeasuredDimension(squareSize, squareSize);
    }

    /**
     * Takes effect at the next measure pass; nothing here requests a new layout.
     */
    public void setIsMax(boolean max) {
        isMax = max;
    }

}

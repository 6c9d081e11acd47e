/*
 * Draws a list of strings as tappable rows separated by a divider bitmap, and reports the tapped
 * row to an OnItemSelectListener. Row height is textHeight + 2 * padding. onMeasure computes it
 * and stores it in itemHeight, so onTouchEvent can map a touch y to a row index by division. Text
 * size, left padding and row padding come from dimension resources, and the divider comes from the
 * line mipmap.
 */
package com.elritix.supergina.chat.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elritix.bumblebeeapp.R;

public class SelectView extends View {
    private String[] items;
    private Paint paint;
    private int textHeight;
    private int padding;
    private Rect dividerBounds = new Rect();
    private Bitmap divider;
    private int itemHeight;

    private OnItemSelectListener onItemClickListener;

    public SelectView(Context context) {
        super(context);
        initView();
    }

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        items = new String[0];
        setBackgroundColor(Color.WHITE);
        paint = new Paint();
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.msg_order_font_size));
        paint.setColor(0xff888888);

        setPaddingLeft(getResources().getDimensionPixelSize(R.dimen.main_order_paddingLeft));
        padding = getResources().getDimensionPixelOffset(R.dimen.msg_order_padding);
        Rect rect = new Rect();
        paint.getTextBounds("h", 0, 1, rect);
        textHeight = rect.height();

        // The cast requires the line resource to be a BitmapDrawable; any other drawable type
        // throws ClassCastException.
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.mipmap.line);
        divider = drawable.getBitmap();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < items.length; i++) {
            String text = items[i];
            int bottomY = textHeight + padding * 2;
            int y = (i + 1) * bottomY;
            canvas.drawText(text, getPaddingLeft(), y - padding, paint);
            // The last row gets no divider. Each divider is a 2px strip starting at the bottom
            // edge of its row and spanning between the left and right paddings.
            if (i < items.length - 1) {
                dividerBounds.set(getPaddingLeft(), y, getWidth() - getPaddingRight(), y + 2);
                canvas.drawBitmap(divider, null, dividerBounds, null);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // itemHeight is stored here because onTouchEvent needs it to find the touched row.
        itemHeight = (textHeight + padding * 2);
        setMeasuredDimension(width, itemHeight * items.length);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Selection fires only on release, using the position where the finger was lifted.
            case MotionEvent.ACTION_UP:
                int x = (int) event.getX();
                int y = (int) event.getY();
                // With itemHeight 40, a release at y 95 gives index 2, the third row. A release
                // below the last row gives an index past the array, and the check below ignores
                // it.
                int index = y / itemHeight;
                if (getPaddingLeft() <= x && x <= getWidth() - getPaddingRight()
                        && index >= 0 && index < items.length) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemSelected(index, items[index]);
                    }
                }
                break;
        }
        // Returning true for every action keeps the rest of the gesture, including ACTION_UP,
        // coming to this view.
        return true;
    }

    public void setItems(String[] items) {
        // Null is stored as an empty array.
        this.items = items == null ? new String[0] : items;
        requestLayout();
    }

    public void setOnItemClickListener(OnItemSelectListener onItemClickListener) {
        // May be null; taps are then recognised but not reported.
        this.onItemClickListener = onItemClickListener;
    }

    public void setPaddingLeft(int pixel) {
        setPadding(pixel, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }
}

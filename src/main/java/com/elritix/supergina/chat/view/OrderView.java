/*
 * Draws a list of strings as equal-height text rows on a white background. initView reads the font
 * size and paddings from dimension resources and takes the row text height from the bounds of the
 * letter "h", so each row's height does not depend on its text. onMeasure and onDraw share the row
 * height textHeight + 2 * padding: the view is that value times the item count tall, and each
 * baseline sits padding above the bottom of its row.
 */
package com.elritix.supergina.chat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.utils.DebugLogger;

public class OrderView extends View {
    private String[] items;
    private Paint paint;
    private int textHeight;
    private int padding;
    private Rect textBounds = new Rect();

    public OrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OrderView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // The bounds of "h" reach from its top to the baseline. Letters that drop below the
        // baseline extend into the bottom padding of their row.
        paint.getTextBounds("h", 0, 1, rect);
        textHeight = rect.height();
    }

    public String[] getItems() {
        return items;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < items.length; i++) {
            String text = items[i];
            int bottomY = textHeight + padding * 2;
            // With textHeight 20 and padding 10, each row is 40 tall, so item i = 1 has y = 80 and
            // its baseline at 70.
            int y = (i + 1) * bottomY;
            canvas.drawText(text, getPaddingLeft(), y - padding, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DebugLogger.log("OrderView", "onMeasure");
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // The height ignores heightMeasureSpec and the top and bottom paddings. An empty array
        // gives height 0.
        setMeasuredDimension(width, items.length * (textHeight + padding * 2));
    }

    public void setItems(String[] items) {
        // Null becomes an empty array. The new rows are measured and drawn again.
        this.items = items == null ? new String[0] : items;
        requestLayout();
        invalidate();
    }

    public void setPaddingLeft(int pixel) {
        // Changes only the left padding and keeps the other three.
        setPadding(pixel, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }
}

/*
 * Draws OrderItem entries as "name:" labels followed by their values, one row per item, inside a
 * 20dp padding. All sizes come from dp conversions in initView. The row height is the bound height
 * of "h" at the value text size, and rows are separated by itemSpacing. onMeasure and onDraw use
 * the same arithmetic, so the measured height fits the drawn rows. setItems remembers the last
 * item count and requests a new layout only when that count changes.
 */
package com.elritix.supergina.chat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.chat.model.OrderItem;
import com.elritix.supergina.utils.DebugLogger;
import com.elritix.supergina.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderView2 extends View {
    private List<OrderItem> items;
    private Paint paint;
    private int textHeight;
    private int padding;
    private int itemSpacing;
    private int titleTextSize;
    private int valueTextSize;
    private int labelGap;
    private int lastItemCount;

    Rect textBounds = new Rect();

    public OrderView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OrderView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        items = new ArrayList<>(0);
        setBackgroundResource(R.color.order_content_bkg);
        paint = new Paint();
        titleTextSize = DisplayUtils.dpToPx(getContext(), 16);
        valueTextSize = DisplayUtils.dpToPx(getContext(), 18);
        paint.setTextSize(valueTextSize);
        paint.setColor(0xff888888);

        padding = DisplayUtils.dpToPx(getContext(), 20);
        labelGap = DisplayUtils.dpToPx(getContext(), 14);
        itemSpacing = DisplayUtils.dpToPx(getContext(), 16);
        Rect rect = new Rect();
        paint.getTextBounds("h", 0, 1, rect);
        // textHeight is measured while the paint holds valueTextSize. onDraw later switches the
        // paint between two sizes for each item but keeps this single height.
        textHeight = rect.height();
        lastItemCount = 0;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The loop runs i from 1 to the item count, so i serves as the 1-based row number in the
        // baseline formula.
        int count = items.size() + 1;
        int textWidth;
        String label, value;
        for (int i = 1; i < count; i++) {
            OrderItem item = items.get(i - 1);
            label = item.name + ":";
            value = item.value;

            paint.setTextSize(titleTextSize);
            paint.setColor(0xff727272);
            paint.getTextBounds(label, 0, label.length(), textBounds);
            textWidth = textBounds.width();
            // Baseline of row i is padding + textHeight * i + (i - 1) * itemSpacing. With padding
            // 60, textHeight 40 and itemSpacing 48, row 1 sits at 100 and row 2 at 188.
            canvas.drawText(label, padding, padding + textHeight * i + (i - 1) * itemSpacing, paint);

            paint.setTextSize(valueTextSize);
            paint.setColor(0xff000000);
            paint.getTextBounds(value, 0, value.length(), textBounds);
            // The value starts after the label's measured width plus labelGap, so each row's value
            // position depends on the length of its own label.
            canvas.drawText(value, labelGap + textWidth + padding, padding + textHeight * i + (i - 1) * itemSpacing, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DebugLogger.log("OrderView", "onMeasure");
        int length = items.size();
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Height is two paddings, one textHeight per item, and spacing only between items. The
        // conditional keeps an empty list at 2 * padding instead of subtracting one spacing.
        setMeasuredDimension(width, this.padding * 2 + textHeight * length + (length == 0 ? 0 : length - 1) * this.itemSpacing);
    }

    public void setItems(List<OrderItem> items) {
        // Null is stored as an empty list, so onDraw and onMeasure can always call size().
        this.items = items == null ? new ArrayList<OrderItem>(0) : items;
        // Height depends only on the item count, so layout is requested only when the count
        // changes. The rows are drawn again in any case.
        if (this.items.size() != lastItemCount) {
            requestLayout();
            lastItemCount = this.items.size();
        }
        invalidate();
    }


}

/*
 * Draws up to five rows centred on currentItem over a grey band that marks the middle row, and
 * turns touches into item changes. setCurrentItem is where the index changes: it clamps to the
 * adapter's range, and only a real change notifies listeners and redraws. Dragging turns whole row
 * heights of finger travel into steps, and a release that barely moved counts as a tap on a row.
 * Nothing changes until an adapter with items is set.
 */
package com.elritix.bumblebeeapp.widegts.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elritix.bumblebeeapp.util.DensityUtils;
import com.elritix.bumblebeeapp.widegts.wheel.adapters.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: shows the current item in the middle row with its neighbours above and below.
 * Dragging moves one item per row height; tapping a row above or below moves to it.
 */
public class WheelView extends View {
    /**
     * Odd, so VISIBLE_ITEMS / 2 gives two rows on each side of the middle one; it also sets the
     * preferred height.
     */
    private static final int VISIBLE_ITEMS = 5;

    private AbstractWheelAdapter adapter;
    private int currentItem;
    private List<OnWheelChangedListener> changedListeners = new ArrayList<>();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int itemHeight;
    private float lastY;
    private float downY;

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        itemHeight = DensityUtils.dpToPx(context, 36);
        paint.setTextSize(DensityUtils.dpToPx(context, 16));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setViewAdapter(AbstractWheelAdapter viewAdapter) {
        adapter = viewAdapter;
        // Re-clamps the kept index against the new adapter; e.g. currentItem 7 with a five-item
        // adapter becomes 4 and listeners hear 7 to 4.
        setCurrentItem(currentItem);
        invalidate();
    }

    public void addChangedListener(OnWheelChangedListener listener) {
        changedListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changedListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five row heights (180 dp with 36 dp rows) but takes whatever the parent's spec
        // imposes.
        int height = resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int center = getHeight() / 2;
        paint.setColor(Color.rgb(230, 230, 230));
        canvas.drawRect(0, center - itemHeight / 2, getWidth(), center + itemHeight / 2, paint);
        if (adapter == null) {
            return;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= adapter.getItemsCount()) {
                continue;
            }
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Puts the text's vertical middle on the row's middle: ascent is negative, so
            // subtracting half of ascent plus descent moves the baseline down.
            float y = center + i * itemHeight - (fm.ascent + fm.descent) / 2;
            canvas.drawText(adapter.getItem(index).toString(), getWidth() / 2, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up advances; the int cast truncates, so 1.7 row heights give
                // one step.
                int steps = (int) ((lastY - event.getY()) / itemHeight);
                if (steps != 0) {
                    // Only the distance used is consumed, so the 0.7 row left over counts toward
                    // the next move.
                    lastY -= steps * itemHeight;
                    setCurrentItem(currentItem + steps);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release within half a row of the down point; e.g. with 36 px rows, a tap 80 px
                // below the centre rounds 2.2 to 2 and moves two items forward.
                if (Math.abs(event.getY() - downY) < itemHeight / 2) {
                    // a tap: rows above the middle one go back, rows below go forward
                    float offset = event.getY() - getHeight() / 2;
                    setCurrentItem(currentItem + Math.round(offset / itemHeight));
                }
                break;
        }
        return true;
    }
}

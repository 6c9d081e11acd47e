/*
 * Draws a three-tab header: each title is centred in a third of the width, and the selected one is
 * shown in the highlight colour with a bar along the bottom edge. onPageScrolled slides that bar
 * by page position and offset, and setPositionSelect changes which title is highlighted. A touch
 * release reports the tab under the finger to the OnItemClickListener. Tab widths come from
 * onMeasure, so scroll offsets only place the bar correctly after measuring.
 */
package com.elritix.supergina.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class ViewPagerTapView extends View {

    private int tabWidth;
    private int viewHeight;
    private Paint paint;
    private String[] titles;
    private int selectedIndex;
    private int selectedColor, grayColor;
    /**
     * Height in pixels of the bottom bar; titles are lifted by the same amount.
     */
    private int indicatorHeight = 10;
    /**
     * x of the bar's left edge; it follows scrolling and is separate from selectedIndex.
     */
    private int indicatorOffset = 0;
    private Rect textBounds;
    private OnItemClickListener onItemClickListener;

    public ViewPagerTapView(Context context) {
        super(context);
        initView(context, null);
    }

    public ViewPagerTapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ViewPagerTapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setAntiAlias(true);
        // 15 sp converted to pixels using the display metrics.
        float size = 15;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context
                .getResources().getDisplayMetrics()));

        grayColor = Color.parseColor("#9C9C9C");
        selectedColor = Color.parseColor("#FFBB12");
        // Exactly three titles, matching the width split into thirds in onMeasure and
        // onPageScrolled.
        titles = new String[]{"未完成", "已完成", "售后"};
        textBounds = new Rect();
    }

    private void drawTabs(Canvas canvas) {
        for (int i = 0; i < titles.length; i++) {
            // The bar is drawn in the selected colour at indicatorOffset rather than at this tab's
            // position, so mid-swipe it can sit between tabs.
            if (i == selectedIndex) {
                paint.setColor(selectedColor);
                drawIndicator(canvas, indicatorOffset);
            } else {
                paint.setColor(grayColor);
            }
            String title = titles[i];
            paint.getTextBounds(title, 0, title.length(), textBounds);
            // x centres the text in tab i; with tabWidth 360 and text width 120, tab 1 gives 360 +
            // 120 = 480. y is the baseline of vertically centred text, raised by indicatorHeight.
            canvas.drawText(title, 0, title.length(), (tabWidth * i) + ((tabWidth - textBounds.width()) / 2),
                    ((viewHeight - textBounds.height()) / 2) - indicatorHeight + textBounds.height(), paint);
        }
    }

    private void drawIndicator(Canvas canvas, int left) {
        Rect rect = new Rect(left, viewHeight - indicatorHeight, left + tabWidth, viewHeight);
        canvas.drawRect(rect, paint);
    }

    public void onPageScrolled(int index, float positionOffset) {
        // Index 1 with offset 0.25 and tabWidth 360 gives 1.25 * 360 = 450.
        indicatorOffset = (int) ((index + positionOffset) * tabWidth);
        // 只重绘下部
        invalidate(0, viewHeight - indicatorHeight, tabWidth * 3, viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTabs(canvas);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any remainder pixels are dropped; 1081 gives 360.
        tabWidth = MeasureSpec.getSize(widthMeasureSpec) / 3;
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (onItemClickListener != null) {
                    for (int i = 0; i < titles.length; i++) {
                        // Reports the first tab whose right edge lies beyond the finger; a touch
                        // past 3 * tabWidth, possible when the width isn't divisible by three,
                        // reports nothing.
                        if (event.getX() < (i + 1) * tabWidth) {
                            onItemClickListener.onItemClick(i, titles[i]);
                            break;
                        }
                    }
                }
                break;
        }
        // Consuming every event, down included, makes sure ACTION_UP is delivered here.
        return true;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Changes only the highlighted title; the bar stays where onPageScrolled last put it.
     */
    public void setPositionSelect(int position) {
        selectedIndex = position;
        invalidate();
    }

}

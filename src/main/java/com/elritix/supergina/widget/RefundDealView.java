package com.elritix.supergina.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RefundDealView extends View {

    private Paint paint;
    private int viewWidth;
    private int viewHeight;
    private int radius;
    private int doneColor;
    private int todoColor;
    private int doneStatus = 1;// 0表示全未完成，1表示完成了第一步
    private int barTop = 0;
    private int barHeight = 0;
    private int barSpacing = 0;

    public RefundDealView(Context context) {
        this(context, null);
    }

    public RefundDealView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(40);
        doneColor = Color.parseColor("#EFAA02");
        todoColor = Color.parseColor("#9C9C9C");
    }

    /**
     * Bar i joins circle i to circle i + 1 and is done when i < doneStatus, so status 1 colours
     * the first bar and status 2 colours both.
     */
    private void drawBars(Canvas canvas) {
        for (int i = 0; i < 2; i++) {
            if (i >= doneStatus) {
                paint.setColor(todoColor);
            } else {
                paint.setColor(doneColor);
            }
            // 绘制柱状条
            canvas.drawRect(radius + barSpacing * i, barTop, barSpacing * (i + 1) + radius, barTop
                    + barHeight, paint);
        }
    }

    /**
     * A circle is done when i <= doneStatus, one step ahead of the bars: status 1 colours the
     * first two circles and the bar between them.
     */
    private void drawCircles(Canvas canvas) {
        for (int i = 0; i < 3; i++) {
            if (i > doneStatus) {
                paint.setColor(todoColor);
            } else {
                paint.setColor(doneColor);
            }
            canvas.drawCircle(radius + barSpacing * i, radius, radius, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBars(canvas);
        drawCircles(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        viewHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        // A 600x120 content area gives radius 60, bar height 20, barSpacing (600 - 120) / 2 = 240
        // and barTop 60 - 10 = 50.
        radius = viewHeight / 2;
        barHeight = viewHeight / 6;
        barSpacing = (viewWidth - radius * 2) / 2;
        barTop = viewHeight / 2 - barHeight / 2;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setDoneStatus(int status) {
        this.doneStatus = status;
        invalidate();
    }
}

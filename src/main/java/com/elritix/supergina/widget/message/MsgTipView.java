/*
 * Draws one line of gray 10sp tip text, centered across the full width, and acts as its own
 * content for the message item interface. onMeasure measures the text, sizes the view to the text
 * height plus 30 px, and computes a padded box around it. onDraw then centers the text's measured
 * rectangle within that box.
 */
package com.elritix.supergina.widget.message;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.elritix.supergina.model.message.MessageDirection;

public class MsgTipView extends View implements MessageItemView {


    private String tip;
    private Paint paint;
    private RectF textBounds;
    private Rect textRect;

    public MsgTipView(Context context) {
        super(context);
        init(context);
    }

    public MsgTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MsgTipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        textBounds = new RectF();
        textRect = new Rect();
        paint = new Paint();
        paint.setColor(Color.GRAY);
        tip = "神猪系统正在识别中";  // default tip
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    public void clearContent() {
        // noop
    }

    @Override
    public void setContentView(View contentView) {
        // noop
    }

    @Override
    public View getContentView() {
        // The view is its own content, which is why setContentView ignores its argument.
        return this;
    }

    @Override
    public MessageDirection getDirection() {
        return null;
    }

    @Override
    public ImageView getPhoto() {
        return null;
    }

    @Override
    public View getRoot() {
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // getTextBounds reports the rectangle relative to the baseline origin, so subtracting its
        // center from the box center gives the baseline position. Example: w 1080 and text 200
        // wide spanning y −25..5 give h 60 and box x 425..655; the text is drawn at x 540−100=440,
        // y 30−(−10)=40.
        canvas.drawText(tip, 0, tip.length(), textBounds.centerX() - textRect.centerX(), textBounds.centerY() - textRect.centerY(), paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.getTextBounds(tip, 0, tip.length(), textRect);

        // Adds 15 px above and below the text; textBounds also extends 15 px on each side
        // horizontally.
        int h = textRect.height() + 30;
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int x = (w - textRect.width()) / 2 - 15;
        textBounds.set(x, 0, x + textRect.width() + 30, h);
        setMeasuredDimension(w, h);
    }

    @Override
    public void setDirection(MessageDirection direction) {
        // no-op
    }

    @Override
    public void setFailFlag(boolean failFlag) {

    }

    @Override
    public void setOnReSendClickListener(OnReSendClickListener listener) {
        // no-op
    }

    public void setTip(String tip) {
        this.tip = tip;
        invalidate();
    }
}

/*
 * Draws one line of 10sp gray text. The view takes the full offered width and is as tall as the
 * text bounds plus 30px. onMeasure measures the text and sets a box centered horizontally around
 * it, and onDraw positions the text so its bounds' center lands on the box's center.
 */
package com.elritix.supergina.chat.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 显示在中间的小提示文字
 */
public class MsgTipLayout extends View{

    private RectF boxRect;
    private Rect textRect;
    private Paint textPaint;
    private String text;

    public MsgTipLayout(Context context) {
        super(context);
        initPaint();
    }

    public MsgTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MsgTipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint(){
        boxRect=new RectF();
        textRect=new Rect();
        textPaint=new Paint();
        textPaint.setColor(Color.GRAY);
        text="";
        float s=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,10,getContext().getResources().getDisplayMetrics());
        textPaint.setTextSize(s);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // textRect is measured from the baseline, so subtracting its center from the box center
        // gives the baseline point that centers the glyphs.
        float x= boxRect.centerX()-textRect.centerX();
        float y=boxRect.centerY()-textRect.centerY();
        canvas.drawText(text,0,text.length(),x,y,textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.getTextBounds(text,0,text.length(),textRect);
        // Example: text bounds of 100x20 in a 400-wide spec give a height of 50 and a box left of
        // (400-100)/2-15=135. The box spans 135..265 across and 0..50 down.
        int height=textRect.height()+30;
        int width=MeasureSpec.getSize(widthMeasureSpec);
        int left=(width-textRect.width())/2-15;
        boxRect.set(left,0,left+textRect.width()+30,height);
        setMeasuredDimension(width,height);
    }

    public void setTip(String text){
        this.text=text;
        // The height and box depend on the text, so a layout pass is requested as well as a
        // redraw. text must not be null, because measure and draw call text.length().
        requestLayout();
        invalidate();
    }
}

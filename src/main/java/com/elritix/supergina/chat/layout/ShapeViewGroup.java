/*
 * Base for message layouts that paint a row of filled circles in the chat_bkg color on the top
 * padding line and a copy on the bottom padding line, over everything the view draws. Subclasses
 * decide through useChatBackground whether chat_bkg is also set as the background. It is called
 * from the constructor, so it must not depend on subclass fields. The circle row is computed once,
 * at the first draw, from the width at that time, and each draw translates a copy down to the
 * current bottom.
 */
package com.elritix.supergina.chat.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.utils.DebugLogger;

/**
 * 在上下内边距处各画一排与聊天背景同色的圆，形成消息背景的花边效果
 */
public abstract class ShapeViewGroup extends ViewGroup {

    private int circleCount=32;
    private Path shapePath;
    private Path circlePath;
    private Path mirrorPath;
    private RectF bounds;
    private float step;
    private int bkgColor;

    private Matrix mirrorMatrix;
    private boolean firstDraw=true;

    public ShapeViewGroup(Context context) {
        super(context);
        initShape();
    }

    /**
     * Adds a circle only for odd i below circleCount-1. Example: with 32 circles and 320px of
     * content width, step is 10, giving fifteen circles of radius 5 at x=20,40,...,300 past the
     * left padding.
     */
    private Path createCirclePath(int top){
        Path path=new Path();
        for(int i=0;i<circleCount-1;i++){
            if(i%2==1){
                path.addCircle(getPaddingLeft()+step*(i+1),top,step/2, Path.Direction.CCW);
            }
        }
        return path;
    }

    public ShapeViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initShape();
    }

    public ShapeViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShape();
    }

    private void initShape(){
        if(useChatBackground())
        setBackgroundResource(R.color.chat_bkg);
        shapePath=new Path();
        bounds=new RectF();
        mirrorMatrix=new Matrix();
        fillPaint=new Paint();
        bkgColor=getResources().getColor(R.color.chat_bkg);
        fillPaint.setColor(bkgColor);
    }
    private Paint fillPaint;
    abstract boolean useChatBackground();
    @Override
    public void draw(Canvas canvas) {
       // The circles are drawn after super.draw, so they sit on top of the background and the
       // children.
       super.draw(canvas);
        // The geometry is fixed at the first draw, so a later width change keeps the old spacing.
        if(firstDraw){
            firstDraw=false;
            int w=getWidth();
            DebugLogger.log("draw"," width"+w);
            step = (w-getPaddingRight()-getPaddingLeft())*1.0f/circleCount;
            circlePath=createCirclePath(getPaddingTop());
            mirrorPath=new Path();
        }
        shapePath.reset();
        mirrorPath.reset();
        // 将顶部的一排圆平移到底部
        mirrorMatrix.setTranslate(0,getHeight()-getPaddingTop()-getPaddingBottom());
        mirrorPath.addPath(circlePath,mirrorMatrix);
        shapePath.addPath(circlePath);
        shapePath.addPath(mirrorPath);
        canvas.drawPath(shapePath,fillPaint);
    }
}

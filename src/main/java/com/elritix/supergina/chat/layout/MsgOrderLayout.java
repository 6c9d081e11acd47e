/*
 * Stacks its children top to bottom inside fixed 20dp horizontal and 5dp vertical padding, with
 * each child as wide as the content area. It extends ShapeViewGroup, which adds the chat
 * background. onMeasure adds both vertical paddings to the sum of child heights, and onLayout
 * places each child right below the previous one, starting at the top padding.
 */
package com.elritix.supergina.chat.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.elritix.supergina.utils.DebugLogger;
import com.elritix.supergina.utils.DisplayUtils;

/**
 * 子View自上而下依次排列的消息布局
 */
public class MsgOrderLayout extends ShapeViewGroup {

    private int paddingVertical,paddingHorizontal;
    public MsgOrderLayout(Context context) {
        super(context);
        initShape();
    }

    public MsgOrderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initShape();
    }

    public MsgOrderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShape();
    }

    /**
     * onMeasure reads these fields while onLayout reads getPadding values, so the two stay
     * consistent only while the padding set here is kept.
     */
    private void initShape(){
        paddingHorizontal= DisplayUtils.dp(getContext(),20);
        paddingVertical= DisplayUtils.dp(getContext(), 5);
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
    }

    @Override
    boolean useChatBackground() {
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top=getPaddingTop();
        DebugLogger.log("OrderLayout","changed"+changed+"--"+l+" "+t+" "+r+" "+b);
        for(int i=0;i<getChildCount();i++){
            View child=getChildAt(i);
            int childHeight=child.getMeasuredHeight();
            int bottom=top+childHeight;
            DebugLogger.log("OrderLayout","top:"+top+" bottom:"+bottom);
            // The right edge is the view's own width minus the right padding. For example, with
            // r-l of 400 and 40px paddings, every child spans 40 to 360 whatever its measured
            // width.
            child.layout(getPaddingLeft(),top,r-l-getPaddingRight(),bottom);
            top=bottom;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count=getChildCount();
        // Only the size part of the spec is used, so the view takes the full offered width even
        // under AT_MOST.
        int width=MeasureSpec.getSize(widthMeasureSpec);
        DebugLogger.log("OrderLayout","width--"+width);
        int height=paddingVertical*2;
        for(int i=0;i<count;i++){
            View child=getChildAt(i);
            ViewGroup.LayoutParams params=child.getLayoutParams();
            DebugLogger.log("------",params.height+"  height");
            // Width is forced EXACTLY to the content width; for example, 400 offered minus two
            // 40px paddings gives 320. Height comes from the parent spec and the child's own
            // layout height.
            child.measure(MeasureSpec.makeMeasureSpec(width-paddingHorizontal*2, MeasureSpec.EXACTLY),getChildMeasureSpec(heightMeasureSpec,0,params.height));
            height+=child.getMeasuredHeight();
        }
        // Example: two children 30 and 50 high with 10px vertical padding give a measured height
        // of 10*2+30+50=100.
        setMeasuredDimension(width,height);
    }


}

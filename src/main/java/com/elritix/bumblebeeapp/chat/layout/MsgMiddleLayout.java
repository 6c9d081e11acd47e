/*
 * Centers one view passed in from outside inside a RelativeLayout row, such as a time tip in the
 * chat list. Each setContentView call removes the previous content view and adds the new one with
 * a CENTER_IN_PARENT rule.
 */
package com.elritix.bumblebeeapp.chat.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 消息的中间容器层
 * 如时间提示文字等居中显示，在该类进行定位
 * 具体居中的内容由外部传入的view决定
 */
public class MsgMiddleLayout extends RelativeLayout {

    /**
     * The view placed by the last setContentView call; it stays null until the first call.
     */
    private View contentView;
    public MsgMiddleLayout(Context context) {
        super(context);
        initLayout();
    }

    public MsgMiddleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public MsgMiddleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout(){

    }

    public void setContentView(View child) {
        setContentView(child, true);
    }

    /**
     * fillWidth false keeps the child at its own width (wrap_content), still centered.
     */
    public void setContentView(View child, boolean fillWidth) {
        // The old child is removed only while it still has a parent, so the layout holds one
        // content view at a time.
        if (contentView != null&&contentView.getParent()!=null) {
            removeView(contentView);
        }
        contentView=child;
        LayoutParams params=new LayoutParams(fillWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout's TRUE value for rules without an anchor, so the child is centered
        // both ways whatever width was chosen.
        params.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
        addView(contentView,params);
    }
}

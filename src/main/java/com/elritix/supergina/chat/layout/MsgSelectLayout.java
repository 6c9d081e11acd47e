/*
 * Stacks children the same way as MsgOrderLayout, but useChatBackground returns false, so
 * ShapeViewGroup does not set the chat_bkg background resource.
 */
package com.elritix.supergina.chat.layout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不使用聊天背景的消息布局
 */
public class MsgSelectLayout extends MsgOrderLayout {
    public MsgSelectLayout(Context context) {
        super(context);
    }

    public MsgSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgSelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    boolean useChatBackground(){
        return false;
    }
}

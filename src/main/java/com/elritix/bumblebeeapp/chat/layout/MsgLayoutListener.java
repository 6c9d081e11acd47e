package com.elritix.bumblebeeapp.chat.layout;

/**
 * Called when the resend button of a failed message is tapped.
 */
public interface MsgLayoutListener {
    void resendMessage();
}

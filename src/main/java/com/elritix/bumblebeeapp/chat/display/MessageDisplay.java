/*
 * Contract each chat row renderer meets: bind a message, redraw from it, and hook or unhook
 * listeners around its lifetime.
 */
package com.elritix.bumblebeeapp.chat.display;

import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;

public interface MessageDisplay {
    void refresh();

    void setMessage(ChatMessageBean message);

    void onViewRecycled();

    void release();

    void register();
}

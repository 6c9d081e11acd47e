/*
 * Row holder that MainAdapter fills on bind with the shown message and its MessageDisplay, so the
 * attach, detach and recycle handlers can reach both.
 */
package com.elritix.bumblebeeapp.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elritix.bumblebeeapp.chat.display.MessageDisplay;
import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;

public class MainViewHolder extends RecyclerView.ViewHolder {
    public MessageDisplay displayer;
    public ChatMessageBean message;

    public MainViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Holds one chat row, with a public binder slot that the adapter overwrites on each bind.
 */
package com.elritix.supergina.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elritix.supergina.chat.binder.MessageBinder;

public class MainViewHolder extends RecyclerView.ViewHolder {
    public MessageBinder binder;
    public MainViewHolder(View itemView) {
        super(itemView);
    }
}

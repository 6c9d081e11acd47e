/*
 * Wraps a message row; MainAdapter checks for this type before setting the avatar picture.
 */
package com.elritix.supergina.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MsgViewHolder extends RecyclerView.ViewHolder {
    public MsgViewHolder(View itemView) {
        super(itemView);
    }
}

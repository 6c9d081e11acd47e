/*
 * Plain RecyclerView holder with a protected constructor, so only subclasses and same-package code
 * can create one.
 */
package com.elritix.supergina.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MsgTimeViewHolder extends RecyclerView.ViewHolder {
    protected MsgTimeViewHolder(View itemView) {
        super(itemView);
    }
}

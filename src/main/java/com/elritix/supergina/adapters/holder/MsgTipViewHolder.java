/*
 * Wraps a tip row; MainAdapter creates one around a MsgTipView for view type 2.
 */
package com.elritix.supergina.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MsgTipViewHolder extends RecyclerView.ViewHolder {
    public MsgTipViewHolder(View itemView) {
        super(itemView);
    }
}

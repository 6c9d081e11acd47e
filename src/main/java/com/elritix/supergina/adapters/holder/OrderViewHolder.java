/*
 * Wraps an order row; MainAdapter creates one around a MsgOrderLayout for view type 0.
 */
package com.elritix.supergina.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class OrderViewHolder extends RecyclerView.ViewHolder {
    public OrderViewHolder(View itemView) {
        super(itemView);
    }
}

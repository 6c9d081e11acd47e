/*
 * A row holder that keeps only its view and its OrderFragment; it binds no fields, so its view
 * shows whatever was inflated.
 */
package com.elritix.bumblebeeapp.fragments.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class OrderPlaceholderViewHolder extends RecyclerView.ViewHolder {
    final OrderFragment orderFragment;

    public OrderPlaceholderViewHolder(OrderFragment orderFragment, View itemView) {
        super(itemView);
        this.orderFragment = orderFragment;
    }
}

/*
 * Caches one cell's icon and title views so the adapter looks them up only when a cell is
 * inflated.
 */
package com.elritix.bumblebeeapp.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class QuickViewHolder {
    final QuickBeanAdapter adapter;

    QuickViewHolder(QuickBeanAdapter context) {
        adapter = context;
    }

    ImageView icon;
    TextView title;
}

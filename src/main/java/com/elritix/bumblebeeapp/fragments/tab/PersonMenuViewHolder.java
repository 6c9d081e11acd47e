/*
 * Holds one grid cell's icon and title views, stored in the cell's tag so getView can reuse them.
 */
package com.elritix.bumblebeeapp.fragments.tab;

import android.widget.ImageView;
import android.widget.TextView;

class PersonMenuViewHolder {
    final PersonFragment2 fragment;
    public ImageView iconView;
    public TextView titleView;

    PersonMenuViewHolder(PersonFragment2 fragment) {
        this.fragment = fragment;
    }
}

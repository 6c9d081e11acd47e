/*
 * Callback for a tapped address row, given the row view and its adapter position.
 */
package com.elritix.bumblebeeapp.adapters.address;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v, int position);
}

/*
 * Forwards a row tap, with the row's tagged position, to the adapter's OnItemClickListener, and
 * does nothing when none is set.
 */
package com.elritix.bumblebeeapp.adapters.address;

import android.view.View;

class ItemClickListener implements View.OnClickListener{
    final AddressAdapter adapter;

    ItemClickListener(AddressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if(adapter.itemClickListener != null){
            adapter.itemClickListener.onItemClick(v,(int)v.getTag());
        }
    }
}

/*
 * Turns a tap on a row's delete button into AddressAdapter.deleteAddress for the position stored
 * in the button's tag.
 */
package com.elritix.bumblebeeapp.adapters.address;

import android.view.View;

import com.elritix.bumblebeeapp.util.LogUtils;

class DeleteClickListener implements View.OnClickListener {
    final AddressAdapter adapter;

    DeleteClickListener(AddressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        LogUtils.logInfoTagged("----", "--v - " + v);
        // The tag is the Integer position set in onBindViewHolder, read back through its text
        // form.
        int pos = Integer.parseInt(v.getTag().toString());
        adapter.deleteAddress(pos);
    }
}

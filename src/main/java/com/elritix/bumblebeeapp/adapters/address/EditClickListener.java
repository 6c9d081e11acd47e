/*
 * Opens AddNewAddressActivity to edit the tapped address, passing viewType 0 and the entry as a
 * Parcelable under "data".
 */
package com.elritix.bumblebeeapp.adapters.address;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.elritix.bumblebeeapp.activities.person.AddNewAddressActivity;
import com.elritix.bumblebeeapp.activities.person.AddressManagerActivity;

class EditClickListener implements View.OnClickListener{
    final AddressAdapter adapter;

    EditClickListener(AddressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, AddNewAddressActivity.class);
        intent.putExtra("viewType", 0);
        // The adapter's context must be an AddressManagerActivity, because it is cast to one to
        // start the screen for a result with request code 1.
        intent.putExtra("data", (Parcelable) adapter.addresses.get((int) v.getTag()));
        ((AddressManagerActivity) adapter.context).startActivityForResult(intent, 1);
    }
}

/*
 * Click listener that remembers its grid position and forwards each tap to
 * PersonMenuAdapter.onItemSelected, where the position picks the screen to open.
 */
package com.elritix.bumblebeeapp.fragments.tab;

import android.view.View;

class PersonMenuClickListener implements View.OnClickListener {
    final PersonMenuAdapter adapter;
    final int position;

    PersonMenuClickListener(PersonMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.onItemSelected(view, this.position);
    }
}

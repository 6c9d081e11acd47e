/*
 * Settings icon listener: passes position -1 to handleItemClick, which after the login checks
 * opens SettingsActivity.
 */
package com.elritix.bumblebeeapp.fragments.tab;

import android.view.View;

class PersonSettingsClickListener implements View.OnClickListener {
    final PersonFragment2 fragment;

    PersonSettingsClickListener(PersonFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.handleItemClick(-1);
    }
}

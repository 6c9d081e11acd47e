/*
 * Header info listener: passes position -2 to handleItemClick, which after the login checks opens
 * PersonInfoActivity.
 */
package com.elritix.bumblebeeapp.fragments.tab;

import android.view.View;

class PersonInfoClickListener implements View.OnClickListener {
    final PersonFragment2 fragment;

    PersonInfoClickListener(PersonFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.handleItemClick(-2);
    }
}

/*
 * Sends a click on the share screen's action control to MyShareAcitivity.shareToWeibo; it has no
 * debouncing, so each click calls it.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

class MyShareActionListener implements View.OnClickListener {
    final MyShareAcitivity activity;

    MyShareActionListener(MyShareAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareToWeibo();
    }
}

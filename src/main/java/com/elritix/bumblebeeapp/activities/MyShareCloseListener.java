/*
 * Plain click listener that finishes MyShareAcitivity on every click of the share screen's close
 * control.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

class MyShareCloseListener implements View.OnClickListener {
    final MyShareAcitivity activity;

    MyShareCloseListener(MyShareAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

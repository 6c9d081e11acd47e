/*
 * Click handler for the title bar's left view. It closes the screen through finish, so any
 * subclass finish override still runs.
 */
package com.elritix.bumblebeeapp.activities.h5;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final H5BaseActivity activity;

    BackClickListener(H5BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}

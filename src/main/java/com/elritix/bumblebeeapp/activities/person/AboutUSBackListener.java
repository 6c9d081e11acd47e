/*
 * Plain click listener holding AboutUSActivity; every click finishes that activity, with no
 * debouncing.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.view.View;

/**
 * Closes the about screen.
 */
class AboutUSBackListener implements View.OnClickListener {
    final AboutUSActivity activity;

    AboutUSBackListener(AboutUSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

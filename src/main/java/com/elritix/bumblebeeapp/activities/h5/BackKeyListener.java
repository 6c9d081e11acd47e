/*
 * Key handler on the WebView that makes the back key step through web history before it can close
 * the screen.
 */
package com.elritix.bumblebeeapp.activities.h5;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final H5BaseActivity activity;

    BackKeyListener(H5BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Both the DOWN and the UP event are consumed while history exists, and only UP navigates.
        // With no history, returning false lets normal back handling close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && activity.wevFind.canGoBack()) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                activity.wevFind.goBack();
            }
            return true;
        }
        return false;
    }
}

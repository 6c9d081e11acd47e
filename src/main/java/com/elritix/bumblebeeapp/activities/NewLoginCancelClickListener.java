/*
 * Cancels the login screen: lets finishWithResult set its result, then closes the activity.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;

class NewLoginCancelClickListener implements View.OnClickListener {
    final NewLoginActivity activity;

    NewLoginCancelClickListener(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishWithResult();
        activity.finish();
    }
}

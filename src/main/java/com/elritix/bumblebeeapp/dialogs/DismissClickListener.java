/*
 * Click handler that dismisses the Dialog wrapped by a ResultDialog, reaching it through the
 * package-private dialog field.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.view.View;

class DismissClickListener
        implements View.OnClickListener {
    final ResultDialog owner;

    DismissClickListener(ResultDialog resultDialog) {
        owner = resultDialog;
    }

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();
    }
}

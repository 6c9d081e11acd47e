/*
 * Click handler that dismisses its ListDialog without notifying any item listener.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.view.View;

class ListDismissClickListener implements View.OnClickListener {
    final ListDialog dialog;

    ListDismissClickListener(ListDialog dlg) {
        dialog = dlg;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

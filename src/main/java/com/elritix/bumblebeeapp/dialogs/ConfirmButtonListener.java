package com.elritix.bumblebeeapp.dialogs;

import android.view.View;
import android.widget.TextView;

/**
 * A button of ConfirmDialog: closes the dialog and reports its position and text.
 */
class ConfirmButtonListener implements View.OnClickListener {
    final ConfirmDialog dialog;
    final int position;

    ConfirmButtonListener(ConfirmDialog dialog, int position) {
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onListItemSelected(position, ((TextView) view).getText().toString());
        }
    }
}

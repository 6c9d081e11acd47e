/*
 * Handles taps on ListDialog rows: parses the position from the button tag, passes it and the
 * matching text to the listener if one is set, then dismisses.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.view.View;

class ListItemClickListener implements View.OnClickListener {
    final ListDialog dialog;

    ListItemClickListener(ListDialog listDialog) {
        dialog = listDialog;
    }

    @Override
    public void onClick(View view) {
        int i = Integer.parseInt(view.getTag().toString());
        if (dialog.listener != null) {
            dialog.listener.onListItemSelected(i, dialog.items.get(i));
        }
        // Dismissal happens even when no listener is set.
        dialog.dismiss();
    }
}

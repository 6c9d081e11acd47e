/*
 * Handles taps on ActionSheetDialog rows: the tag holds the position, which picks the item text
 * for the listener if one is set, and the dialog dismisses either way.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.view.View;

class SheetItemClickListener implements View.OnClickListener {
    final ActionSheetDialog dialog;

    SheetItemClickListener(ActionSheetDialog actionSheetDialog) {
        dialog = actionSheetDialog;
    }

    @Override
    public void onClick(View view) {
        // The tag is the Integer set by SheetAdapter, so parsing its text form yields the same
        // index.
        int i = Integer.parseInt(view.getTag().toString());
        if (dialog.listener != null) {
            dialog.listener.onSheetItemSelected(i, dialog.items.get(i));
        }
        dialog.dismiss();
    }
}

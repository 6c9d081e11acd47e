/*
 * Dismisses the ActionSheetDialog without notifying any item listener; it is attached to the view
 * with id 2131493127.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.view.View;

class SheetCancelClickListener implements View.OnClickListener {
    final ActionSheetDialog dialog;

    SheetCancelClickListener(ActionSheetDialog actionSheetDialog) {
        dialog = actionSheetDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

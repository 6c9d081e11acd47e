package com.elritix.bumblebeeapp.widegts;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the text field brings the keyboard back in place of an open panel.
 */
class EditTouchListener implements View.OnTouchListener {
    final InputLayout layout;

    EditTouchListener(InputLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            layout.togglePanel(layout.panelKeyboard);
        }
        return false;
    }
}

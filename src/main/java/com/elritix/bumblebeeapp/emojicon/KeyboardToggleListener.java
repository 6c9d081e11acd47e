/*
 * Toggles between soft keyboard and emojicon picker on each tap of the edit box. When the picker
 * container is hidden, the keyboard is closed and the picker shown; otherwise the keyboard is
 * shown and the picker hidden.
 */
package com.elritix.bumblebeeapp.emojicon;

import android.view.View;

class KeyboardToggleListener implements View.OnClickListener{
    final ExpressionActivity activity;

    KeyboardToggleListener(ExpressionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.expressionContainer.getVisibility() == View.GONE) {
            activity.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            activity.expressionContainer.setVisibility(View.VISIBLE);
        }
        else {
            activity.inputMethodManager.showSoftInput(v, 0);
            activity.expressionContainer.setVisibility(View.GONE);
        }
    }
}

/*
 * Forwards a click to PhoneDisplay.onClean through ButterKnife's debouncing base, which drops
 * clicks that arrive too quickly after one another.
 */
package com.elritix.bumblebeeapp.chat.display;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CleanClickListener extends DebouncingOnClickListener {

    CleanClickListener(PhoneDisplay$$ViewBinder binder, PhoneDisplay display) {
        this.binder = binder;
        this.display = display;
    }

    @Override
    public void doClick(View view) {
        display.onClean();
    }

    final PhoneDisplay display;
    /**
     * Held alongside the display that receives the click.
     */
    final PhoneDisplay$$ViewBinder binder;
}

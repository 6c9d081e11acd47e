/*
 * Forwards a click to PhoneDisplay.selectPrice through ButterKnife's debouncing base, which drops
 * clicks that arrive too quickly after one another.
 */
package com.elritix.bumblebeeapp.chat.display;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PriceClickListener extends DebouncingOnClickListener {

    PriceClickListener(PhoneDisplay$$ViewBinder binder, PhoneDisplay display) {
        this.binder = binder;
        this.display = display;
    }

    @Override
    public void doClick(View view) {
        display.selectPrice();
    }

    final PhoneDisplay display;
    final PhoneDisplay$$ViewBinder binder;
}

/*
 * Forwards a click to PhoneDisplay.submit through ButterKnife's debouncing base, which drops
 * clicks that arrive too quickly.
 */
package com.elritix.bumblebeeapp.chat.display;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneSubmitClick extends DebouncingOnClickListener {

    PhoneSubmitClick(PhoneDisplay$$ViewBinder binder, PhoneDisplay display) {
        this.binder = binder;
        this.display = display;
    }

    @Override
    public void doClick(View view) {
        display.submit();
    }

    final PhoneDisplay display;
    final PhoneDisplay$$ViewBinder binder;
}

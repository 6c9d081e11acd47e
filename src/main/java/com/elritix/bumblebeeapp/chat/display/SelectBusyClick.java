/*
 * Forwards a click to LifePayDisplay.selectBusy through ButterKnife's debouncing base, which drops
 * clicks that arrive too quickly after one another.
 */
package com.elritix.bumblebeeapp.chat.display;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectBusyClick extends DebouncingOnClickListener {

    SelectBusyClick(LifePayDisplay$$ViewBinder binder, LifePayDisplay display) {
        this.binder = binder;
        this.display = display;
    }

    @Override
    public void doClick(View view) {
        display.selectBusy();
    }

    final LifePayDisplay display;
    final LifePayDisplay$$ViewBinder binder;
}

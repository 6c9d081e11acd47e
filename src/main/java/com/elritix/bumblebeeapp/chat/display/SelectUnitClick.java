/*
 * Forwards a click to LifePayDisplay.selectUnit through ButterKnife's debouncing base, which drops
 * clicks that arrive too quickly after one another.
 */
package com.elritix.bumblebeeapp.chat.display;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectUnitClick extends DebouncingOnClickListener {

    SelectUnitClick(LifePayDisplay$$ViewBinder binder, LifePayDisplay display) {
        this.binder = binder;
        this.display = display;
    }

    @Override
    public void doClick(View view) {
        display.selectUnit();
    }

    final LifePayDisplay display;
    final LifePayDisplay$$ViewBinder binder;
}

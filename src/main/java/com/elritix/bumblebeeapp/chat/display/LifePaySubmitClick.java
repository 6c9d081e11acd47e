/*
 * Forwards a click to LifePayDisplay.subimt through ButterKnife's debouncing base, which drops
 * clicks that arrive too quickly after one another.
 */
package com.elritix.bumblebeeapp.chat.display;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LifePaySubmitClick extends DebouncingOnClickListener {

    LifePaySubmitClick(LifePayDisplay$$ViewBinder binder, LifePayDisplay display) {
        this.binder = binder;
        this.display = display;
    }

    @Override
    public void doClick(View view) {
        display.subimt();
    }

    final LifePayDisplay display;
    /**
     * Held alongside the display that receives the click.
     */
    final LifePayDisplay$$ViewBinder binder;
}
